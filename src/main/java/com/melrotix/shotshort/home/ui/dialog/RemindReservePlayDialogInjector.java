/*
 * Declares the injection call used by Hilt_RemindReservePlayDialog; the interface is installed in
 * FragmentComponent, and injectMembers casts its component to it.
 */
package com.melrotix.shotshort.home.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RemindReservePlayDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RemindReservePlayDialogInjector {
  void injectRemindReservePlayDialog(RemindReservePlayDialog remindReservePlayDialog);
}
