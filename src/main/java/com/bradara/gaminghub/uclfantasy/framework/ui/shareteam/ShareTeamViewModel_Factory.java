/*
 * Dagger factory that builds a ShareTeamViewModel from five providers: the store, the share team
 * store, the preference manager, the share team graphics interactor and the share team preference
 * manager. The factory keeps the providers rather than their values. Each get call therefore
 * queries every provider again and builds a fresh view model. Whether the dependencies themselves
 * are shared depends on how each provider is scoped. newInstance is the only place the constructor
 * is called, and it can also be used directly with ready-made values.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.shareteam;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.business.data.ShareTeamPrefManager;
import com.bradara.gaminghub.uclfantasy.business.data.ShareTeamStore;
import com.bradara.gaminghub.uclfantasy.business.interactor.gameplay.GetShareTeamGraphics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareTeamViewModel_Factory implements Factory<ShareTeamViewModel> {
  /**
   * Kept unresolved so the store is obtained only when get runs, not when the factory is built.
   */
  private final Provider<Store> storeProvider;

  private final Provider<ShareTeamStore> shareTeamStoreProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<GetShareTeamGraphics> getShareTeamGraphicsProvider;

  private final Provider<ShareTeamPrefManager> shareTeamPrefManagerProvider;

  public ShareTeamViewModel_Factory(Provider<Store> storeProvider,
      Provider<ShareTeamStore> shareTeamStoreProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetShareTeamGraphics> getShareTeamGraphicsProvider,
      Provider<ShareTeamPrefManager> shareTeamPrefManagerProvider) {
    this.storeProvider = storeProvider;
    this.shareTeamStoreProvider = shareTeamStoreProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.getShareTeamGraphicsProvider = getShareTeamGraphicsProvider;
    this.shareTeamPrefManagerProvider = shareTeamPrefManagerProvider;
  }

  /**
   * Providers are resolved in constructor parameter order, and if one throws, construction stops
   * before any view model exists.
   */
  @Override
  public ShareTeamViewModel get() {
    return newInstance(storeProvider.get(), shareTeamStoreProvider.get(), preferenceManagerProvider.get(), getShareTeamGraphicsProvider.get(), shareTeamPrefManagerProvider.get());
  }

  /**
   * Only wraps the providers and resolves nothing, so building the factory has no side effects on
   * the dependencies.
   */
  public static ShareTeamViewModel_Factory create(Provider<Store> storeProvider,
      Provider<ShareTeamStore> shareTeamStoreProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<GetShareTeamGraphics> getShareTeamGraphicsProvider,
      Provider<ShareTeamPrefManager> shareTeamPrefManagerProvider) {
    return new ShareTeamViewModel_Factory(storeProvider, shareTeamStoreProvider, preferenceManagerProvider, getShareTeamGraphicsProvider, shareTeamPrefManagerProvider);
  }

  /**
   * Argument order mirrors the ShareTeamViewModel constructor, so any change to that constructor
   * must be repeated here, in get and in the provider fields.
   */
  public static ShareTeamViewModel newInstance(Store store, ShareTeamStore shareTeamStore,
      PreferenceManager preferenceManager, GetShareTeamGraphics getShareTeamGraphics,
      ShareTeamPrefManager shareTeamPrefManager) {
    return new ShareTeamViewModel(store, shareTeamStore, preferenceManager, getShareTeamGraphics, shareTeamPrefManager);
  }
}
