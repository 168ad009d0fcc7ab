/*
 * Builds a ClearUserDataUseCase for Dagger by holding four javax.inject providers and resolving
 * them only when get() is called. The constructor and the static create method only store the
 * providers. get() asks each provider for a value in a fixed order and hands the four results to
 * newInstance, which calls the use case constructor directly. newInstance can also be called with
 * ready-made objects, which skips the providers entirely.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor.auth;

import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.data.ShareTeamPrefManager;
import com.bradara.gaminghub.uclfantasy.business.data.ShareTeamStore;
import com.bradara.gaminghub.uclfantasy.business.data.cache.BusterDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClearUserDataUseCase_Factory implements Factory<ClearUserDataUseCase> {
  /**
   * Supplies the PreferenceManager that becomes the use case's first constructor argument, despite
   * the dataStoreManager name.
   */
  private final Provider<PreferenceManager> dataStoreManagerProvider;

  private final Provider<ShareTeamPrefManager> shareTeamPrefManagerProvider;

  private final Provider<ShareTeamStore> shareTeamStoreProvider;

  private final Provider<BusterDataSource> busterDataSourceProvider;

  public ClearUserDataUseCase_Factory(Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<ShareTeamPrefManager> shareTeamPrefManagerProvider,
      Provider<ShareTeamStore> shareTeamStoreProvider,
      Provider<BusterDataSource> busterDataSourceProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.shareTeamPrefManagerProvider = shareTeamPrefManagerProvider;
    this.shareTeamStoreProvider = shareTeamStoreProvider;
    this.busterDataSourceProvider = busterDataSourceProvider;
  }

  /**
   * Each call resolves all four providers again and constructs a new use case, so two calls never
   * return the same ClearUserDataUseCase object. Whether the underlying dependencies are shared
   * depends on what the providers return.
   */
  @Override
  public ClearUserDataUseCase get() {
    return newInstance(dataStoreManagerProvider.get(), shareTeamPrefManagerProvider.get(), shareTeamStoreProvider.get(), busterDataSourceProvider.get());
  }

  public static ClearUserDataUseCase_Factory create(
      Provider<PreferenceManager> dataStoreManagerProvider,
      Provider<ShareTeamPrefManager> shareTeamPrefManagerProvider,
      Provider<ShareTeamStore> shareTeamStoreProvider,
      Provider<BusterDataSource> busterDataSourceProvider) {
    return new ClearUserDataUseCase_Factory(dataStoreManagerProvider, shareTeamPrefManagerProvider, shareTeamStoreProvider, busterDataSourceProvider);
  }

  public static ClearUserDataUseCase newInstance(PreferenceManager dataStoreManager,
      ShareTeamPrefManager shareTeamPrefManager, ShareTeamStore shareTeamStore,
      BusterDataSource busterDataSource) {
    return new ClearUserDataUseCase(dataStoreManager, shareTeamPrefManager, shareTeamStore, busterDataSource);
  }
}
