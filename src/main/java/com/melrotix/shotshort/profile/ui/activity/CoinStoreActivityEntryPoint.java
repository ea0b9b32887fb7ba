/*
 * Injection hook for CoinStoreActivity, installed in ActivityComponent so that the component
 * implements the method and assigns the activity's injected fields when it is called.
 */
package com.melrotix.shotshort.profile.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CoinStoreActivity.class
)
@GeneratedEntryPoint
public interface CoinStoreActivityEntryPoint {
  void injectCoinStoreActivity(CoinStoreActivity activity);
}
