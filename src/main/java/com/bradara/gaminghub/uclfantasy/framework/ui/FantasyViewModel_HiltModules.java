/*
 * Registers FantasyViewModel with Hilt's view model lookup under its fully qualified class name.
 * KeyModule contributes the name to a string key set in the activity-retained component.
 * BindsModule maps the same name to the view model in the view model component. If the two strings
 * ever differ, the key set and the map no longer refer to the same entry.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A generated module to help Hilt link @HiltViewModel classes to their resulting ViewModel.
 *
 * @see FantasyViewModel
 */
@OriginatingElement(
    topLevelClass = FantasyViewModel.class
)
public final class FantasyViewModel_HiltModules {
  /**
   * The private constructor blocks instances, since the class only groups the nested modules.
   */
  private FantasyViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds below, and must track the class's package and name if
      // either changes.
      return "com.bradara.gaminghub.uclfantasy.framework.ui.FantasyViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.FantasyViewModel")
    public abstract ViewModel binds(FantasyViewModel vm);
  }
}
