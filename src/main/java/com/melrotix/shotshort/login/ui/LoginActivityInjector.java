/*
 * Entry point that Hilt installs in the activity component; Hilt_LoginActivity casts its component
 * to this type to inject a LoginActivity.
 */
package com.melrotix.shotshort.login.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = LoginActivity.class)
@GeneratedEntryPoint
public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
