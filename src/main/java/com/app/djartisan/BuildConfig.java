package com.app.djartisan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.app.djartisan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 5005046;
  public static final String VERSION_NAME = "5.5.46";
  public static final boolean DEBUG_LOGGING = false;
}
