/*
 * Factory for the OkHttpClient of the hybrid language service module; the static
 * provideOkhttpCLient builds the client from a supplied builder.
 */
package com.bradara.feature.hls.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class HybridLanguageServiceAPIModule_ProvideOkhttpCLientFactory implements Factory<OkHttpClient> {
  @Override
  public final OkHttpClient get() {
    throw null;
  }

  /**
   * Every setting comes from the builder, so the client has whatever was configured on it
   * beforehand.
   */
  public static OkHttpClient provideOkhttpCLient(OkHttpClient.Builder okHttpClientBuilder) {
    return new OkHttpClient(okHttpClientBuilder);
  }
}
