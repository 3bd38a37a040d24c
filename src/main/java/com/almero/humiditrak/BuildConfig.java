package com.almero.humiditrak;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralrovo.safesound";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "SafeAndSound";
  public static final int VERSION_CODE = 2151;
  public static final String VERSION_NAME = "1.5.14";
}
