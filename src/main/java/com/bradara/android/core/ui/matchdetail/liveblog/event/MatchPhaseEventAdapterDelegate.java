/*
 * Adapter delegate for phase events, such as period starts and ends, among the posts that pass the
 * general-event check. The optional match wrapper from construction is passed into each
 * isGeneralEvent call, and binding hands the post wrapper to MatchPhaseEventViewHolder.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.event;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.bradara.android.core.helper.MatchWrapper;
import com.bradara.android.core.rest.liveblog.model.PostsResponse;
import com.bradara.android.core.ui.matchdetail.liveblog.PostWrapper;

import java.util.List;

public class MatchPhaseEventAdapterDelegate extends AbsListItemAdapterDelegate<PostWrapper, PostsResponse.BasePost, MatchPhaseEventViewHolder> {

    @Nullable
    private final MatchWrapper matchWrapper;

    public MatchPhaseEventAdapterDelegate(@Nullable MatchWrapper matchWrapper) {
        this.matchWrapper = matchWrapper;
    }

    @Override
    public boolean isForViewType(@NonNull PostsResponse.BasePost basePost, @NonNull List<PostsResponse.BasePost> list, int position) {
        // The same general check as the general delegate, but requiring isPhaseEvent instead of
        // its negation, so the two delegates split those posts between them.
        return basePost instanceof PostWrapper && ((PostWrapper) basePost).isGeneralEvent(matchWrapper) && ((PostWrapper) basePost).isPhaseEvent();
    }

    @NonNull
    @Override
    public MatchPhaseEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return MatchPhaseEventViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull PostWrapper postWrapper, @NonNull MatchPhaseEventViewHolder viewHolder, @NonNull List<Object> list) {
        viewHolder.display(postWrapper);
    }
}
