/*
 * Hilt entry point in FragmentComponent; Hilt_LimitChargeDialog.inject casts the fragment
 * component to this type and passes the dialog to its one method.
 */
package com.melrotix.shotshort.playet.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = LimitChargeDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LimitChargeDialogInjector {
  void injectLimitChargeDialog(LimitChargeDialog limitChargeDialog);
}
