/*
 * Registers PriceFilterPopupViewModel with Hilt's view model lookup through two modules. One
 * module binds the class into a string-keyed map of ViewModel instances, and the other adds the
 * same string to a key set. Both use the fully qualified class name, so the two literals must stay
 * equal to each other and to the class name if the class moves.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = PriceFilterPopupViewModel.class
)
public final class PriceFilterPopupViewModel_HiltModules {
  private PriceFilterPopupViewModel_HiltModules() {
  }

  /**
   * The map entry belongs to the view model component, so the binding resolves inside each view
   * model's own graph.
   */
  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price.PriceFilterPopupViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PriceFilterPopupViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key goes to the activity-retained component, a different component from the map entry
     * above.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bradara.gaminghub.uclfantasy.framework.ui.searchfilter.popups.price.PriceFilterPopupViewModel";
    }
  }
}
