/*
 * Registers EditorialViewModel with Hilt's view model lookup in two halves. BindsModule puts the
 * instance into a ViewModel map keyed by the class's full name inside the view model component,
 * and KeyModule adds that same name to a key set in the singleton component.
 */
package com.bradara.gaminghub.ui.shared.editorial;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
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
    topLevelClass = EditorialViewModel.class
)
public final class EditorialViewModel_HiltModules {
  private EditorialViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay equal to the string KeyModule returns, or the key set and the map would
     * name different entries.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.gaminghub.ui.shared.editorial.EditorialViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(EditorialViewModel vm);
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant, so every call adds the same single entry to the set.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bradara.gaminghub.ui.shared.editorial.EditorialViewModel";
    }
  }
}
