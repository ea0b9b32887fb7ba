/*
 * Hilt entry point in FragmentComponent; Hilt_UnlockEpisodeDialog.inject casts the fragment
 * component to this type and passes the dialog to it.
 */
package com.melrotix.shotshort.playet.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = UnlockEpisodeDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface UnlockEpisodeDialogInjector {
  void injectUnlockEpisodeDialog(UnlockEpisodeDialog unlockEpisodeDialog);
}
