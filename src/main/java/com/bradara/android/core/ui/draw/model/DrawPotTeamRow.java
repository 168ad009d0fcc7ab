/*
 * Immutable list item for one row of a draw pot. It holds the teams to show side by side and the
 * competition id. DrawPotTeamRowView.bind reads both: it gives team i view slot i and passes the
 * id along when loading each logo.
 */
package com.bradara.android.core.ui.draw.model;

import androidx.annotation.NonNull;

import com.bradara.android.core.rest.model.draw.DrawItem;
import com.bradara.android.core.rest.model.team.TeamTeaser;

import java.util.List;

public class DrawPotTeamRow extends DrawItem {

    /**
     * Order matters: the view shows teams by index, and only indexes 0 to 3 have a slot, so any
     * team after the fourth is not shown.
     */
    @NonNull private final List<TeamTeaser> teams;

    @NonNull private final String competitionId;

    public DrawPotTeamRow(@NonNull List<TeamTeaser> teams, @NonNull String competitionId) {
        this.teams = teams;
        this.competitionId = competitionId;
    }

    @NonNull
    public String getCompetitionId() {
        return competitionId;
    }

    @NonNull
    public List<TeamTeaser> getTeams() {
        return teams;
    }
}
