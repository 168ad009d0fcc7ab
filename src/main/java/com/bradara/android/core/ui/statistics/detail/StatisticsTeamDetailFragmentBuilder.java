/*
 * Packs competitionId, a CompetitionPhaseModel phase, a Statistic.Type and an optional
 * hasBottomNavigation flag into a Bundle for StatisticsTeamDetailFragment. injectArguments moves
 * those values back into fields on the fragment. phase and statisticType are stored through a
 * shared ParcelerArgsBundler and paired with boolean marker keys that record their presence.
 * Building must come before injection, and any absent required value stops injection with an
 * IllegalStateException.
 */
package com.bradara.android.core.ui.statistics.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.component.data.CompetitionPhaseModel;
import com.bradara.android.core.rest.model.Statistic;

public final class StatisticsTeamDetailFragmentBuilder {
  /**
   * One shared bundler instance; put and get must use matching keys for a value to round-trip.
   */
  private static final ParcelerArgsBundler bundler$com$hannesdorfmann$fragmentargs$custom$bundler$2312A478rand = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public StatisticsTeamDetailFragmentBuilder(@NonNull String competitionId, @NonNull CompetitionPhaseModel phase, @NonNull Statistic.Type statisticType) {
    mArguments.putString("competitionId", competitionId);
	    // The marker, not the bundled value, is what injectArguments treats as proof that phase
	    // was supplied.
	    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.phase", true);
      bundler$com$hannesdorfmann$fragmentargs$custom$bundler$2312A478rand.put("phase", phase, mArguments);
	    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.statisticType", true);
      // Written under "statisticType", with the marker written just before it.
      bundler$com$hannesdorfmann$fragmentargs$custom$bundler$2312A478rand.put("statisticType", statisticType, mArguments);
  }

  public static final void injectArguments(@NonNull StatisticsTeamDetailFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The checks run phase, then the optional flag, then competitionId, then statisticType; each
    // earlier field stays assigned if a later check throws.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.phase")) {
      throw new IllegalStateException("required argument phase is not set");
    }
    // The cast trusts that the bundler returns the CompetitionPhaseModel stored by the
    // constructor.
    target.phase = (CompetitionPhaseModel) bundler$com$hannesdorfmann$fragmentargs$custom$bundler$2312A478rand.get("phase", args);
    if (args.containsKey("hasBottomNavigation")) {
      target.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    if (!args.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    // A present key holding null would still pass the containsKey check and assign null.
    target.competitionId = args.getString("competitionId");
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.statisticType")) {
      throw new IllegalStateException("required argument statisticType is not set");
    }
    // A value of the wrong type fails at this cast rather than at the presence check.
    target.statisticType = (Statistic.Type) bundler$com$hannesdorfmann$fragmentargs$custom$bundler$2312A478rand.get("statisticType", args);
  }

  @NonNull
  public static StatisticsTeamDetailFragment newStatisticsTeamDetailFragment(@NonNull String competitionId, @NonNull CompetitionPhaseModel phase, @NonNull Statistic.Type statisticType) {
    return new StatisticsTeamDetailFragmentBuilder(competitionId, phase, statisticType).build();
  }

  @NonNull
  public StatisticsTeamDetailFragment build() {
    StatisticsTeamDetailFragment fragment = new StatisticsTeamDetailFragment();
    // Each fragment built from this builder receives the builder's one Bundle object.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public StatisticsTeamDetailFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    this.mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  @NonNull
  public <F extends StatisticsTeamDetailFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
