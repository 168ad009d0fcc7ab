package com.bradara.android.core.ui.matchdetail.liveblog;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.helper.MatchWrapper;

/**
 * Creates CoreMatchLiveBlogFragment instances with their arguments and reads them back into
 * fields. The Bundle keys written here must match the ones read in injectArguments.
 */
public final class CoreMatchLiveBlogFragmentBuilder {
  /**
   * Shared by all builders. matchWrapper is stored through ParcelerArgsBundler rather than as a
   * plain Bundle value.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  /**
   * Creates the arguments {@code Bundle} for {@link CoreMatchLiveBlogFragment CoreMatchLiveBlogFragment}
   * 
   * @param matchWrapper The MatchWrapper to display its live blog
   */
  public CoreMatchLiveBlogFragmentBuilder(@NonNull MatchWrapper matchWrapper) {
    // This marker key records that matchWrapper was set. injectArguments checks this key, not
    // "matchWrapper" itself, to decide whether the required argument is present.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper", true);
    bundler.put("matchWrapper", matchWrapper, mArguments);
  }

  /**
   * This method injects the arguments from a {@code Bundle} object to a {@link CoreMatchLiveBlogFragment CoreMatchLiveBlogFragment} 
   * 
   * @param target The fragment whose arguments are read and injected
   */
  public static final void injectArguments(@NonNull CoreMatchLiveBlogFragment target) {
    Bundle mArguments = target.getArguments();
    if (mArguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // Optional argument. When it is absent, the fragment keeps its field's default value.
    if (mArguments.containsKey("hasBottomNavigation")) {
      target.hasBottomNavigation = mArguments.getBoolean("hasBottomNavigation");
    }

    if (!mArguments.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper")) {
        throw new IllegalStateException("required argument matchWrapper is not set");
    }
    // The cast assumes the bundler returns the MatchWrapper stored under "matchWrapper".
    target.matchWrapper = (MatchWrapper) bundler.get("matchWrapper", mArguments);
  }

  /**
   * Builds an instance of the {@link CoreMatchLiveBlogFragment CoreMatchLiveBlogFragment} with arguments from this builder
   * 
   * @param matchWrapper The MatchWrapper to display its live blog
   */
  @NonNull
  public static CoreMatchLiveBlogFragment newCoreMatchLiveBlogFragment(@NonNull MatchWrapper matchWrapper) {
    return new CoreMatchLiveBlogFragmentBuilder(matchWrapper).build();
  }

  @NonNull
  public CoreMatchLiveBlogFragment build() {
    CoreMatchLiveBlogFragment fragment = new CoreMatchLiveBlogFragment();
    // Every build call hands over this builder's same Bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Set the {@code argument bottom navigation} of the fragment {@link CoreMatchLiveBlogFragment CoreMatchLiveBlogFragment} 
   * 
   * @param hasBottomNavigation boolean that is used to determine if this fragment is loaded into a
   *                            fragment containing a bottom navigation.
   */
  public CoreMatchLiveBlogFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
    mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
    return this;
  }

  /**
   * Same as build(), but for a fragment supplied by the caller, such as a subclass instance.
   */
  @NonNull
  public <F extends CoreMatchLiveBlogFragment> F build(@NonNull F f) {
    f.setArguments(mArguments);
    return f;
  }
}
