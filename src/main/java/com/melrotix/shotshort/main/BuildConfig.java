package com.melrotix.shotshort.main;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.melrotix.shotshort.main";

  public static final String BUILD_TYPE = "release";
}
