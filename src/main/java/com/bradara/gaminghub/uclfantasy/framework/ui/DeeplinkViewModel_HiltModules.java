/*
 * Registers DeeplinkViewModel with Hilt's view model lookup in two halves. KeyModule adds the
 * class's fully qualified name to a string key set in the activity-retained component. BindsModule
 * maps that same name to the view model in the view model component. The two literals must match
 * character for character, so renaming or moving the class means updating both.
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
 * @see DeeplinkViewModel
 */
@OriginatingElement(
    topLevelClass = DeeplinkViewModel.class
)
public final class DeeplinkViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class from being instantiated, since it only groups
   * the two nested modules.
   */
  private DeeplinkViewModel_HiltModules() {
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
      // This name is what goes into the key set, and it has to equal the StringKey on binds below
      // for the lookup to connect the two.
      return "com.bradara.gaminghub.uclfantasy.framework.ui.DeeplinkViewModel";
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
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.DeeplinkViewModel")
    public abstract ViewModel binds(DeeplinkViewModel vm);
  }
}
