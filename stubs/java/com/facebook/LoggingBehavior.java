// Stand-in for com.facebook.LoggingBehavior (Facebook SDK): what the SDK would log.
package com.facebook;

public enum LoggingBehavior {
    APP_EVENTS
}
