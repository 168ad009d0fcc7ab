/*
 * Builds LeaderboardItemEMapper objects for Dagger from a PreferenceManager and a Store. The
 * factory stores a Provider for each and resolves both on every get() call before constructing the
 * mapper, so it caches no mapper.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.leaderboard;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LeaderboardItemEMapper_Factory implements Factory<LeaderboardItemEMapper> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  public LeaderboardItemEMapper_Factory(Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Store> storeProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public LeaderboardItemEMapper get() {
    // The PreferenceManager provider is queried before the Store provider, matching the
    // constructor's parameter order.
    return newInstance(preferenceManagerProvider.get(), storeProvider.get());
  }

  public static LeaderboardItemEMapper_Factory create(
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    // Returns a fresh factory on every call, since each one carries its own pair of providers.
    return new LeaderboardItemEMapper_Factory(preferenceManagerProvider, storeProvider);
  }

  public static LeaderboardItemEMapper newInstance(PreferenceManager preferenceManager,
      Store store) {
    return new LeaderboardItemEMapper(preferenceManager, store);
  }
}
