/*
 * Implements the matches view model's Factory interface for Dagger, whose create method takes the
 * selected city and the competition ID.
 */
package com.bradara.ucl.ui.eventCompanion.matches;

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EventCompanionMatchesViewModel_Factory_Impl implements EventCompanionMatchesViewModel.Factory {
  @Override
  public final EventCompanionMatchesViewModel create(EventCompanionCity selectedCity,
      String competitionId) {
    throw null;
  }
}
