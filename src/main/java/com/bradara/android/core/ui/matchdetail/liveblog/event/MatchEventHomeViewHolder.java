/*
 * Home-side variant of the team event holder. create inflates the home item layout without
 * attaching it to the parent, and the private constructor fixes the team type to HOME for the
 * shared superclass.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.event;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bradara.android.core.R;
import com.bradara.android.core.rest.model.team.TeamType;

public class MatchEventHomeViewHolder extends MatchTeamEventViewHolder {

    private MatchEventHomeViewHolder(@NonNull View itemView) {
        super(itemView, TeamType.HOME);
    }

    @NonNull
    public static MatchEventHomeViewHolder create(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_event_home, parent, false);
        return new MatchEventHomeViewHolder(view);
    }
}
