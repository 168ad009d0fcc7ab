package com.bradara.android.core.api;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Build settings of the API module.
 */
public final class BuildConfig {
  /** How much of each request the shared OkHttp client logs: the basic line of each call. */
  public static final HttpLoggingInterceptor.Level OKHTTP3_LOG_LEVEL = HttpLoggingInterceptor.Level.BASIC;
}
