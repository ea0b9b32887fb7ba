package com.melrotix.shotshort.profile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.melrotix.shotshort.profile";
  public static final String BUILD_TYPE = "release";
}
