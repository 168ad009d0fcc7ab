/*
 * Packs an active city and a competition ID into a fragment argument Bundle, and copies those keys
 * back onto a guides fragment's fields. The constructor fills mArguments, which must end up as the
 * fragment's arguments, because injectArguments reads them from getArguments(). Both keys are
 * required when reading; hasBottomNavigation is optional.
 */
package com.bradara.ucl.ui.eventCompanion.guides;

import android.os.Bundle;

import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity;

public final class EventCompanionGuidesComposeFragmentBuilder {
  public final Bundle mArguments = new Bundle();


  public EventCompanionGuidesComposeFragmentBuilder(
      EventCompanionCity activeCity,
      String competitionId
  ) {
        mArguments.putParcelable("activeCity", activeCity);
        mArguments.putString("eventCompanionCompetitionId", competitionId);
  }

  public static final void injectArguments(EventCompanionGuidesComposeFragment target) {
    Bundle extras = target.getArguments();
    // A fragment with no arguments at all fails here instead of leaving every field unset.
    if (extras == null) {
      throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // When the key is absent, hasBottomNavigation keeps whatever value the fragment already holds.
    if (extras.containsKey("hasBottomNavigation")) {
      target.hasBottomNavigation = extras.getBoolean("hasBottomNavigation");
    }
    // The key strings must match those the constructor writes, or this required check throws.
    if (!extras.containsKey("eventCompanionCompetitionId")) {
      throw new IllegalStateException("required argument eventCompanionCompetitionId is not set");
    }
    target.eventCompanionCompetitionId = extras.getString("eventCompanionCompetitionId");
    if (!extras.containsKey("activeCity")) {
      throw new IllegalStateException("required argument activeCity is not set");
    }
    target.activeCity = (com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity) extras.getParcelable("activeCity");
  }
}
