/*
 * Fixed build constants for this library module: a release build, debugging off, and the module's
 * package name.
 */
package com.melrotix.shotshort.playlet;

public final class PlayletBuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.melrotix.shotshort.playlet";

  public static final String BUILD_TYPE = "release";
}
