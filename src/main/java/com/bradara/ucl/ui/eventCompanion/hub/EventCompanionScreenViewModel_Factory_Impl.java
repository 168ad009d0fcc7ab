/*
 * Implements the event companion screen view model's Factory interface for Dagger; create takes a
 * tab, interaction ID, competition ID, deep-link city and deep-link flag.
 */
package com.bradara.ucl.ui.eventCompanion.hub;

import com.bradara.feature.eventcompanion.EventCompanionPage;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class EventCompanionScreenViewModel_Factory_Impl implements EventCompanionScreenViewModel.Factory {
  @Override
  public final EventCompanionScreenViewModel create(EventCompanionPage.ECTab tab, String interactionId,
      String competitionId, String selectedCityOnDeepLink, boolean hasDeeplinkIntent) {
    throw null;
  }
}
