/*
 * Holds one group of a draw: its name, id, entry count and team slots. Gson fills drawTeamSlots
 * from the JSON key teamSlots, and @Parcel lets the companion wrapper move the object through a
 * Parcel.
 */
package com.bradara.android.core.rest.model.draw;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DrawGroup implements Validatable {

    @NonNull
    public String groupName;

    @SerializedName("teamSlots")
    public List<DrawTeamSlot> drawTeamSlots;

    @NonNull
    public String groupId;

    @NonNull
    public Integer numberOfEntriesInGroup;

    @NonNull
    public List<DrawTeamSlot> getDrawTeamSlots() {
        // Returns what Validator.buildValidList builds from the raw field rather than the field
        // itself, matching the non-null annotation.
        return Validator.buildValidList(drawTeamSlots);
    }

    @NonNull
    public String getGroupId() {
        return groupId;
    }

    @NonNull
    public String getGroupName() {
        return groupName;
    }

    @NonNull
    public Integer getNumberOfEntriesInGroup() {
        return numberOfEntriesInGroup;
    }

    @Override
    public boolean isValid() {
        // Only groupName and groupId are checked; the slots and the entry count do not affect
        // validity.
        return Validator.nonEmpty(groupName) && Validator.nonEmpty(groupId);
    }
}
