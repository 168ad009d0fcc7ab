/*
 * Packs a CoreMatchDetailFragment's arguments into a Bundle and later reads them back into the
 * fragment. The constructor stores the required match wrapper, the optional setters add a
 * bottom-navigation flag and a start tab, and build attaches the Bundle. injectArguments must then
 * run on the fragment, after its arguments are set, to copy the values into its fields. Object
 * values go through a ParcelerArgsBundler, and each is paired with a boolean marker key that
 * records that it was set.
 */
package com.bradara.android.core.ui.matchdetail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.bradara.android.core.helper.MatchWrapper;

public final class CoreMatchDetailFragmentBuilder {
    private final Bundle mArguments;

    /**
     * Shared by every builder and by injectArguments, so values are written and read with the same
     * encoding.
     */
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    /**
     * Creates a builder for {@link com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment}
     * with the required arguments.
     *
     * @param matchWrapper Stored in the fragment's arguments
     */
    public CoreMatchDetailFragmentBuilder(@NonNull MatchWrapper matchWrapper) {
        this.mArguments = new Bundle();
        // injectArguments checks this marker; the value itself is stored under the plain
        // matchWrapper key.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper", true);
        bundler.put("matchWrapper", matchWrapper, mArguments);
    }

    public static final void injectArguments(final @NonNull com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment fragment) {
// Throws when the fragment has no Bundle, for example when it was created with new instead of
// through build.
if (fragment.getArguments() == null) {
throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
}
        Bundle args = fragment.getArguments();
        // Optional: without the key, the fragment keeps its field's default.
        if (args.containsKey("hasBottomNavigation")) {
            fragment.hasBottomNavigation = (boolean) args.getBoolean("hasBottomNavigation");
        }

        // The required argument is detected by its marker key, not by looking for the value
        // itself.
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.matchWrapper")) {
            throw new IllegalStateException("required argument matchWrapper is not set");
        }
        fragment.matchWrapper = (MatchWrapper) bundler.get("matchWrapper", args);

        // getBoolean returns false for a missing key, so when no start tab was given, setStartTab
        // is not called.
        if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.startTab")) {
            fragment.setStartTab((CoreMatchDetailFragment.Tab) bundler.get("startTab", args));
        }
    }

    /**
     * Creates a {@link com.bradara.android.core.ui.matchdetail.CoreMatchDetailFragment}
     * with the required arguments set.
     *
     * @param matchWrapper Stored in the fragment's arguments
     */
    @NonNull
    public static CoreMatchDetailFragment newCoreMatchDetailFragment(
        @NonNull MatchWrapper matchWrapper) {
      return new CoreMatchDetailFragmentBuilder(matchWrapper).build();
    }

    @NonNull
      public CoreMatchDetailFragment build() {
        CoreMatchDetailFragment fragment = new CoreMatchDetailFragment();
        // Each call to build attaches this builder's single Bundle instead of a new one.
        fragment.setArguments(mArguments);
        return fragment;
      }

      public CoreMatchDetailFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
        mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
        return this;
      }

      public CoreMatchDetailFragmentBuilder startTab(
          @NonNull CoreMatchDetailFragment.Tab startTab) {
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.startTab", true);
        bundler.put("startTab", startTab, mArguments);
        return this;
      }

      @NonNull
      public <F extends CoreMatchDetailFragment> F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
      }
}
