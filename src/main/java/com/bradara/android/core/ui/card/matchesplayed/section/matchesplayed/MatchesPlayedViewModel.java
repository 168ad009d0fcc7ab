package com.bradara.android.core.ui.card.matchesplayed.section.matchesplayed;

import androidx.annotation.NonNull;

/**
 * How many of a competition's matches have been played, as {@link MatchesPlayedView} shows it.
 */
public interface MatchesPlayedViewModel {

  @NonNull
  String getTitle();

  int getTotalMatches();

  int getTotalMatchesPlayed();
}
