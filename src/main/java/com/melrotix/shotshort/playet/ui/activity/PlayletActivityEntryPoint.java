/*
 * Hilt_PlayletActivity casts its activity component to this interface and calls inject once, when
 * the activity's context first becomes available.
 */
package com.melrotix.shotshort.playet.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayletActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlayletActivityEntryPoint {
  void inject(PlayletActivity activity);
}
