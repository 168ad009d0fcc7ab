/*
 * Describes a block of history matches: a required title, an optional call-to-action text, the
 * screen usage it serves, and a non-null match list.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface HistoryPopularMatchesViewModel {
    enum ViewUsage {
        POPULAR_MATCHES,
        SEASON_MATCHES,
    }

    @NonNull
    String title();

    @Nullable
    String ctaText();

    @NonNull
    ViewUsage getViewUsage();

    @NonNull
    List<HistoryMatchViewModel> getMatches();
}
