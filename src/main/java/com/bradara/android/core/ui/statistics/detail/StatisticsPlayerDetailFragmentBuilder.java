/*
 * Packs competitionId, a CompetitionPhaseModel phase, a Statistic.Type and an optional
 * hasBottomNavigation flag into a Bundle for StatisticsPlayerDetailFragment. It also copies them
 * back into the fragment's fields. phase and statisticType go through a shared
 * ParcelerArgsBundler, and each also gets a separate boolean marker key, which is what
 * injectArguments checks for presence. Values are read in a fixed order, and the first missing
 * required value throws.
 */
package com.bradara.android.core.ui.statistics.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.component.data.CompetitionPhaseModel;
import com.bradara.android.core.rest.model.Statistic;

public final class StatisticsPlayerDetailFragmentBuilder {
  /**
   * Static and stateless here, so one instance serves every builder and every injectArguments
   * call.
   */
  private static final ParcelerArgsBundler bundler$com$hannesdorfmann$fragmentargs$custom$bundler$2312A478rand = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public StatisticsPlayerDetailFragmentBuilder(@NonNull String competitionId, @NonNull CompetitionPhaseModel phase, @NonNull Statistic.Type statisticType) {
    mArguments.putString("competitionId", competitionId);
	    // The marker key differs from the key the bundler writes under ("phase"); injectArguments
	    // tests the marker, so the marker must be written as well.
	    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.phase", true);
      // The bundler decides how phase is stored under "phase"; get must read it back with the same
      // key.
      bundler$com$hannesdorfmann$fragmentargs$custom$bundler$2312A478rand.put("phase", phase, mArguments);
	    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.statisticType", true);
      bundler$com$hannesdorfmann$fragmentargs$custom$bundler$2312A478rand.put("statisticType", statisticType, mArguments);
  }

  public static final void injectArguments(@NonNull StatisticsPlayerDetailFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // A missing marker throws even if a value exists under "phase", since presence is judged only
    // by the marker.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.phase")) {
      throw new IllegalStateException("required argument phase is not set");
    }
    // The bundler returns an untyped value, hence the cast; a value of another type would fail
    // here with ClassCastException.
    target.phase = (CompetitionPhaseModel) bundler$com$hannesdorfmann$fragmentargs$custom$bundler$2312A478rand.get("phase", args);
    if (args.containsKey("hasBottomNavigation")) {
      target.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    // If this check throws, phase and possibly hasBottomNavigation have already been assigned, so
    // the fragment can be left partly filled.
    if (!args.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    target.competitionId = args.getString("competitionId");
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.statisticType")) {
      throw new IllegalStateException("required argument statisticType is not set");
    }
    // Same marker-then-bundler pattern as phase, with the cast to Statistic.Type.
    target.statisticType = (Statistic.Type) bundler$com$hannesdorfmann$fragmentargs$custom$bundler$2312A478rand.get("statisticType", args);
  }

  @NonNull
  public static StatisticsPlayerDetailFragment newStatisticsPlayerDetailFragment(@NonNull String competitionId, @NonNull CompetitionPhaseModel phase, @NonNull Statistic.Type statisticType) {
    return new StatisticsPlayerDetailFragmentBuilder(competitionId, phase, statisticType).build();
  }

  @NonNull
  public StatisticsPlayerDetailFragment build() {
    StatisticsPlayerDetailFragment fragment = new StatisticsPlayerDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public StatisticsPlayerDetailFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    // Calls chain because the builder returns itself; the flag only reaches a fragment if it is
    // set before build hands over the Bundle.
    this.mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  @NonNull
  public <F extends StatisticsPlayerDetailFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
