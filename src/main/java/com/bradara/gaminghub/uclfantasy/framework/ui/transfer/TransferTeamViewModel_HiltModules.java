/*
 * Registers TransferTeamViewModel with Hilt in two matching halves: BindsModule places the
 * instance into the view-model map of the view-model component, and KeyModule adds the same key to
 * the key set of the activity-retained component.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.transfer;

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
    topLevelClass = TransferTeamViewModel.class
)
public final class TransferTeamViewModel_HiltModules {
  private TransferTeamViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.bradara.gaminghub.uclfantasy.framework.ui.transfer.TransferTeamViewModel")
    public abstract ViewModel binds(TransferTeamViewModel vm);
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
      return "com.bradara.gaminghub.uclfantasy.framework.ui.transfer.TransferTeamViewModel";
    }
  }
}
