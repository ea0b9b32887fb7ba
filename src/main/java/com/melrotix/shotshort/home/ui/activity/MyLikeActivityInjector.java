/*
 * Declares the single method through which Hilt's activity component injects a MyLikeActivity;
 * Hilt_MyLikeActivity casts its component to this type and calls it.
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
    topLevelClass = MyLikeActivity.class
)
@GeneratedEntryPoint
public interface MyLikeActivityInjector {
  void injectMyLikeActivity(MyLikeActivity activity);
}
