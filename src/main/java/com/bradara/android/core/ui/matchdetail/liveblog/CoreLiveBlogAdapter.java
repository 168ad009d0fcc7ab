/*
 * Builds the RecyclerView adapter for a live blog's posts by registering one delegate per kind of
 * post with the inherited delegates manager, which picks a delegate for each item. The set of
 * delegates depends on the constructor arguments. The loading footer is added only when a retry
 * listener is given, and the lineup, form guide, head-to-head, match info and per-team event cards
 * only when a match is given. The static create method gets the match by checking whether the info
 * holder is a MatchWrapper. Recycled holders of BaseViewHolder type get their own recycle hook
 * before the superclass handles recycling.
 */
package com.bradara.android.core.ui.matchdetail.liveblog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.bradara.android.core.helper.MatchWrapper;
import com.bradara.android.core.hilt.CompetitionTheme;
import com.bradara.android.core.rest.liveblog.LiveBlogInfoHolder;
import com.bradara.android.core.rest.liveblog.model.PostsResponse;
import com.bradara.android.core.rest.model.team.TeamType;
import com.bradara.android.core.ui.base.BaseViewHolder;
import com.bradara.android.core.ui.matchdetail.liveblog.editorial.ArticleCardAdapterDelegate;
import com.bradara.android.core.ui.matchdetail.liveblog.editorial.VideoCardAdapterDelegate;
import com.bradara.android.core.ui.matchdetail.liveblog.event.MatchEventGeneralAdapterDelegate;
import com.bradara.android.core.ui.matchdetail.liveblog.event.MatchEventTeamAdapterDelegate;
import com.bradara.android.core.ui.matchdetail.liveblog.event.MatchPhaseEventAdapterDelegate;
import com.bradara.android.core.ui.matchdetail.liveblog.info.FormGuideCardDelegate;
import com.bradara.android.core.ui.matchdetail.liveblog.info.HeadToHeadCardDelegate;
import com.bradara.android.core.ui.matchdetail.liveblog.info.InjuriesAdapterDelegate;
import com.bradara.android.core.ui.matchdetail.liveblog.info.LineUpCardDelegate;
import com.bradara.android.core.ui.matchdetail.liveblog.info.matchinfo.MatchInfoCardDelegate;

import java.util.ArrayList;
import java.util.List;

public class CoreLiveBlogAdapter extends ListDelegationAdapter<List<PostsResponse.BasePost>> {

    public CoreLiveBlogAdapter(@Nullable FooterViewHolder.OnRetryClickListener onRetryClickListener,
            @Nullable MatchWrapper matchWrapper, @NonNull CompetitionTheme competitionTheme) {
        // The inherited items list starts as an empty mutable list, and callers fill or replace it
        // later.
        this.items = new ArrayList<>();

        // Items that no registered delegate claims go to the fallback delegate, which shows an
        // empty row, so the manager always has a delegate for them.
        delegatesManager.setFallbackDelegate(new FallbackAdapterDelegate());

        // Without a retry listener no footer delegate is registered, so LoadingFooter items would
        // be drawn by the fallback delegate instead.
        if (onRetryClickListener != null) {
            delegatesManager.addDelegate(new FooterAdapterDelegate(onRetryClickListener));
        }

        delegatesManager
                .addDelegate(new ArticleCardAdapterDelegate(competitionTheme.getPanenka()))
                .addDelegate(new VideoCardAdapterDelegate(competitionTheme.getTheme()));

        delegatesManager.addDelegate(new InjuriesAdapterDelegate(competitionTheme.getTheme()));

        // These cards are built from match data, so they are registered only when a match is
        // known; otherwise their items fall back to empty rows.
        if (matchWrapper != null) {
            delegatesManager
                    .addDelegate(new LineUpCardDelegate(competitionTheme))
                    .addDelegate(new FormGuideCardDelegate(competitionTheme))
                    .addDelegate(new HeadToHeadCardDelegate(matchWrapper))
                    .addDelegate(new MatchInfoCardDelegate(matchWrapper, competitionTheme));
        }

        // These two event delegates are registered in every case and receive a null match when
        // none was given.
        delegatesManager
                .addDelegate(new MatchPhaseEventAdapterDelegate(matchWrapper))
                .addDelegate(new MatchEventGeneralAdapterDelegate(matchWrapper));

        // The same delegate class is registered twice, once per side, each keyed by that team's id
        // so events go to the matching side.
        if (matchWrapper != null) {
            delegatesManager
                    .addDelegate(new MatchEventTeamAdapterDelegate(TeamType.HOME, matchWrapper.getHomeTeam().getId()))
                    .addDelegate(new MatchEventTeamAdapterDelegate(TeamType.AWAY, matchWrapper.getAwayTeam().getId()));
        }
    }

    public static CoreLiveBlogAdapter create(@Nullable FooterViewHolder.OnRetryClickListener onRetryClickListener,
            @Nullable LiveBlogInfoHolder infoHolder, @NonNull CompetitionTheme competitionTheme) {
        // A null holder or any other holder type fails this check and gets an adapter without the
        // match-dependent delegates.
        if (infoHolder instanceof MatchWrapper) {
            MatchWrapper matchWrapper = (MatchWrapper) infoHolder;
            return new CoreLiveBlogAdapter(onRetryClickListener, matchWrapper, competitionTheme);
        }
        return new CoreLiveBlogAdapter(onRetryClickListener, null, competitionTheme);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Only BaseViewHolder subclasses have the extra recycle hook, and it runs before the
        // superclass's recycling.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).onViewRecycled();
        }
        super.onViewRecycled(holder);
    }
}
