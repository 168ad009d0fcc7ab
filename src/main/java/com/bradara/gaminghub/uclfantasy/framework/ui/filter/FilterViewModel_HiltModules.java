/*
 * Registers FilterViewModel with Hilt's view-model lookup through two nested modules that share
 * one string key. BindsModule, installed in the ViewModelComponent, binds the view model into a
 * map under that key, while KeyModule, installed in the activity-retained component, adds the same
 * key to a key set. Both strings must stay identical.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.filter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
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
    topLevelClass = FilterViewModel.class
)
public final class FilterViewModel_HiltModules {
  /**
   * Private so the outer class is never instantiated; only its nested modules are used.
   */
  private FilterViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Changing this key requires changing the string returned by KeyModule.provide to the same
     * text, because the two entries are matched on it.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FilterViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      return "com.bradara.gaminghub.uclfantasy.framework.ui.filter.FilterViewModel";
    }
  }
}
