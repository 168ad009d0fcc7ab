package com.bradara.ucl.ui.statsComparison;

import android.os.Bundle;

import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs;

/**
 * A builder class to set arguments to the Fragment {@link StatsComparisonComposeFragment}
 */
public final class StatsComparisonComposeFragmentBuilder {

    public final Bundle bundle = new Bundle();

    public StatsComparisonComposeFragmentBuilder ( StatsComparisonArgs statsComparisonArgs ) {
        // The fragment has to read the argument back under the same statsComparisonArgs key.
        bundle.putParcelable("statsComparisonArgs", statsComparisonArgs);
    }


}
