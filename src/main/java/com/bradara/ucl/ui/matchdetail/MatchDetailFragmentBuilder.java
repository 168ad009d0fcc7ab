package com.bradara.ucl.ui.matchdetail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.helper.MatchWrapper;
import com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment;

/**
 * matchWrapper and startTab go through ParcelerArgsBundler, so read them only with bundler.get and
 * the same key. A plain Bundle getter will not return them.
 */
public final class MatchDetailFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  /**
   * Inject the arguments of this Builder into the given {@link MatchDetailFragment}
   *
   * @param fragment The fragment instance into which the arguments should be injected
   */
  public static final void injectArguments(@NonNull MatchDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("hasBottomNavigation")) {
      fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }

    // Presence is checked through the flag key set beside the value, not through the
    // "matchWrapper" key. Both must be written together.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper")) {
      throw new IllegalStateException("required argument matchWrapper is not set");
    }
     fragment.matchWrapper = bundler.get("matchWrapper", args);

    // getBoolean returns false for a missing flag. setStartTab therefore runs only when
    // startTab(...) was called on the builder.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.startTab")) {
      fragment.setStartTab((CoreMatchDetailFragment.Tab) bundler.get("startTab", args));
    }
  }

  /**
   * Creates a new fragment instance and injects all specified arguments
   */
  @NonNull
  public static MatchDetailFragment newMatchDetailFragment(@NonNull MatchWrapper matchWrapper) {
    return new MatchDetailFragmentBuilder(matchWrapper).build();
  }

  public MatchDetailFragmentBuilder(@NonNull MatchWrapper matchWrapper) {
    // Without this flag, injectArguments throws even though the value was stored.
    this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper", true);
    bundler.put("matchWrapper",matchWrapper, mArguments);
  }

  /**
   * Creates a new fragment instance and injects all specified arguments
   */
  @NonNull
  public MatchDetailFragment build() {
    MatchDetailFragment fragment = new MatchDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public MatchDetailFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation",  hasBottomNavigation);
    return this;
  }

  public MatchDetailFragmentBuilder startTab(@NonNull CoreMatchDetailFragment.Tab startTab) {
    // Sets the presence flag; without it, injectArguments ignores the stored tab.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.startTab", true);
    bundler.put("startTab",startTab, mArguments);
    return this;
  }

  /**
   * Injects the arguments specified in this Builder into the target fragment
   *
   * @param fragment Fragment to inject the arguments to
   */
  @NonNull
  public <F extends MatchDetailFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
