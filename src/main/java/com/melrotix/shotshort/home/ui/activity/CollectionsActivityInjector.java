/*
 * Declares the single method through which Hilt's activity component injects a
 * CollectionsActivity; Hilt_CollectionsActivity casts its component to this type and calls it
 * once.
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
    topLevelClass = CollectionsActivity.class
)
@GeneratedEntryPoint
public interface CollectionsActivityInjector {
  void injectCollectionsActivity(CollectionsActivity activity);
}
