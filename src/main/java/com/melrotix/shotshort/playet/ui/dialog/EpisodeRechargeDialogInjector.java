/*
 * Hilt entry point for EpisodeRechargeDialog, installed in FragmentComponent so the fragment's
 * component implements it and can inject the dialog's members on request.
 */
package com.melrotix.shotshort.playet.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = EpisodeRechargeDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface EpisodeRechargeDialogInjector {
  void injectEpisodeRechargeDialog(EpisodeRechargeDialog episodeRechargeDialog);
}
