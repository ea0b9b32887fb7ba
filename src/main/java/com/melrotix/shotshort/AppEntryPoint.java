package com.melrotix.shotshort;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = App.class)
@GeneratedEntryPoint
@InstallIn({i4.a_2.class})
public interface AppEntryPoint {
    // Fills App's injected fields; Hilt_App.injectIfNecessary calls it once.
    void injectApp(App callbackApp);
}
