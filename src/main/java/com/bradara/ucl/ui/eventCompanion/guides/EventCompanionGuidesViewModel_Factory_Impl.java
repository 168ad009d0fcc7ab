/*
 * Implements the guides view model's Factory interface for Dagger, whose create method takes the
 * selected city and the competition ID.
 */
package com.bradara.ucl.ui.eventCompanion.guides;

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EventCompanionGuidesViewModel_Factory_Impl implements EventCompanionGuidesViewModel.Factory {
  @Override
  public final EventCompanionGuidesViewModel create(EventCompanionCity selectedCity,
      String competitionId) {
    throw null;
  }
}
