/*
 * Registers CreatePlayerFilterViewModel with Hilt's view model lookup in two parts: BindsModule
 * puts the view model into a map keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of keys. The two strings must stay identical, or the key in the set would
 * have no matching map entry.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.team.filter;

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
        topLevelClass = CreatePlayerFilterViewModel.class
)
public final class CreatePlayerFilterViewModel_HiltModules {
  private CreatePlayerFilterViewModel_HiltModules() {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.CreatePlayerFilterViewModel")
    public abstract ViewModel binds(CreatePlayerFilterViewModel vm);
  }

  /**
   * Installed in the activity-retained component, while the map binding above lives in the
   * view-model component.
   */
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bradara.gaminghub.uclfantasy.framework.ui.team.filter.CreatePlayerFilterViewModel";
    }
  }
}
