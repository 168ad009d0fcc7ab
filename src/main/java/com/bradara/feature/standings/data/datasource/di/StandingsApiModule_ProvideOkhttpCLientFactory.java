/*
 * Exposes an OkHttpClient through Dagger's Factory interface, with a static helper that turns a
 * configured builder into a client.
 */
package com.bradara.feature.standings.data.datasource.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StandingsApiModule_ProvideOkhttpCLientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    throw null;
  }

  /**
   * Static so callers need no factory instance; each call builds a new client from whatever
   * settings the given builder holds.
   */
  public static OkHttpClient provideOkhttpCLient(OkHttpClient.Builder builder) {
    return new OkHttpClient(builder);
  }
}
