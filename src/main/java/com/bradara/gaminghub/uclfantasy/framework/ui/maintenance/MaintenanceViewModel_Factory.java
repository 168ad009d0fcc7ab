/*
 * Builds MaintenanceViewModel for Dagger from four providers: the saved state handle, store, menu
 * item helper and preference manager. get pulls a value from each provider on every call and
 * passes the four values to newInstance. newInstance can also be called on its own to build the
 * view model from values already in hand.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.maintenance;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.gaminghub.uclfantasy.business.Store;
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager;
import com.bradara.gaminghub.uclfantasy.framework.MenuItemHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaintenanceViewModel_Factory implements Factory<MaintenanceViewModel> {
  /**
   * Providers are held rather than values, so each get call resolves its dependencies at that
   * moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Store> storeProvider;

  private final Provider<MenuItemHelper> menuItemHelperProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public MaintenanceViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Store> storeProvider, Provider<MenuItemHelper> menuItemHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.storeProvider = storeProvider;
    this.menuItemHelperProvider = menuItemHelperProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public MaintenanceViewModel get() {
    // The arguments are read in declaration order and must match the order of the
    // MaintenanceViewModel constructor parameters.
    return newInstance(savedStateHandleProvider.get(), storeProvider.get(), menuItemHelperProvider.get(), preferenceManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; offered as the static entry point for creating the factory.
   */
  public static MaintenanceViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Store> storeProvider,
      Provider<MenuItemHelper> menuItemHelperProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MaintenanceViewModel_Factory(savedStateHandleProvider, storeProvider, menuItemHelperProvider, preferenceManagerProvider);
  }

  /**
   * Calls the constructor directly with no null checks, so it passes on whatever values it is
   * given.
   */
  public static MaintenanceViewModel newInstance(SavedStateHandle savedStateHandle, Store store,
      MenuItemHelper menuItemHelper, PreferenceManager preferenceManager) {
    return new MaintenanceViewModel(savedStateHandle, store, menuItemHelper, preferenceManager);
  }
}
