/*
 * Adapter delegate for general match-event posts that are not phase events. Posts that pass the
 * same general check but are phase events go to MatchPhaseEventAdapterDelegate instead. The
 * optional match wrapper given at construction is passed into every isGeneralEvent check, and
 * binding hands the whole post wrapper to the general event holder.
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

public class MatchEventGeneralAdapterDelegate extends AbsListItemAdapterDelegate<PostWrapper, PostsResponse.BasePost, MatchEventGeneralViewHolder> {

    @Nullable
    private final MatchWrapper matchWrapper;

    public MatchEventGeneralAdapterDelegate(@Nullable MatchWrapper matchWrapper) {
        this.matchWrapper = matchWrapper;
    }

    @Override
    public boolean isForViewType(@NonNull PostsResponse.BasePost basePost, @NonNull List<PostsResponse.BasePost> list, int position) {
        // The negated isPhaseEvent is the mirror of the phase delegate's test, so one post never
        // matches both delegates.
        return basePost instanceof PostWrapper && ((PostWrapper) basePost).isGeneralEvent(matchWrapper) && !((PostWrapper) basePost).isPhaseEvent();
    }

    @NonNull
    @Override
    public MatchEventGeneralViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return MatchEventGeneralViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull PostWrapper postWrapper, @NonNull MatchEventGeneralViewHolder viewHolder, @NonNull List<Object> list) {
        viewHolder.display(postWrapper);
    }
}
