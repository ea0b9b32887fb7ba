/*
 * Declares the single method through which Hilt's activity component injects a MyLibraryActivity;
 * Hilt_MyLibraryActivity casts its component to this type and calls it.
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
    topLevelClass = MyLibraryActivity.class
)
@GeneratedEntryPoint
public interface MyLibraryActivityInjector {
  void injectMyLibraryActivity(MyLibraryActivity activity);
}
