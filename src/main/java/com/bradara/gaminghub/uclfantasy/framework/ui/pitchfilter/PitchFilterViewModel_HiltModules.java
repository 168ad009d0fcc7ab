/*
 * Registers PitchFilterViewModel with Hilt's ViewModel lookup in two halves. BindsModule,
 * installed in the ViewModel component, adds the view model to a string-keyed ViewModel map.
 * KeyModule, installed in the activity-retained component, adds the same string to the key set.
 * The two strings must match exactly for the view model to be found.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.pitchfilter;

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
    topLevelClass = PitchFilterViewModel.class
)
public final class PitchFilterViewModel_HiltModules {
  private PitchFilterViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name, so moving or renaming the class means
     * changing this key and the KeyModule string together.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.pitchfilter.PitchFilterViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PitchFilterViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one entry to the set of keys; a duplicate string in the set would collapse into
     * a single entry.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bradara.gaminghub.uclfantasy.framework.ui.pitchfilter.PitchFilterViewModel";
    }
  }
}
