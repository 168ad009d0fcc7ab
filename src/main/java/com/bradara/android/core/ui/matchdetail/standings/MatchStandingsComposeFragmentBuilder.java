/*
 * Gathers the arguments for a match standings fragment into one Bundle. competitionId is stored
 * directly as a string under its own key, while groupId goes to ParcelerArgsBundler after a marker
 * flag is set.
 */
package com.bradara.android.core.ui.matchdetail.standings;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

public final class MatchStandingsComposeFragmentBuilder {
    public final Bundle mArguments = new Bundle();

    public MatchStandingsComposeFragmentBuilder(String competitionId, String groupId) {
        mArguments.putString("competitionId", competitionId);
        // Marks groupId as written by a custom bundler.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.groupId", true);
        ParcelerArgsBundler.a(mArguments, groupId, "groupId");
    }
}
