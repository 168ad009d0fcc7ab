/*
 * Away-side variant of the team event holder. create inflates the away item layout without
 * attaching it to the parent, and the private constructor fixes the team type to AWAY for the
 * shared superclass.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.event;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bradara.android.core.R;
import com.bradara.android.core.rest.model.team.TeamType;

public class MatchEventAwayViewHolder extends MatchTeamEventViewHolder {

    private MatchEventAwayViewHolder(@NonNull View itemView) {
        super(itemView, TeamType.AWAY);
    }

    public static MatchEventAwayViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_event_away, parent, false);
        return new MatchEventAwayViewHolder(view);
    }
}
