package com.branono.shotshort.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.branono.shotshort.common";
  public static final String BUILD_TYPE = "release";
}
