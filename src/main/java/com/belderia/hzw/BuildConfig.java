package com.belderia.hzw;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pirates.sunny.en";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final int LG_VERSION = 1;
  public static final int LG_VERSION_EN = 1;
  public static final int LG_VERSION_ES = 4;
  public static final int LG_VERSION_ID = 2;
  public static final int LG_VERSION_TH = 3;
  public static final int LG_VERSION_ZH = 5;
}
