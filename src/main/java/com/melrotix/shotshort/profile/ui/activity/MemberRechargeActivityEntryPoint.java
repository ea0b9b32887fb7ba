package com.melrotix.shotshort.profile.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MemberRechargeActivity.class
)
@GeneratedEntryPoint
public interface MemberRechargeActivityEntryPoint {
  /**
   * Cast target of generatedComponent() in Hilt_MemberRechargeActivity; installed in the activity
   * component.
   */
  void injectMemberRechargeActivity(MemberRechargeActivity activity);
}
