package com.bradara.android.core.ui.statistics.detail.view;

import androidx.annotation.NonNull;

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder;

/**
 * One row of a team statistic ranking: the team's name and logo and its value.
 */
public interface TeamStatisticsItemViewModel {
    @NonNull
    String title();

    @NonNull
    TeamLogoHolder teamLogoHolder();

    @NonNull
    String counter();
}
