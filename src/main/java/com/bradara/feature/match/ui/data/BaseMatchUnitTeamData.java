package com.bradara.feature.match.ui.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One side of a match unit: its display title, its country (null when unknown) and whether it is
 * the home team. Subclasses may answer from their own copies.
 */
public abstract class BaseMatchUnitTeamData {
    private final boolean isHomeTeam;
    @NonNull
    private final String title;
    @Nullable
    private final String country;

    public BaseMatchUnitTeamData(boolean isHomeTeam, @NonNull String title, @Nullable String country) {
        this.isHomeTeam = isHomeTeam;
        this.title = title;
        this.country = country;
    }

    public boolean isHomeTeam() {
        return isHomeTeam;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getCountry() {
        return country;
    }
}
