/*
 * Declares the Hilt entry point installed in HomeSearchActivity's activity component. The
 * component Hilt builds implements this interface, and its one method fills that activity's
 * injected fields.
 */
package com.melrotix.shotshort.home.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HomeSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeSearchActivity_GeneratedInjector {
  /**
   * Called from Hilt_HomeSearchActivity.injectMembers, which casts the activity component to this
   * type.
   */
  void injectHomeSearchActivity(HomeSearchActivity homeSearchActivity);
}
