/*
 * Team comparison teaser that can carry a form guide view model alongside the inherited team data.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.component.data.TeamDataModel;
import com.bradara.android.core.component.ui.formguide.MatchFormGuideViewModel;
import com.bradara.android.core.rest.model.team.TeamComparisonTeaser;

public class FormGuideTeaser extends TeamComparisonTeaser {

    /**
     * Marked transient, so serialization skips it and it is null again after being restored.
     */
    @Nullable
    transient private MatchFormGuideViewModel viewModel;

    @NonNull
    public TeamDataModel getAwayTeam() {
        return awayTeam;
    }

    @NonNull
    public TeamDataModel getHomeTeam() {
        return homeTeam;
    }

    @Nullable
    public MatchFormGuideViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Until this is called, getViewModel returns null.
     */
    public void setViewModel(@NonNull MatchFormGuideViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
