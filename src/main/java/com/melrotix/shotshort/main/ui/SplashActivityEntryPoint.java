/*
 * Declares the method the activity component implements to inject SplashActivity;
 * Hilt_SplashActivity casts its component to this type.
 */
package com.melrotix.shotshort.main.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = SplashActivity.class)
@GeneratedEntryPoint
public interface SplashActivityEntryPoint {
    void injectSplashActivity(SplashActivity arg0);
}
