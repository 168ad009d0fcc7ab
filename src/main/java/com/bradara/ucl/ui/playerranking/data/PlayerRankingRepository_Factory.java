/*
 * Creates a PlayerRankingRepository from a context provider: get reads the provider and passes the
 * context to newInstance, which calls the repository constructor, and create only wraps the
 * provider in a new factory.
 */
package com.bradara.ucl.ui.playerranking.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerRankingRepository_Factory implements Factory<PlayerRankingRepository> {
  private final Provider<Context> contextProvider;

  public PlayerRankingRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerRankingRepository get() {
    // A new repository is built on every call; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static PlayerRankingRepository_Factory create(Provider<Context> contextProvider) {
    return new PlayerRankingRepository_Factory(contextProvider);
  }

  public static PlayerRankingRepository newInstance(Context context) {
    return new PlayerRankingRepository(context);
  }
}
