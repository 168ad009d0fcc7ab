/*
 * Builds the argument Bundle for MatchDetailFragmentV2. The constructor stores a boolean marker
 * set to true under a fixed key, then stores the opener data through ParcelizeArgBundler under
 * "args".
 */
package com.bradara.android.core.ui.matchdetail;

import android.os.Bundle;

import com.bradara.android.core.util.ParcelizeArgBundler;
import com.bradara.feature.match.presentation.navigation.MatchDetailOpenerData;

public final class MatchDetailFragmentV2Builder {
    public final Bundle arguments = new Bundle();

    public MatchDetailFragmentV2Builder(MatchDetailOpenerData matchDetailOpenerData) {
        this.arguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.args", true);
        ParcelizeArgBundler.putParcelable(this.arguments, matchDetailOpenerData, "args");
    }
}
