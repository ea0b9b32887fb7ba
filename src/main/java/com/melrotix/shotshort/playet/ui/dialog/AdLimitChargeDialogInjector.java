/*
 * Hilt entry point in the fragment component; calling its one method on an AdLimitChargeDialog
 * fills that dialog's injected fields from the component.
 */
package com.melrotix.shotshort.playet.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AdLimitChargeDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AdLimitChargeDialogInjector {
  void injectAdLimitChargeDialog(AdLimitChargeDialog adLimitChargeDialog);
}
