package com.bradara.android.core.hilt;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@dagger.Module
@InstallIn(ActivityComponent.class)
public abstract class AssistedInject_AssistedInjectModule {
  private AssistedInject_AssistedInjectModule() {
  }

  /**
   * Any request for CompetitionTheme.Factory in activity scope (and the fragments below it) gets
   * CompetitionTheme_AssistedFactory.
   */
  @Binds
  public abstract CompetitionTheme.Factory bind_com_bradara_android_core_hilt_CompetitionTheme(
      CompetitionTheme_AssistedFactory factory);
}
