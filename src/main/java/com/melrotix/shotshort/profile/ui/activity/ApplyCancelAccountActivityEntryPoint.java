/*
 * Declares the single method through which Hilt's activity-scoped component injects dependencies
 * into an ApplyCancelAccountActivity; installing it in ActivityComponent makes that component
 * implement it.
 */
package com.melrotix.shotshort.profile.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ApplyCancelAccountActivity.class
)
@GeneratedEntryPoint
public interface ApplyCancelAccountActivityEntryPoint {
  void injectApplyCancelAccountActivity(ApplyCancelAccountActivity activity);
}
