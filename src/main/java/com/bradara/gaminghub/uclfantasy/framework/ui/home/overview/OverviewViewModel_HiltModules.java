/*
 * Two Hilt modules installed in ViewModelComponent register OverviewViewModel. BindsModule puts it
 * into a map of ViewModels keyed by its fully qualified class name, and KeyModule adds that same
 * name to a key set. Both strings must stay identical for the view model to be found under its
 * key.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.overview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = OverviewViewModel.class)
public final class OverviewViewModel_HiltModules {
  private OverviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel entry under the string key below; the marker
     * annotation sends it to Hilt's view model map, not to a general ViewModel map.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OverviewViewModel vm);
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bradara.gaminghub.uclfantasy.framework.ui.home.overview.OverviewViewModel";
    }
  }
}
