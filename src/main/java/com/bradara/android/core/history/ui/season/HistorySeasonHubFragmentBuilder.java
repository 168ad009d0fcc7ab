/*
 * Fills a Bundle of fragment arguments with a season year, a season start, a boolean flag keyed to
 * the picker list, and that list handed to ParcelerArgsBundler.
 */
package com.bradara.android.core.history.ui.season;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.List;

public final class HistorySeasonHubFragmentBuilder {
    public final Bundle args = new Bundle();

    public HistorySeasonHubFragmentBuilder(int i, Integer num, List list) {
        this.args.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.allSeasonsPickerViewModels", true);
        ParcelerArgsBundler.a(this.args, list, "allSeasonsPickerViewModels");
        // num is unboxed here, so a null season start throws NullPointerException.
        this.args.putInt("seasonStart", num.intValue());
        this.args.putInt("seasonYear", i);
    }
}
