package com.bradara.ucl.ui.standings;

import android.os.Bundle;

/**
 * A builder class to set arguments to the Fragment {@link AllStandingsHubFragment}
 * and to inject them back into it.
 */
public final class AllStandingsHubFragmentBuilder {

    public final Bundle bundle = new Bundle();

    /**
     * Only shouldShowBackButton is put into the bundle here; the other keys read in
     * injectArguments stay absent.
     */
    public AllStandingsHubFragmentBuilder ( boolean shouldShowBackButton ) {
        bundle.putBoolean("shouldShowBackButton", shouldShowBackButton);
    }

    /**
     * Injects the arguments from the fragment's bundle into the given fragment
     *
     * @param fragment
     *      The fragment the arguments shall be injected into.
     *
     */
    public static final void injectArguments ( final AllStandingsHubFragment fragment ) {
        // Throws if the fragment was created without this builder's bundle.
        final Bundle bundle = fragment.getArguments();

        if (null == bundle) {
             throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }


        if (!bundle.containsKey("shouldShowBackButton")) {
            throw new IllegalStateException("required argument shouldShowBackButton is not set");
        }
        // The value stored under shouldShowBackButton is written to autoSelect.
        fragment.autoSelect = bundle.getBoolean("shouldShowBackButton");



        // Optional: when the key is absent, topLevel keeps whatever value it already had.
        if (bundle.containsKey("hasBottomNavigation")) {
            fragment.topLevel = bundle.getBoolean("hasBottomNavigation");
        }



        // Optional: when the key is absent, competitionId is left unchanged.
        if (bundle.containsKey("competitionId")) {
            fragment.competitionId = bundle.getString("competitionId");
        }

    }

}
