package com.bradara.ucl.ui.onboarding.followingclubs;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Builder for {@link ClubsFragment}
 *
 * @see ClubsFragment
 */
public final class ClubsFragmentBuilder {
    /**
     * Every build call hands this same Bundle instance to its fragment rather than a copy, so
     * setter calls made after a build also reach that earlier fragment's arguments.
     */
    private final Bundle mArguments = new Bundle();

    /**
     * Injects the arguments of the Builder into the target
     */
    public static final void injectArguments(@NonNull ClubsFragment target) {
        Bundle args = target.getArguments();
        // A missing Bundle or a missing key is not an error here. hasBottomNavigation then keeps
        // the fragment's own default.
        if (args != null) {
            if (args.containsKey("hasBottomNavigation")) {
                target.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
            }
        }
    }

    /**
     * Create a new Fragment instance and set the arguments/parameters on that
     * Fragment
     *
     * @return A new Fragment instance
     * @see ClubsFragment
     */
    @NonNull
    public ClubsFragment build() {
        ClubsFragment fragment = new ClubsFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Sets the value for optional argument hasBottomNavigation
     */
    public ClubsFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
        mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
        return this;
    }

    /**
     * Injects the arguments of the builder into the target
     */
    @NonNull
    public <F extends ClubsFragment> F build(@NonNull F target) {
        target.setArguments(mArguments);
        return target;
    }
}
