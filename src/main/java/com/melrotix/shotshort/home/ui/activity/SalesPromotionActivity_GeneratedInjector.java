/*
 * Declares the Hilt entry point installed in SalesPromotionActivity's activity component. The
 * component Hilt builds implements it, and its one method fills that activity's injected fields
 * from the component's bindings.
 */
package com.melrotix.shotshort.home.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SalesPromotionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SalesPromotionActivity_GeneratedInjector {
  /**
   * Called from Hilt_SalesPromotionActivity.injectMembers, which casts the activity component to
   * this type.
   */
  void injectSalesPromotionActivity(SalesPromotionActivity salesPromotionActivity);
}
