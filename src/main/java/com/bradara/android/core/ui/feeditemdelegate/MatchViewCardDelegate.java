/*
 * Lets a list adapter built from adapter delegates render feed items as match cards. The adapter
 * asks isForViewType for each item, and items of type MATCH_V2 get a MatchCardViewHolder built
 * with the shared MatchUpdateObservable. On binding, the holder receives the item's teaser
 * together with the CompetitionTheme given at construction.
 */
package com.bradara.android.core.ui.feeditemdelegate;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.bradara.android.core.helper.MatchWrapper;
import com.bradara.android.core.hilt.CompetitionTheme;
import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser;
import com.bradara.android.core.ui.allmatches.MatchUpdateObservable;
import com.bradara.android.core.ui.card.MatchCardViewHolder;

import java.util.List;

public class MatchViewCardDelegate extends AbsListItemAdapterDelegate<FeedItemTeaser, FeedItemTeaser, MatchCardViewHolder> {

    private final MatchUpdateObservable matchUpdateObservable;
    private final CompetitionTheme competitionTheme;

    public MatchViewCardDelegate(MatchUpdateObservable matchUpdateObservable,
                                 CompetitionTheme competitionTheme) {
        this.matchUpdateObservable = matchUpdateObservable;
        this.competitionTheme = competitionTheme;
    }

    @Override
    public boolean isForViewType(@NonNull FeedItemTeaser item, @NonNull List<FeedItemTeaser> items, int position) {
        // Calling equals on the constant means an item with a null type is simply not claimed.
        return FeedItemTeaser.Type.MATCH_V2.equals(item.getType());
    }

    @NonNull
    @Override
    public MatchCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Every card created here shares the observable passed to the constructor.
        return MatchCardViewHolder.create(parent, matchUpdateObservable);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedItemTeaser item, @NonNull MatchCardViewHolder holder, @NonNull List<Object> payloads) {
        // The cast requires every MATCH_V2 teaser to be a MatchWrapper. Payloads are ignored, so
        // any rebind redraws the whole card.
        holder.displayMatchWrapper((MatchWrapper) item.getTeaser(), competitionTheme);
    }
}
