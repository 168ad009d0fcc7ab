/*
 * Produces GetUserTeam instances by resolving five providers each time get() runs: gameplay
 * repository, player cache, API helper, preferences and a Store. The factory keeps no state
 * besides the providers, so the static create method and the public constructor yield equivalent
 * factories. newInstance is the single place that calls the GetUserTeam constructor, used both by
 * get() and by callers that already hold the dependencies.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.gameplay;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.data.cache.PlayerCacheDataSource;
import com.bradara.gaminghub.uclfantasy.business.data.repository.GameplayRepository;
import com.bradara.gaminghub.uclfantasy.business.data.source.ApiHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserTeam_Factory implements Factory<GetUserTeam> {
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private final Provider<PlayerCacheDataSource> playerCacheDataSourceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  public GetUserTeam_Factory(Provider<GameplayRepository> gameplayRepositoryProvider,
      Provider<PlayerCacheDataSource> playerCacheDataSourceProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Store> storeProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
    this.playerCacheDataSourceProvider = playerCacheDataSourceProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Resolution happens per call, not once at construction. A provider that returns different
   * objects over time therefore gives successive GetUserTeam instances different dependencies.
   */
  @Override
  public GetUserTeam get() {
    return newInstance(gameplayRepositoryProvider.get(), playerCacheDataSourceProvider.get(), apiHelperProvider.get(), preferenceManagerProvider.get(), storeProvider.get());
  }

  public static GetUserTeam_Factory create(
      Provider<GameplayRepository> gameplayRepositoryProvider,
      Provider<PlayerCacheDataSource> playerCacheDataSourceProvider,
      Provider<ApiHelper> apiHelperProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Store> storeProvider) {
    return new GetUserTeam_Factory(gameplayRepositoryProvider, playerCacheDataSourceProvider, apiHelperProvider, preferenceManagerProvider, storeProvider);
  }

  /**
   * Arguments are passed straight through with no null checks, so a null here reaches the
   * GetUserTeam constructor unchanged.
   */
  public static GetUserTeam newInstance(GameplayRepository gameplayRepository,
      PlayerCacheDataSource playerCacheDataSource, ApiHelper apiHelper,
      PreferenceManager preferenceManager, Store store) {
    return new GetUserTeam(gameplayRepository, playerCacheDataSource, apiHelper, preferenceManager, store);
  }
}
