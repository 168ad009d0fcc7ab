/*
 * Models a team for teasers and filters: ids, names, logo URLs in three sizes, shirt colour,
 * competition and country, plus national-team and placeholder flags, with title and drawn state
 * inherited from DrawItem. It serves as team data, as its own logo holder and as a filter property
 * of type 0 keyed by the team id, and it can be built from a stored preferences team. Parceler
 * moves it through the TeamTeaser$$Parcelable wrapper, which copies each public field. Equality
 * and hashing use the same nine fields and leave out shirtColour, competitionId and the inherited
 * fields.
 */
package com.bradara.android.core.rest.model.team;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.component.data.TeamDataModel;
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder;
import com.bradara.android.core.helper.FilterProperty;
import com.bradara.android.core.helper.FilterPropertyComparator;
import com.bradara.android.core.rest.model.draw.DrawItem;

import org.parceler.Parcel;

@Parcel
public class TeamTeaser extends DrawItem implements Validatable, TeamDataModel, TeamLogoHolder, FilterProperty, FilterPropertyComparator {

    public String id;

    @NonNull
    public String displayName = "";

    @NonNull
    public String internationalName = "";

    public String logoUrl;

    public String shirtColour;

    @Nullable
    public String competitionId;

    public String countryCode;

    public String mediumLogoUrl;

    public String bigLogoUrl;

    public boolean typeIsNational;

    public boolean isPlaceHolder;

    @NonNull
    public static TeamTeaser fromPreferencesTeam(@NonNull com.bradara.feature.common.datamodels.general.GenericTeam preferencesTeam) {
        // Copies the id, names, the three logos, the competition and the country; shirtColour and
        // both flags keep their defaults of null, false and false. The preferences team's tracking
        // name becomes internationalName.
        final TeamTeaser teamTeaser = new TeamTeaser();
        teamTeaser.id = preferencesTeam.getId();
        teamTeaser.displayName = preferencesTeam.getDisplayName();
        teamTeaser.internationalName = preferencesTeam.getNameForTracking();
        teamTeaser.logoUrl = preferencesTeam.getGenericTeamLogoUrl();
        teamTeaser.mediumLogoUrl = preferencesTeam.getGenericTeamMediumLogoUrl();
        teamTeaser.bigLogoUrl= preferencesTeam.getGeneircTeamBigLogoUrl();
        teamTeaser.competitionId = preferencesTeam.getCompetitionId();
        teamTeaser.countryCode = preferencesTeam.getGenericTeamCountryCode();
        return teamTeaser;
    }

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @NonNull
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @NonNull
    @Override
    public String getInternationalName() {
        return internationalName;
    }

    @Nullable
    @Override
    public String getCountryCode() {
        // Blank codes count as missing: null, "" and "  " all return null, while " DE " is
        // returned as it is, untrimmed.
        if (countryCode != null && !TextUtils.isEmpty(countryCode.trim())) {
            return countryCode;
        }
        return null;
    }

    @Nullable
    @Override
    public String getLogoUrl() {
        return logoUrl;
    }

    @Nullable
    public String getShirtColour() {
        return shirtColour;
    }

    @Nullable
    @Override
    public String getCompetitionId() {
        return competitionId;
    }

    @Nullable
    @Override
    public String getMediumLogoUrl() {
        return mediumLogoUrl;
    }

    @Nullable
    @Override
    public String getBigLogoUrl() {
        return bigLogoUrl;
    }

    @Override
    public boolean isNationalTeam() {
        return typeIsNational;
    }

    @Override
    public boolean isPlaceHolder() {
        return isPlaceHolder;
    }

    @CallSuper
    @Override
    public boolean isValid() {
        // @CallSuper makes overriding subclasses call this, so the id and name checks still apply
        // to them.
        return Validator.nonEmpty(id) && Validator.nonEmpty(displayName) && Validator.nonEmpty(internationalName);
    }

    @Override
    public int getFilter() {
        // 0 marks a team filter; PrimaryFieldPosition returns 1.
        return 0;
    }

    @NonNull
    @Override
    public String getFilterId() {
        // The raw team id is the filter id, with no prefix, unlike PrimaryFieldPosition, which
        // prefixes its constant name.
        return id;
    }

    @Override
    public String getFilterDisplayName(@Nullable final Context context) {
        return getDisplayName();
    }

    @Nullable
    @Override
    public TeamLogoHolder getLogoHolder() {
        return this;
    }

    @Override
    public boolean containsProperty(@NonNull FilterProperty property) {
        // Matches any filter property with the same id, whatever its filter type.
        return getFilterId().equals(property.getFilterId());
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // TeamTeaser.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final TeamTeaser that = (TeamTeaser) o;

        if (typeIsNational != that.typeIsNational) {
            return false;
        }
        if (isPlaceHolder != that.isPlaceHolder) {
            return false;
        }
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null) {
            return false;
        }
        if (internationalName != null ? !internationalName.equals(that.internationalName) : that.internationalName != null) {
            return false;
        }
        if (logoUrl != null ? !logoUrl.equals(that.logoUrl) : that.logoUrl != null) {
            return false;
        }
        if (mediumLogoUrl != null ? !mediumLogoUrl.equals(that.mediumLogoUrl) : that.mediumLogoUrl != null) {
            return false;
        }
        if (bigLogoUrl != null ? !bigLogoUrl.equals(that.bigLogoUrl) : that.bigLogoUrl != null) {
            return false;
        }
        return countryCode != null ? countryCode.equals(that.countryCode) : that.countryCode == null;
    }

    @Override
    public int hashCode() {
        // Folds in the same nine fields as equals, multiplying by 31 at each step, so equal
        // teasers hash alike; a null field adds 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (internationalName != null ? internationalName.hashCode() : 0);
        result = 31 * result + (logoUrl != null ? logoUrl.hashCode() : 0);
        result = 31 * result + (mediumLogoUrl != null ? mediumLogoUrl.hashCode() : 0);
        result = 31 * result + (bigLogoUrl != null ? bigLogoUrl.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (typeIsNational ? 1 : 0);
        result = 31 * result + (isPlaceHolder ? 1 : 0);
        return result;
    }
}
