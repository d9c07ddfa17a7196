package com.evlalia.zfy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.evlalia.zfy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "inside";
  public static final int VERSION_CODE = 97;
  public static final String VERSION_NAME = "4.5.2";
  // Fields from build type: release
  public static final String API_ENV = "https://api.backend.example/api/";
  public static final boolean ISDEBUG = false;
}
