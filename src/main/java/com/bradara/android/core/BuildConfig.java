package com.bradara.android.core;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit.RestAdapter;

/**
 * Build settings of the core module. A debug build logs the whole HTTP traffic; a release build
 * logs none.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final HttpLoggingInterceptor.Level OKHTTP3_LOG_LEVEL =
      DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;

  public static final RestAdapter.LogLevel RETROFIT_LOG_LEVEL =
      DEBUG ? RestAdapter.LogLevel.FULL : RestAdapter.LogLevel.NONE;
}
