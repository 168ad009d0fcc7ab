/*
 * Packs the arguments for a MatchStandingsFragment into a Bundle and later unpacks them onto the
 * fragment's fields. Callers create the fragment through newMatchStandingsFragment, or through the
 * constructor plus build, optionally calling hasBottomNavigation first. The fragment then calls
 * injectArguments to read the bundle back. competitionId is stored as a plain string, while
 * groupId goes through a ParcelerArgsBundler together with a marker flag.
 */
package com.bradara.android.core.ui.matchdetail.standings;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class MatchStandingsFragmentBuilder {
  /**
   * Shared by the constructor and injectArguments, so groupId is read back the same way it was
   * written.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public MatchStandingsFragmentBuilder(@NonNull String competitionId, @NonNull String groupId) {
    mArguments.putString("competitionId", competitionId);
    // This flag key only records that groupId was stored. injectArguments checks this key, not
    // "groupId", to decide whether groupId is present.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.groupId", true);
    bundler.put("groupId", groupId, mArguments);
  }

  public static final void injectArguments(@NonNull MatchStandingsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Optional: when the key is absent, the fragment's field keeps its own default.
    if (args.containsKey("hasBottomNavigation")) {
      fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    if (!args.containsKey("competitionId")) {
      throw new IllegalStateException("required argument competitionId is not set");
    }
    fragment.competitionId = args.getString("competitionId");
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.groupId")) {
      throw new IllegalStateException("required argument groupId is not set");
    }
    fragment.groupId = bundler.get("groupId", args);
  }

  @NonNull
  public static MatchStandingsFragment newMatchStandingsFragment(@NonNull String competitionId,
      @NonNull String groupId) {
    return new MatchStandingsFragmentBuilder(competitionId, groupId).build();
  }

  @NonNull
  public MatchStandingsFragment build() {
    MatchStandingsFragment fragment = new MatchStandingsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Chainable; the value goes into the same Bundle that build attaches to the fragment.
   */
  public MatchStandingsFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  /**
   * Lets a subclass instance receive the same arguments, and returns it with its own type.
   */
  @NonNull
  public <F extends MatchStandingsFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
