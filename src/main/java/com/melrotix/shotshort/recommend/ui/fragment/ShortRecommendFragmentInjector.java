/*
 * Hilt entry point, installed in FragmentComponent, through which the fragment base class injects
 * ShortRecommendFragment's members.
 */
package com.melrotix.shotshort.recommend.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShortRecommendFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShortRecommendFragmentInjector {
  /**
   * Called from injectFragment after casting the generated component to this interface.
   */
  void injectShortRecommendFragment(ShortRecommendFragment fragment);
}
