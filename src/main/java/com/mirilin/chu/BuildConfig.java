package com.mirilin.chu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mirilin.chu";
  public static final String BUILD_TYPE = "releaseOnline";
  public static final String FLAVOR = "mirilin";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "2.0.0";
  public static final int BUILD_NUMBER = 2;
  public static final boolean IS_PREVIEW = false;
}
