/*
 * Holds a title and a count of matches played out of a total. The static create method builds an
 * instance only when the total is known and is not smaller than the played count, and returns null
 * otherwise, so callers must check the result before using it.
 */
package com.bradara.android.core.ui.card.matchesplayed.section.matchesplayed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MatchesPlayedImpl implements MatchesPlayedViewModel {

  @NonNull
  private final String title;

  private final int matchesPlayed;
  private final Integer totalMatches;

  private MatchesPlayedImpl(@NonNull String title, int matchesPlayed, int totalMatches) {
    this.matchesPlayed = matchesPlayed;
    this.totalMatches = totalMatches;
    this.title = title;
  }

  /**
   * Example: 3 played of 5 gives an instance, and 5 of 5 is accepted. 6 of 5 or a null total gives
   * null. The played count has no lower bound check.
   */
  public static MatchesPlayedViewModel create(@NonNull String title, int matchesPlayed, @Nullable Integer totalMatches) {
    if ((totalMatches == null) || (matchesPlayed > totalMatches)){
      return null;
    }
    return new MatchesPlayedImpl(title, matchesPlayed, totalMatches);
  }

  @Override
  @NonNull
  public String getTitle() {
    return title;
  }

  @Override
  public int getTotalMatches() {
    // Unboxing here cannot fail, because create rejects a null total before the constructor runs.
    return totalMatches;
  }

  @Override
  public int getTotalMatchesPlayed() {
    return matchesPlayed;
  }
}
