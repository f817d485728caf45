package com.telnolor.pricereaderv2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.telnolor.pricereaderv2";
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "2.7";
  public static final int VERSION_CODE = 12;
  public static final long TIMESTAMP = 1763416167071L;
}
