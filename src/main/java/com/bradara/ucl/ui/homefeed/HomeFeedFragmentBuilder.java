/*
 * Collects HomeFeedFragment options in a Bundle and attaches that Bundle to the fragment as its
 * arguments, and injectArguments later reads the options back into the fragment's fields. Only
 * keys that were actually set are copied, so unset options keep the fragment's own defaults, as do
 * all options when the arguments are null.
 */
package com.bradara.ucl.ui.homefeed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class HomeFeedFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public HomeFeedFragmentBuilder displayExampleFeed(boolean displayExampleFeed) {
        // The flag is stored under the key "START_URL", and injectArguments reads that key back
        // into displayExampleFeed.
        mArguments.putBoolean("START_URL", displayExampleFeed);
        return this;
    }

    public HomeFeedFragmentBuilder hasBottomNavigation(boolean hasBottomNavigation) {
        mArguments.putBoolean("hasBottomNavigation", hasBottomNavigation);
        return this;
    }

    @NonNull
    public HomeFeedFragment build() {
        HomeFeedFragment fragment = new HomeFeedFragment();
        // Every fragment built from one builder receives the same Bundle object.
        fragment.setArguments(mArguments);
        return fragment;
    }

    @NonNull
    public <F extends HomeFeedFragment> F build(@NonNull F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }

    public static final void injectArguments(@NonNull HomeFeedFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args != null && args.containsKey("hasBottomNavigation")) {
            fragment.hasBottomNavigation = args.getBoolean("hasBottomNavigation");
        }
        if (args != null && args.containsKey("START_URL")) {
            fragment.displayExampleFeed = args.getBoolean("START_URL");
        }
    }
}
