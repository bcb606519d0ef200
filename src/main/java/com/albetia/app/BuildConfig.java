package com.albetia.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.albetia.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yami";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "1.1.0";
  public static final boolean LOG_DEBUG = false;
}
