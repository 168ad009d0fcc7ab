/*
 * Registers MVIFeatureCardViewModel with Hilt in two modules. BindsModule, installed in the
 * ViewModelComponent, binds the view model into the ViewModel map under its fully qualified class
 * name. KeyModule, installed in the ActivityRetainedComponent, adds that same name to the key set.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.feature_card;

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
    topLevelClass = MVIFeatureCardViewModel.class
)
public final class MVIFeatureCardViewModel_HiltModules {
  private MVIFeatureCardViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A Binds method has no body and creates no object. The map value is whatever Dagger supplies
     * for MVIFeatureCardViewModel, so this string key must match the one KeyModule.provide returns
     * exactly.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.MVIFeatureCardViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MVIFeatureCardViewModel vm);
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
      return "com.bradara.gaminghub.uclfantasy.framework.ui.feature_card.MVIFeatureCardViewModel";
    }
  }
}
