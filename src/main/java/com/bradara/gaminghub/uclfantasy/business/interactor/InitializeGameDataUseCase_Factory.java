/*
 * Dagger factory for InitializeGameDataUseCase, which needs eleven dependencies: an API helper,
 * the store, gameplay and auth repositories, the preference manager and six cache data sources for
 * config, constraints, translations, composition, fixtures and players. The constructor or create
 * only stores the eleven providers. Nothing is resolved until get, which asks each provider for
 * one value and passes them all to newInstance, and that in turn calls the use case constructor.
 * Every get call yields a new InitializeGameDataUseCase, and every provider is queried again on
 * each call.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.data.cache.CompositionCacheDataSource;
import com.bradara.gaminghub.uclfantasy.business.data.cache.ConfigCacheDataSource;
import com.bradara.gaminghub.uclfantasy.business.data.cache.ConstraintsCacheDataSource;
import com.bradara.gaminghub.uclfantasy.business.data.cache.FixtureCacheDataSource;
import com.bradara.gaminghub.uclfantasy.business.data.cache.PlayerCacheDataSource;
import com.bradara.gaminghub.uclfantasy.business.data.cache.TranslationsCacheDataSource;
import com.bradara.gaminghub.uclfantasy.business.data.repository.AuthRepository;
import com.bradara.gaminghub.uclfantasy.business.data.repository.GameplayRepository;
import com.bradara.gaminghub.uclfantasy.business.data.source.ApiHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InitializeGameDataUseCase_Factory implements Factory<InitializeGameDataUseCase> {
  /**
   * The eleven provider fields follow the same order as the constructor, create, get and
   * newInstance parameters, so any dependency added or removed has to be changed in all five
   * places.
   */
  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<Store> storeProvider;

  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ConfigCacheDataSource> configCacheDataSourceProvider;

  private final Provider<ConstraintsCacheDataSource> constraintsCacheDataSourceProvider;

  private final Provider<TranslationsCacheDataSource> translationsCacheDataSourceProvider;

  private final Provider<CompositionCacheDataSource> compositionCacheDataSourceProvider;

  private final Provider<FixtureCacheDataSource> fixtureCacheDataSourceProvider;

  private final Provider<PlayerCacheDataSource> playerCacheDataSourceProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does no work and
   * cannot fail because a dependency cannot be created.
   */
  public InitializeGameDataUseCase_Factory(Provider<ApiHelper> apiHelperProvider,
      Provider<Store> storeProvider, Provider<GameplayRepository> gameplayRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ConfigCacheDataSource> configCacheDataSourceProvider,
      Provider<ConstraintsCacheDataSource> constraintsCacheDataSourceProvider,
      Provider<TranslationsCacheDataSource> translationsCacheDataSourceProvider,
      Provider<CompositionCacheDataSource> compositionCacheDataSourceProvider,
      Provider<FixtureCacheDataSource> fixtureCacheDataSourceProvider,
      Provider<PlayerCacheDataSource> playerCacheDataSourceProvider) {
    this.apiHelperProvider = apiHelperProvider;
    this.storeProvider = storeProvider;
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.configCacheDataSourceProvider = configCacheDataSourceProvider;
    this.constraintsCacheDataSourceProvider = constraintsCacheDataSourceProvider;
    this.translationsCacheDataSourceProvider = translationsCacheDataSourceProvider;
    this.compositionCacheDataSourceProvider = compositionCacheDataSourceProvider;
    this.fixtureCacheDataSourceProvider = fixtureCacheDataSourceProvider;
    this.playerCacheDataSourceProvider = playerCacheDataSourceProvider;
  }

  @Override
  public InitializeGameDataUseCase get() {
    // The eleven providers are called left to right, from the API helper to the player cache. If
    // any of them throws, the ones after it are never queried and no use case is built.
    return newInstance(apiHelperProvider.get(), storeProvider.get(), gameplayRepositoryProvider.get(), preferenceManagerProvider.get(), authRepositoryProvider.get(), configCacheDataSourceProvider.get(), constraintsCacheDataSourceProvider.get(), translationsCacheDataSourceProvider.get(), compositionCacheDataSourceProvider.get(), fixtureCacheDataSourceProvider.get(), playerCacheDataSourceProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same eleven providers in the same
   * order.
   */
  public static InitializeGameDataUseCase_Factory create(
      Provider<ApiHelper> apiHelperProvider, Provider<Store> storeProvider,
      Provider<GameplayRepository> gameplayRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ConfigCacheDataSource> configCacheDataSourceProvider,
      Provider<ConstraintsCacheDataSource> constraintsCacheDataSourceProvider,
      Provider<TranslationsCacheDataSource> translationsCacheDataSourceProvider,
      Provider<CompositionCacheDataSource> compositionCacheDataSourceProvider,
      Provider<FixtureCacheDataSource> fixtureCacheDataSourceProvider,
      Provider<PlayerCacheDataSource> playerCacheDataSourceProvider) {
    return new InitializeGameDataUseCase_Factory(apiHelperProvider, storeProvider, gameplayRepositoryProvider, preferenceManagerProvider, authRepositoryProvider, configCacheDataSourceProvider, constraintsCacheDataSourceProvider, translationsCacheDataSourceProvider, compositionCacheDataSourceProvider, fixtureCacheDataSourceProvider, playerCacheDataSourceProvider);
  }

  /**
   * The arguments go straight to the InitializeGameDataUseCase constructor in the order listed, so
   * this method and get must keep that order.
   */
  public static InitializeGameDataUseCase newInstance(ApiHelper apiHelper, Store store,
      GameplayRepository gameplayRepository, PreferenceManager preferenceManager,
      AuthRepository authRepository, ConfigCacheDataSource configCacheDataSource,
      ConstraintsCacheDataSource constraintsCacheDataSource,
      TranslationsCacheDataSource translationsCacheDataSource,
      CompositionCacheDataSource compositionCacheDataSource,
      FixtureCacheDataSource fixtureCacheDataSource,
      PlayerCacheDataSource playerCacheDataSource) {
    return new InitializeGameDataUseCase(apiHelper, store, gameplayRepository, preferenceManager, authRepository, configCacheDataSource, constraintsCacheDataSource, translationsCacheDataSource, compositionCacheDataSource, fixtureCacheDataSource, playerCacheDataSource);
  }
}
