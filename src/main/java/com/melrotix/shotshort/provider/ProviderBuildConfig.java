/*
 * Build constants for the provider library: a release build with DEBUG off.
 */
package com.melrotix.shotshort.provider;

public final class ProviderBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.melrotix.shotshort.provider";
  public static final String BUILD_TYPE = "release";
}
