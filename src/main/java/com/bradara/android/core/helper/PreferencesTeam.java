/*
 * A Gson-serialisable team record, built from a TeamDataModel, that serves names, logo URLs,
 * country and competition through TeamLogoHolder and GenericTeam. Identity is the id alone: equals
 * and hashCode ignore every other field. competitionId can be changed after construction.
 * alreadyUpdated is an in-memory flag that is never written out.
 */
package com.bradara.android.core.helper;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.component.data.TeamDataModel;
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder;
import com.bradara.android.core.rest.model.team.GenericTeam;

public class PreferencesTeam implements TeamLogoHolder, GenericTeam {

    private String id;
    /**
     * In JSON this field is stored under the key "name", not "displayName".
     */
    @SerializedName("name")
    private String displayName;
    private String internationalName;
    private String logo;
    private String mediumLogoUrl;
    private String bigLogoUrl;
    @Nullable
    private String countryCode;
    @Nullable
    private String competitionId;
    /**
     * transient makes Gson skip this field, so a deserialised team always reads back false.
     */
    private transient boolean alreadyUpdated = false;

    public static PreferencesTeam fromTeam(TeamDataModel teamDataModel) {
        // competitionId is passed before countryCode, matching the constructor's parameter order.
        return new PreferencesTeam(teamDataModel.getId(), teamDataModel.getDisplayName(),
                teamDataModel.getInternationalName(), teamDataModel.getLogoUrl(),
                teamDataModel.getMediumLogoUrl(), teamDataModel.getBigLogoUrl(),
                teamDataModel.getCompetitionId(), teamDataModel.getCountryCode());
    }

    public PreferencesTeam(String id, String displayName, String internationalName,
                           String logo, String mediumLogoUrl, String bigLogoUrl, @Nullable String competitionId,
                           @Nullable String countryCode) {
        this.id = id;
        this.displayName = displayName;
        this.internationalName = internationalName;
        this.logo = logo;
        this.mediumLogoUrl = mediumLogoUrl;
        this.bigLogoUrl = bigLogoUrl;
        this.competitionId = competitionId;
        this.countryCode = countryCode;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof PreferencesTeam)) {
            return false;
        }

        PreferencesTeam preferencesTeam = (PreferencesTeam) obj;

        // Only ids are compared, so two teams with the same id but different names or logos are
        // equal; a null id here throws NullPointerException.
        return preferencesTeam.id.equals(this.id);
    }

    @Override
    public int hashCode() {
        // Hashes the id to stay consistent with equals; a null id throws.
        return id.hashCode();
    }

    @Override
    public String getNameForTracking() {
        // Prefers the international name. For example, an empty internationalName with a
        // displayName of "Lions" returns "Lions".
        if (!TextUtils.isEmpty(internationalName)) {
            return internationalName;
        }

        return displayName;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getLogoUrl() {
        return logo;
    }

    @Override
    public String getMediumLogoUrl() {
        return mediumLogoUrl;
    }

    public String getInternationalName() {
        return internationalName;
    }

    @Override
    public String getBigLogoUrl() {
        return bigLogoUrl;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    @Nullable
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String getCompetitionId() {
        return competitionId;
    }

    /**
     * Changing the competition does not affect equality or hashing, so a team can be updated while
     * it sits in a set.
     */
    public void setCompetitionId(@Nullable String competitionId) {
        this.competitionId = competitionId;
    }

    public boolean isAlreadyUpdated() {
        return alreadyUpdated;
    }

    public void setAlreadyUpdated(boolean alreadyUpdated) {
        this.alreadyUpdated = alreadyUpdated;
    }
}
