/*
 * Interface installed in FragmentComponent. Hilt_ProfileFragment.inject() casts the fragment
 * component to it and calls injectProfileFragment to fill the fragment's injected members.
 */
package com.melrotix.shotshort.profile.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Hilt components.
 */
@OriginatingElement(
    topLevelClass = ProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileFragmentEntryPoint {
  void injectProfileFragment(ProfileFragment fragment);
}
