/*
 * Lets Hilt's activity component inject a CoinDetailActivity: because the interface is installed
 * in ActivityComponent, the component implements this method and fills the activity's injected
 * members.
 */
package com.melrotix.shotshort.profile.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CoinDetailActivity.class
)
@GeneratedEntryPoint
public interface CoinDetailActivityEntryPoint {
  void injectCoinDetailActivity(CoinDetailActivity activity);
}
