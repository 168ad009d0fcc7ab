/*
 * Registers POTMViewModel with Hilt's ViewModel lookup. BindsModule, installed in the ViewModel
 * component, adds the view model to a string-keyed ViewModel map. KeyModule, installed in the
 * activity-retained component, adds the same string to the key set. Both strings must match
 * exactly for the view model to be found.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.potm;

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
    topLevelClass = POTMViewModel.class
)
public final class POTMViewModel_HiltModules {
  private POTMViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the fully qualified class name; moving or renaming the class requires updating
     * this key and the KeyModule string together.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.potm.POTMViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(POTMViewModel vm);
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
      return "com.bradara.gaminghub.uclfantasy.framework.ui.potm.POTMViewModel";
    }
  }
}
