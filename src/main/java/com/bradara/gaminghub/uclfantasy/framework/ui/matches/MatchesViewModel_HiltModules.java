/*
 * Registers MatchesViewModel with Hilt through two nested modules. BindsModule, in the ViewModel
 * component, places the view model into a ViewModel map under its fully qualified class name.
 * KeyModule, in the activity-retained component, adds the same name to a key set. The outer class
 * is only a holder and cannot be created.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches;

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
    topLevelClass = MatchesViewModel.class
)
public final class MatchesViewModel_HiltModules {
  private MatchesViewModel_HiltModules() {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // The key literal must equal the string returned by KeyModule.provide, so a rename of
    // MatchesViewModel has to update both.
    @Binds
    @IntoMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.matches.MatchesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MatchesViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
    private KeyModule() {
    }

    // Static, so it is callable without a KeyModule instance, which the private constructor rules
    // out.
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bradara.gaminghub.uclfantasy.framework.ui.matches.MatchesViewModel";
    }
  }
}
