/*
 * Compile-time build flags for the shorts library, here describing a release build.
 */
package com.melrotix.shotshort.shorts;

public final class ShortsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.melrotix.shotshort.shorts";
  public static final String BUILD_TYPE = "release";
}
