/*
 * Models one pot of a draw: a name, an id and a list of team entries, each wrapping a TeamTeaser.
 * It extends DrawItem, and Gson maps potId and drawPotTeams from the JSON keys id and teams.
 */
package com.bradara.android.core.rest.model.draw;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.team.TeamTeaser;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DrawPot extends DrawItem implements Validatable {

    public String name;

    @SerializedName("id")
    public String potId;

    @SerializedName("teams")
    public List<DrawPotTeam> drawPotTeams;

    @NonNull
    private List<DrawPotTeam> getDrawPotTeams() {
        // Wraps the raw list in Validator.buildValidList, and every public use here goes through
        // this method rather than the field.
        return Validator.buildValidList(drawPotTeams);
    }

    @NonNull
    public List<TeamTeaser> getAllTeamTeasers() {
        // Unwraps each entry into its teaser, keeping the order of the list built by
        // getDrawPotTeams.
        final List<TeamTeaser> teams = new ArrayList<>();

        for (final DrawPotTeam draw : getDrawPotTeams()) {
            teams.add(draw.getTeam());
        }

        return teams;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getPotId() {
        return potId;
    }

    @Override
    public String getTitle() {
        // Returns the pot's name instead of the inherited title, so callers that use getTitle see
        // the name.
        return name;
    }

    @Override
    public boolean isValid() {
        // A pot is valid only with a non-empty name and a non-empty list from getDrawPotTeams;
        // potId is not checked.
        return Validator.nonEmpty(name) && Validator.nonEmpty(getDrawPotTeams());
    }


    @Parcel
    public static class DrawPotTeam implements Validatable {

        public TeamTeaser team;

        @NonNull
        public TeamTeaser getTeam() {
            return team;
        }

        @Override
        public boolean isValid() {
            // An entry's validity is left entirely to Validator.isValid on its teaser.
            return Validator.isValid(team);
        }
    }
}
