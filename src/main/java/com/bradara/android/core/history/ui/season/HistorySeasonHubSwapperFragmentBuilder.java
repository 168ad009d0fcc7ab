/*
 * Builds the same argument Bundle keys as the season hub builder, but with a different parameter
 * order: here the first int becomes seasonStart and the last becomes seasonYear.
 */
package com.bradara.android.core.history.ui.season;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.ArrayList;

public final class HistorySeasonHubSwapperFragmentBuilder {
    public final Bundle args = new Bundle();

    public HistorySeasonHubSwapperFragmentBuilder(int i, ArrayList arrayList, int i2) {
        this.args.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.allSeasonsPickerViewModels", true);
        ParcelerArgsBundler.a(this.args, arrayList, "allSeasonsPickerViewModels");
        // Mixing up i and i2 at a call site would silently swap the start and the year, because
        // both are plain ints.
        this.args.putInt("seasonStart", i);
        this.args.putInt("seasonYear", i2);
    }
}
