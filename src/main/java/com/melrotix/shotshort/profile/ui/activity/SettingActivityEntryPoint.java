package com.melrotix.shotshort.profile.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SettingActivity.class
)
@GeneratedEntryPoint
public interface SettingActivityEntryPoint {
  /**
   * Hilt_SettingActivity casts its component to this; renaming it breaks that cast.
   */
  void injectSettingActivity(SettingActivity activity);
}
