/*
 * Constructs HomeFragmentManagerHelper from a Fragment, a Store and a MaintenanceHelper taken from
 * three providers. Unlike the module-backed factories, it calls the constructor directly through
 * newInstance and adds no null check on the arguments or the result.
 */
package com.bradara.gaminghub.uclfantasy.framework.helper;

import androidx.fragment.app.Fragment;

import com.bradara.gaminghub.uclfantasy.business.MaintenanceHelper;
import com.bradara.gaminghub.uclfantasy.business.Store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentManagerHelper_Factory implements Factory<HomeFragmentManagerHelper> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<Store> storeProvider;

  private final Provider<MaintenanceHelper> maintenanceHelperProvider;

  public HomeFragmentManagerHelper_Factory(Provider<Fragment> fragmentProvider,
      Provider<Store> storeProvider, Provider<MaintenanceHelper> maintenanceHelperProvider) {
    this.fragmentProvider = fragmentProvider;
    this.storeProvider = storeProvider;
    this.maintenanceHelperProvider = maintenanceHelperProvider;
  }

  @Override
  public HomeFragmentManagerHelper get() {
    // Providers are queried in constructor order, fragment then store then maintenance helper, and
    // a new helper is built on every call.
    return newInstance(fragmentProvider.get(), storeProvider.get(), maintenanceHelperProvider.get());
  }

  public static HomeFragmentManagerHelper_Factory create(Provider<Fragment> fragmentProvider,
      Provider<Store> storeProvider, Provider<MaintenanceHelper> maintenanceHelperProvider) {
    return new HomeFragmentManagerHelper_Factory(fragmentProvider, storeProvider, maintenanceHelperProvider);
  }

  /**
   * Usable without providers when all three values are already at hand; nothing is checked before
   * they reach the constructor.
   */
  public static HomeFragmentManagerHelper newInstance(Fragment fragment, Store store,
      MaintenanceHelper maintenanceHelper) {
    return new HomeFragmentManagerHelper(fragment, store, maintenanceHelper);
  }
}
