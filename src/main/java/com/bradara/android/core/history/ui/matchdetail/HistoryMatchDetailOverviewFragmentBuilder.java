/*
 * Builds HistoryMatchDetailOverviewFragment instances with their arguments and restores those
 * arguments onto the fragment. The MatchWrapper is required: the constructor writes it with a
 * Parceler bundler and sets a marker flag. The bottom-navigation flag is optional and added
 * through a chained setter. injectArguments, called from the fragment's onCreate, throws if there
 * is no Bundle or no marker, and otherwise copies both values into public fields.
 */
package com.bradara.android.core.history.ui.matchdetail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.helper.MatchWrapper;

public final class HistoryMatchDetailOverviewFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public HistoryMatchDetailOverviewFragmentBuilder(@NonNull final MatchWrapper matchWrapper) {
    mArguments = new Bundle();
    // The presence of this marker, not of the wrapper entry, is what injectArguments checks for
    // the required argument.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper", true);
    bundler.put("matchWrapper", matchWrapper, mArguments);
  }

  public static final void injectArguments(@NonNull final HistoryMatchDetailOverviewFragment f) {
    final Bundle args = f.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // When the key is missing, hasBottomNavigation is left untouched on the fragment.
    if (args.containsKey("hasBottomNavigation")) {
      f.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    // A Bundle without the marker fails here even if other arguments are present.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper")) {
      throw new IllegalStateException("required argument matchWrapper is not set");
    }
    f.matchWrapper = bundler.get("matchWrapper", args);
  }

  @NonNull
  public static HistoryMatchDetailOverviewFragment newHistoryMatchDetailOverviewFragment(
      @NonNull final MatchWrapper matchWrapper) {
    return new HistoryMatchDetailOverviewFragmentBuilder(matchWrapper).build();
  }

  @NonNull
  public HistoryMatchDetailOverviewFragment build() {
    HistoryMatchDetailOverviewFragment fragment = new HistoryMatchDetailOverviewFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public HistoryMatchDetailOverviewFragmentBuilder hasBottomNavigation(
      final boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  @NonNull
  public <F extends HistoryMatchDetailOverviewFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
