package com.bradara.gaminghubrncorelibrary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bradara.gaminghubrncorelibrary";
  public static final String BUILD_TYPE = "release";
  public static final String ENVIRONMENT = "prod";
}
