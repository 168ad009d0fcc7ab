/*
 * Registers ShareTeamViewModel with Hilt's view model lookup. A map binding keyed by the fully
 * qualified class name supplies the instance, and a separate set entry with the same string
 * records the key. The two literals must stay equal to each other and to the class name, or the
 * map entry and the key no longer match.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.shareteam;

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

@OriginatingElement(
    topLevelClass = ShareTeamViewModel.class
)
public final class ShareTeamViewModel_HiltModules {
  private ShareTeamViewModel_HiltModules() {
  }

  /**
   * Installed in the view model component, where the Hilt view model map is read.
   */
  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide returns below.
     */
    @Binds
    @IntoMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.shareteam.ShareTeamViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ShareTeamViewModel vm);
  }

  /**
   * Contributes the key to the activity-retained component, a different component from the map
   * entry above.
   */
  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.bradara.gaminghub.uclfantasy.framework.ui.shareteam.ShareTeamViewModel";
    }
  }
}
