/*
 * Registers, for the fragment-scoped Hilt component, the implementation that answers requests for
 * CompetitionTheme.Factory, so injected code can create themes per competition.
 */
package com.bradara.android.core.hilt;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@dagger.Module
@InstallIn(FragmentComponent.class)
public abstract class AssistedInject_AssistedInjectModule {
  private AssistedInject_AssistedInjectModule() {
  }

  @Binds
  public abstract CompetitionTheme.Factory bind_com_bradara_android_core_hilt_CompetitionTheme(
      CompetitionTheme_AssistedFactory factory);
}
