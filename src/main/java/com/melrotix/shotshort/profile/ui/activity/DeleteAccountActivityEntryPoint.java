/*
 * Installed in ActivityComponent, so the activity component implements this interface;
 * Hilt_DeleteAccountActivity.inject() calls its method to populate a DeleteAccountActivity.
 */
package com.melrotix.shotshort.profile.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = DeleteAccountActivity.class
)
@GeneratedEntryPoint
public interface DeleteAccountActivityEntryPoint {
  void injectDeleteAccountActivity(DeleteAccountActivity activity);
}
