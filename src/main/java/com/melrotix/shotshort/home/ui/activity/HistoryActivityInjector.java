/*
 * Declares the single method through which Hilt's activity component injects a HistoryActivity;
 * Hilt_HistoryActivity casts its component to this type and calls it.
 */
package com.melrotix.shotshort.home.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    ActivityComponent.class
)
@OriginatingElement(
    topLevelClass = HistoryActivity.class
)
@GeneratedEntryPoint
public interface HistoryActivityInjector {
  void injectHistoryActivity(HistoryActivity activity);
}
