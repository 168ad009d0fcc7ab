/*
 * Dagger factory for GetKebabMenuDataUseCase, built from a menu item helper, a preference manager
 * and a store. create stores the three providers in a new factory. Every get call draws one value
 * from each provider and forwards them to newInstance, which calls the use case constructor with
 * no further logic.
 */
package com.bradara.gaminghub.uclfantasy.business.interactor;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.framework.MenuItemHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetKebabMenuDataUseCase_Factory implements Factory<GetKebabMenuDataUseCase> {
  private final Provider<MenuItemHelper> menuItemHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Store> storeProvider;

  public GetKebabMenuDataUseCase_Factory(
      Provider<MenuItemHelper> menuItemHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    this.menuItemHelperProvider = menuItemHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public GetKebabMenuDataUseCase get() {
    // Arguments are evaluated left to right, so the providers are queried in the order menu item
    // helper, preference manager, store, matching the constructor's parameter order.
    return newInstance(menuItemHelperProvider.get(), preferenceManagerProvider.get(), storeProvider.get());
  }

  public static GetKebabMenuDataUseCase_Factory create(
      Provider<MenuItemHelper> menuItemHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Store> storeProvider) {
    return new GetKebabMenuDataUseCase_Factory(menuItemHelperProvider, preferenceManagerProvider, storeProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the use case directly, with no
   * providers involved.
   */
  public static GetKebabMenuDataUseCase newInstance(MenuItemHelper menuItemHelper,
      PreferenceManager preferenceManager, Store store) {
    return new GetKebabMenuDataUseCase(menuItemHelper, preferenceManager, store);
  }
}
