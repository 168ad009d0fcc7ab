/*
 * Builds PlayerStatsDataSourceImpl objects for Dagger from four javax.inject providers: a
 * PreferenceManager, a FeedService, a PlayerStatsEntityMapper and a Store. get resolves each
 * provider once, left to right, and passes the results to newInstance, which calls the
 * constructor; create is a static wrapper around the constructor.
 */
package com.bradara.gaminghub.uclfantasy.framework.datasource;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.framework.datasource.mappers.player_stats.PlayerStatsEntityMapper;
import com.bradara.gaminghub.uclfantasy.framework.datasource.network.service.FeedService;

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
public final class PlayerStatsDataSourceImpl_Factory implements Factory<PlayerStatsDataSourceImpl> {
  // Holds a PreferenceManager provider despite its name; its value becomes the first constructor
  // argument.
  private final Provider<PreferenceManager> dataStoreManagerProvider;

  private final Provider<FeedService> feedServiceProvider;

  private final Provider<PlayerStatsEntityMapper> playerStatsEntityMapperProvider;

  private final Provider<Store> storeProvider;

  public PlayerStatsDataSourceImpl_Factory(Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<FeedService> feedServiceProvider,
      Provider<PlayerStatsEntityMapper> playerStatsEntityMapperProvider,
      Provider<Store> storeProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.feedServiceProvider = feedServiceProvider;
    this.playerStatsEntityMapperProvider = playerStatsEntityMapperProvider;
    this.storeProvider = storeProvider;
  }

  // Each call yields a new PlayerStatsDataSourceImpl; if a provider throws, the later providers
  // are not queried.
  @Override
  public PlayerStatsDataSourceImpl get() {
    return newInstance(dataStoreManagerProvider.get(), feedServiceProvider.get(), playerStatsEntityMapperProvider.get(), storeProvider.get());
  }

  public static PlayerStatsDataSourceImpl_Factory create(
      Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<FeedService> feedServiceProvider,
      Provider<PlayerStatsEntityMapper> playerStatsEntityMapperProvider,
      Provider<Store> storeProvider) {
    return new PlayerStatsDataSourceImpl_Factory(dataStoreManagerProvider, feedServiceProvider, playerStatsEntityMapperProvider, storeProvider);
  }

  // Lets a caller supply the four instances directly without going through providers.
  public static PlayerStatsDataSourceImpl newInstance(PreferenceManager dataStoreManager,
      FeedService feedService, PlayerStatsEntityMapper playerStatsEntityMapper, Store store) {
    return new PlayerStatsDataSourceImpl(dataStoreManager, feedService, playerStatsEntityMapper, store);
  }
}
