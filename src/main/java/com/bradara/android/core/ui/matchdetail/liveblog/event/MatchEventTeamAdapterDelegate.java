/*
 * Adapter delegate that claims posts whose primary team id equals the team id given at
 * construction. It builds the home or away event holder according to the team type given with that
 * id. Binding passes the post wrapper to whichever holder was created.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.event;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.bradara.android.core.rest.liveblog.model.PostsResponse;
import com.bradara.android.core.rest.model.team.TeamType;
import com.bradara.android.core.ui.matchdetail.liveblog.PostWrapper;

import java.util.List;

public class MatchEventTeamAdapterDelegate extends AbsListItemAdapterDelegate<PostWrapper, PostsResponse.BasePost, MatchTeamEventViewHolder> {

    private final TeamType teamType;
    private final String teamId;

    public MatchEventTeamAdapterDelegate(TeamType teamType, String teamId) {
        this.teamType = teamType;
        this.teamId = teamId;
    }

    @Override
    public boolean isForViewType(@NonNull PostsResponse.BasePost basePost, @NonNull List<PostsResponse.BasePost> list, int position) {
        // teamId is the receiver of equals, so a post with a null primary team id simply fails to
        // match.
        return basePost instanceof PostWrapper && teamId.equals(((PostWrapper) basePost).getPrimaryTeamId());
    }

    @NonNull
    @Override
    public MatchTeamEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        MatchTeamEventViewHolder holder = null;
        // The team type is fixed for the life of this delegate, so every holder it creates uses
        // the same side's layout.
        switch (teamType) {
            case HOME: {
                holder = MatchEventHomeViewHolder.create(parent);
            }
            break;
            case AWAY: {
                holder = MatchEventAwayViewHolder.create(parent);
            }
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PostWrapper postWrapper, @NonNull MatchTeamEventViewHolder viewHolder, @NonNull List<Object> list) {
        viewHolder.display(postWrapper);
    }

}
