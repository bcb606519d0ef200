/*
 * Holds the app's custom permission name as a constant.
 */
package com.albetia.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    public static final String app = "getui.permission.GetuiService.com.albetia.app";
  }
}
