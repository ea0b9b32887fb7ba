package com.melrotix.shotshort.login;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melrotix.shotshort.login";
  public static final String BUILD_TYPE = "release";
}
