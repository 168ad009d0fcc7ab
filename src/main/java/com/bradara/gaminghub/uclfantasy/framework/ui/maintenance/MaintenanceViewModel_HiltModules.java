/*
 * Registers MaintenanceViewModel with Hilt's view-model lookup in two halves. KeyModule adds the
 * class's qualified name to the key set in the activity-retained component. BindsModule maps that
 * same name to the view-model instance in the view-model component. The two strings must stay
 * identical for the key to resolve to the binding.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.maintenance;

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
    topLevelClass = MaintenanceViewModel.class
)
public final class MaintenanceViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the two
   * modules.
   */
  private MaintenanceViewModel_HiltModules() {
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
      return "com.bradara.gaminghub.uclfantasy.framework.ui.maintenance.MaintenanceViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than constructs: Hilt builds MaintenanceViewModel, through
     * MaintenanceViewModel_Factory, and this exposes it as a ViewModel under the string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.maintenance.MaintenanceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MaintenanceViewModel vm);
  }
}
