package com.bradara.ucl.ui.onboarding.yourteams;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class YourTeamsFragmentBuilder {
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    private final Bundle mArguments = new Bundle();

    /**
     * Constructs a builder for {@link YourTeamsFragment}
     */
    public YourTeamsFragmentBuilder(@NonNull YourTeamsFragment.Usage usage) {
        // This marker key, not "usage", is what injectArguments checks to decide whether the
        // required usage argument was stored through the Parceler bundler.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.usage", true);
        // The Usage value goes under "usage" through the bundler, apart from the marker, so both
        // keys must stay in step.
        bundler.put("usage", usage, mArguments);
    }

    /**
     * Injects the arguments of the Builder into the target
     */
    public static final void injectArguments(@NonNull YourTeamsFragment target) {
        Bundle args = target.getArguments();
        // Unlike the optional-only clubs builder, a missing Bundle is an error here, because usage
        // is required.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (args.containsKey("hasBottomNavigation")) {
            target.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
        }
        if (args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.usage")) {
            // The cast holds only while the bundler returns the same Usage type that the
            // constructor put.
            target.usage = (YourTeamsFragment.Usage) bundler.get("usage", args);
        } else {
            throw new IllegalStateException("required argument usage is not set");
        }
    }

    /**
     * Create a new Fragment instance and set the arguments/parameters on that
     * Fragment
     *
     * @return A new Fragment instance
     * @see YourTeamsFragment
     */
    @NonNull
    public static YourTeamsFragment newYourTeamsFragment(@NonNull YourTeamsFragment.Usage usage) {
        return new YourTeamsFragmentBuilder(usage)
                .build();
    }

    /**
     * Create a new Fragment instance and set the arguments/parameters on that
     * Fragment
     *
     * @return A new Fragment instance
     * @see YourTeamsFragment
     */
    @NonNull
    public YourTeamsFragment build() {
        YourTeamsFragment fragment = new YourTeamsFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Sets the value for optional argument hasBottomNavigation
     */
    public YourTeamsFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
        mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
        return this;
    }

    /**
     * Injects the arguments of the builder into the target
     */
    @NonNull
    public <F extends YourTeamsFragment> F build(@NonNull F target) {
        // The target gets this builder's Bundle itself, so the usage from the constructor comes
        // with it.
        target.setArguments(mArguments);
        return target;
    }

}
