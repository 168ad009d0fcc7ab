/*
 * Packs the arguments for a HistoryMatchDetailFragment into a Bundle and later copies them back
 * into the fragment's fields. The constructor stores the required MatchWrapper through a Parceler
 * bundler, together with a marker flag. The chained setter adds the optional bottom-navigation
 * flag, and build hands the Bundle to a fragment. injectArguments, run on that fragment, checks
 * for the marker before reading the wrapper back.
 */
package com.bradara.android.core.history.ui.matchdetail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.helper.MatchWrapper;

public final class HistoryMatchDetailFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public HistoryMatchDetailFragmentBuilder(@NonNull final MatchWrapper matchWrapper) {
    mArguments = new Bundle();
    // injectArguments tests this marker key, not the wrapper's own key, to decide whether the
    // required argument was supplied.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper", true);
    bundler.put("matchWrapper", matchWrapper, mArguments);
  }

  public static final void injectArguments(@NonNull final HistoryMatchDetailFragment f) {
    final Bundle args = f.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Optional: when the key is absent, the fragment field keeps its current value.
    if (args.containsKey("hasBottomNavigation")) {
      f.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper")) {
      throw new IllegalStateException("required argument matchWrapper is not set");
    }
    f.matchWrapper = bundler.get("matchWrapper", args);
  }

  @NonNull
  public static HistoryMatchDetailFragment newHistoryMatchDetailFragment(@NonNull final MatchWrapper matchWrapper) {
    return new HistoryMatchDetailFragmentBuilder(matchWrapper).build();
  }

  @NonNull
  public HistoryMatchDetailFragment build() {
    HistoryMatchDetailFragment fragment = new HistoryMatchDetailFragment();
    // Every build call hands over this same Bundle object, so a later setter call changes the
    // arguments of fragments already built.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public HistoryMatchDetailFragmentBuilder hasBottomNavigation(final boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  @NonNull
  public <F extends HistoryMatchDetailFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
