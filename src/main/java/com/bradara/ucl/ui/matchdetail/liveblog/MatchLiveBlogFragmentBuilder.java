package com.bradara.ucl.ui.matchdetail.liveblog;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.helper.MatchWrapper;

/**
 * Same pattern as MatchDetailFragmentBuilder. matchWrapper is required and stored through
 * ParcelerArgsBundler with a flag key; hasBottomNavigation is optional.
 */
public final class MatchLiveBlogFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  /**
   * Inject the arguments of this Builder into the given {@link MatchLiveBlogFragment}
   *
   * @param fragment The fragment instance into which the arguments should be injected
   */
  public static final void injectArguments(@NonNull MatchLiveBlogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("hasBottomNavigation")) {
      fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
    }

    // The flag key, not the bundled value, decides presence. Removing the flag write in the
    // constructor makes every injection throw.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper")) {
      throw new IllegalStateException("required argument matchWrapper is not set");
    }
     fragment.matchWrapper = bundler.get("matchWrapper", args);
  }

  /**
   * Creates a new fragment instance and injects all specified arguments
   */
  @NonNull
  public static MatchLiveBlogFragment newMatchLiveBlogFragment(@NonNull MatchWrapper matchWrapper) {
    return new MatchLiveBlogFragmentBuilder(matchWrapper).build();
  }

  public MatchLiveBlogFragmentBuilder(@NonNull MatchWrapper matchWrapper) {
    // Flag and value must be written together; injectArguments checks the flag and reads the
    // value.
    this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper", true);
    bundler.put("matchWrapper",matchWrapper, mArguments);
  }

  /**
   * Creates a new fragment instance and injects all specified arguments
   */
  @NonNull
  public MatchLiveBlogFragment build() {
    MatchLiveBlogFragment fragment = new MatchLiveBlogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public MatchLiveBlogFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation",  hasBottomNavigation);
    return this;
  }

  /**
   * Injects the arguments specified in this Builder into the target fragment
   *
   * @param fragment Fragment to inject the arguments to
   */
  @NonNull
  public <F extends MatchLiveBlogFragment> F build(@NonNull F fragment) {
    // Lets a subclass instance receive these arguments. Its previous arguments are replaced by
    // this builder's Bundle.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
