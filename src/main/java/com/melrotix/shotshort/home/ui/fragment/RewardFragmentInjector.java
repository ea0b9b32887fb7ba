/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which the fragment
 * component injects the fields of a RewardFragment.
 */
package com.melrotix.shotshort.home.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RewardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RewardFragmentInjector {
  void injectRewardFragment(RewardFragment rewardFragment);
}
