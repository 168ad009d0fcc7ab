/*
 * Group entry with an id, a competition id and two display names, whose public fields Parceler
 * serialises, exposed through GroupDataModel.
 */
package com.bradara.android.core.rest.model.group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.component.data.GroupDataModel;

import org.parceler.Parcel;

@Parcel
public class RelevancyGroupTeaser implements Validatable, GroupDataModel {

    public String id;

    public String competitionId;

    public String displayName;

    public String displayShortName;

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @Nullable
    @Override
    public String getCompetitionId() {
        return competitionId;
    }

    @Nullable
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @NonNull
    @Override
    public String getDisplayShortName() {
        return displayShortName;
    }

    /**
     * A group carries no international name or round, so these getters report an empty string and
     * null.
     */
    @NonNull
    @Override
    public String getInternationalName() {
        return "";
    }

    @Nullable
    @Override
    public String getRoundId() {
        return null;
    }

    @Override
    public boolean isValid() {
        // Only id decides validity, so a valid group may still have null display names.
        return Validator.nonEmpty(id);
    }
}
