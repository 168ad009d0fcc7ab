package com.bradara.feature.common.datamodels.general;

import androidx.annotation.Nullable;

/**
 * A team as the screens use it. A team is also a filter of team lists (by its id) and holds its
 * own logo.
 */
public interface TeamDataModel extends TeamLogoHolder, FilterProperty {

    String getId();

    String getDisplayName();

    String getInternationalName();

    boolean isNationalTeam();

    boolean isPlaceHolder();

    @Nullable
    String getCompetitionId();

    Gender getGender();

    @Nullable
    Confederation getConfederationType();

    TeamLogoHolder getLogoHolder();

    /**
     * Whether this team is the one [filterProperty] filters by.
     */
    boolean containsProperty(FilterProperty filterProperty);
}
