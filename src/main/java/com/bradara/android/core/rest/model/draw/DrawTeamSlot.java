/*
 * Models one team slot of a draw, filled from JSON by Gson and carried in parcels by
 * DrawTeamSlot$$Parcelable. It counts as valid only with a positive order and at least one team.
 */
package com.bradara.android.core.rest.model.draw;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.team.TeamTeaser;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DrawTeamSlot extends DrawItem implements Validatable {

    /**
     * Gson fills order from the JSON key positionInGroup rather than from the field name.
     */
    @SerializedName("positionInGroup")
    public Integer     order;
    public List<TeamTeaser> teams;

    /**
     * @return the position details of a team slot
     */
    @NonNull
    public Integer getOrder() {
        return order;
    }

    /**
     * @return the teams present on a slot.
     */
    @NonNull
    public List<TeamTeaser> getTeams() {
        return Validator.buildValidList(teams);
    }

    @Override
    public boolean isValid() {
        // getTeams, not the raw field, feeds the emptiness check, so the check sees the list as
        // Validator.buildValidList returns it.
        return Validator.greaterThanZero(order) && Validator.nonEmpty(getTeams());
    }
}
