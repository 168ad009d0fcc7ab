/*
 * Describes a read-only view of a team: its id, display and tracking names, logo URLs in three
 * sizes, and an optional country code and competition id.
 */
package com.bradara.android.core.rest.model.team;

import androidx.annotation.Nullable;

public interface GenericTeam {

    @Nullable
    String getCountryCode();

    @Nullable
    String getCompetitionId();

    String getDisplayName();

    String getLogoUrl();

    String getMediumLogoUrl();

    String getBigLogoUrl();

    String getNameForTracking();

    String getId();

}
