/*
 * Immutable value holder for one team statistics row: a title, a team logo holder and a counter
 * string, all fixed at construction and read back through the TeamStatisticsItemViewModel
 * accessors. The constructor is private, so instances come only from the static create method.
 */
package com.bradara.android.core.ui.statistics.detail.view.implementation;

import androidx.annotation.NonNull;

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder;
import com.bradara.android.core.ui.statistics.detail.view.TeamStatisticsItemViewModel;

public class TeamStatisticsItemViewModelImpl implements TeamStatisticsItemViewModel {

    @NonNull
    private final String counter;

    @NonNull
    private final TeamLogoHolder teamLogoHolder;

    @NonNull
    private final String title;

    private TeamStatisticsItemViewModelImpl(@NonNull String title, @NonNull TeamLogoHolder teamLogoHolder, @NonNull String counter) {
        this.title = title;
        this.teamLogoHolder = teamLogoHolder;
        this.counter = counter;
    }

    /**
     * Returns the interface type, so callers depend on TeamStatisticsItemViewModel rather than
     * this class; the three arguments are stored as given.
     */
    @NonNull
    public static TeamStatisticsItemViewModel create(@NonNull String title, @NonNull TeamLogoHolder teamLogoHolder, @NonNull String counter) {
        return new TeamStatisticsItemViewModelImpl(title, teamLogoHolder, counter);
    }

    /**
     * The counter is already a String here, so any number formatting happens before create is
     * called.
     */
    @Override public String counter() {
        return counter;
    }

    @Override public TeamLogoHolder teamLogoHolder() {
        return teamLogoHolder;
    }

    @Override public String title() {
        return title;
    }
}
