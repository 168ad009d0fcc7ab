/*
 * Registers MVIMatchDetailViewModel with Hilt's view model lookup in two parts. BindsModule,
 * installed in the ViewModelComponent, puts the view model into a map keyed by its fully qualified
 * class name. KeyModule, installed in the ActivityRetainedComponent, adds the same name to the set
 * of known keys. The two string constants are identical, which is what lets the key be paired with
 * its binding.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail;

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
    topLevelClass = MVIMatchDetailViewModel.class
)
public final class MVIMatchDetailViewModel_HiltModules  {
  private MVIMatchDetailViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MVIMatchDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MVIMatchDetailViewModel vm);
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

      return "com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail.MVIMatchDetailViewModel";
    }
  }
}
