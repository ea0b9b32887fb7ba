/*
 * Declares the one injection method for App; Hilt_App casts its singleton component to this type
 * and calls injectApp.
 */
package com.melrotix.shotshort;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = App.class)
@GeneratedEntryPoint
@InstallIn({SingletonComponent.class})
public interface AppEntryPoint {
    void injectApp(App callbackApp);
}
