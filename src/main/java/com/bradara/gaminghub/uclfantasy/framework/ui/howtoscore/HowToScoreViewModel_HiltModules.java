/*
 * Registers HowToScoreViewModel with Hilt's view-model lookup in two halves. KeyModule adds the
 * class's qualified name to the key set in the activity-retained component. BindsModule maps that
 * same name to the view-model instance in the view-model component. The two strings must stay
 * identical for the key to resolve to the binding.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.howtoscore;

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
    topLevelClass = HowToScoreViewModel.class
)
public final class HowToScoreViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the two
   * modules.
   */
  private HowToScoreViewModel_HiltModules() {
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
      return "com.bradara.gaminghub.uclfantasy.framework.ui.howtoscore.HowToScoreViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than constructs: Hilt supplies the HowToScoreViewModel, and this exposes it as
     * a ViewModel under the string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.howtoscore.HowToScoreViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HowToScoreViewModel vm);
  }
}
