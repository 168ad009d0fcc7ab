/*
 * Registers MyTeamViewModel with Hilt's view model machinery through two modules. BindsModule puts
 * the view model into a map in the ViewModelComponent under a string key. KeyModule adds the same
 * string to a singleton-level key set.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = MyTeamViewModel.class
)
public final class MyTeamViewModel_HiltModules {
  private MyTeamViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string returned by KeyModule.provide exactly, and renaming or
     * moving the class means updating both strings together.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.MyTeamViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MyTeamViewModel vm);
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Uses IntoSet, so this string joins a set contributed from many modules; adding the same key
     * twice would have no extra effect.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam.MyTeamViewModel";
    }
  }
}
