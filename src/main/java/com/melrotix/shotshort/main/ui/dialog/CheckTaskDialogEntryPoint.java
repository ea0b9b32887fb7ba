/*
 * Declares how the fragment component injects CheckTaskDialog; Hilt_CheckTaskDialog casts its
 * generated component to this interface before calling it.
 */
package com.melrotix.shotshort.main.ui.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CheckTaskDialog.class)
@GeneratedEntryPoint
public interface CheckTaskDialogEntryPoint {
    void injectCheckTaskDialog(CheckTaskDialog arg0);
}
