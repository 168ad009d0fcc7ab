/*
 * Dagger factory that builds GameStateImpl from a fixture cache data source and a preference
 * manager. The providers given to create or the constructor are kept, and each call to get asks
 * both of them for a value, then passes the values to newInstance, which calls the GameStateImpl
 * constructor directly. newInstance can also be called on its own with ready-made dependencies,
 * skipping the providers.
 */
package com.bradara.gaminghub.uclfantasy.business;

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.data.cache.FixtureCacheDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GameStateImpl_Factory implements Factory<GameStateImpl> {
  private final Provider<FixtureCacheDataSource> fixtureCacheDataSourceProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public GameStateImpl_Factory(Provider<FixtureCacheDataSource> fixtureCacheDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.fixtureCacheDataSourceProvider = fixtureCacheDataSourceProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public GameStateImpl get() {
    // Java evaluates the arguments left to right, so the fixture cache provider is queried before
    // the preference manager provider. If either provider throws, no GameStateImpl is created.
    return newInstance(fixtureCacheDataSourceProvider.get(), preferenceManagerProvider.get());
  }

  public static GameStateImpl_Factory create(
      Provider<FixtureCacheDataSource> fixtureCacheDataSourceProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new GameStateImpl_Factory(fixtureCacheDataSourceProvider, preferenceManagerProvider);
  }

  public static GameStateImpl newInstance(FixtureCacheDataSource fixtureCacheDataSource,
      PreferenceManager preferenceManager) {
    return new GameStateImpl(fixtureCacheDataSource, preferenceManager);
  }
}
