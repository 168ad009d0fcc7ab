/*
 * Dagger Factory for the player-ranking OkHttpClient. The static provider turns a caller-supplied
 * builder into a client.
 */
package com.bradara.feature.playerranking.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerRankingAPIModule_ProvideOkhttpCLientFactory implements Factory<OkHttpClient> {
  /**
   * Each call constructs a new client from the builder's current settings.
   */
  public static OkHttpClient provideOkhttpCLient(OkHttpClient.Builder builder) {
    return new OkHttpClient(builder);
  }

  @Override
  public OkHttpClient get() {
    throw null;
  }
}
