/*
 * Creates SaveTeamUseCase objects from a gameplay repository, a Store and a PreferenceManager, all
 * obtained through javax.inject providers at the moment get() is invoked. create and the
 * constructor only capture the providers, and newInstance performs the actual construction.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.gameplay;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.data.repository.GameplayRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveTeamUseCase_Factory implements Factory<SaveTeamUseCase> {
  private final Provider<GameplayRepository> gameplayRepositoryProvider;

  private final Provider<Store> storeProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public SaveTeamUseCase_Factory(Provider<GameplayRepository> gameplayRepositoryProvider,
      Provider<Store> storeProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    this.gameplayRepositoryProvider = gameplayRepositoryProvider;
    this.storeProvider = storeProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  /**
   * The order here is repository, store, preferences, which differs from GetUserTeam_Factory,
   * where preferences come before the store. It matches the parameter order of newInstance in this
   * class.
   */
  @Override
  public SaveTeamUseCase get() {
    return newInstance(gameplayRepositoryProvider.get(), storeProvider.get(), preferenceManagerProvider.get());
  }

  public static SaveTeamUseCase_Factory create(Provider<GameplayRepository> gameplayRepositoryProvider,
      Provider<Store> storeProvider, Provider<PreferenceManager> preferenceManagerProvider) {
    return new SaveTeamUseCase_Factory(gameplayRepositoryProvider, storeProvider, preferenceManagerProvider);
  }

  /**
   * Each call returns a distinct SaveTeamUseCase built with new, with the three arguments passed
   * through unchecked.
   */
  public static SaveTeamUseCase newInstance(GameplayRepository gameplayRepository, Store store,
      PreferenceManager preferenceManager) {
    return new SaveTeamUseCase(gameplayRepository, store, preferenceManager);
  }
}
