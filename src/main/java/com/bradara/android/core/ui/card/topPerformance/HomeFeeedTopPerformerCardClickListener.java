/*
 * Turns two kinds of top-performer card clicks into fragment navigation on the hosting
 * BaseActivity: the show-more action opens the statistics hub, and a single item opens a player or
 * team detail screen. Both handlers first resolve the activity from the clicked view's context and
 * do nothing if none is found. In each path the card type chooses between the player and the club
 * variant.
 */
package com.bradara.android.core.ui.card.topPerformance;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.base.UefaCoreConfiguration;
import com.bradara.android.core.component.data.CompetitionPhaseModel;
import com.bradara.android.core.helper.ContextHelper;
import com.bradara.android.core.rest.model.Statistic;
import com.bradara.android.core.ui.base.BaseActivity;
import com.bradara.android.core.ui.card.topPerformance.listItem.TopPerformerItemViewHolder;
import com.bradara.android.core.ui.statistics.StatisticsHubFragment;
import com.bradara.android.core.ui.statistics.StatisticsHubFragmentBuilder;
import com.bradara.android.core.ui.statistics.detail.StatisticsPlayerDetailFragmentBuilder;
import com.bradara.android.core.ui.statistics.detail.StatisticsTeamDetailFragmentBuilder;

public class HomeFeeedTopPerformerCardClickListener implements TopPerformerCardViewHolder.ShowMoreCTAClickListener, TopPerformerItemViewHolder.OnTopPerformerClickListener {


    @Override
    public void onShowMoreCTAClick(@NonNull View view, @NonNull TopPerformerCardViewModel.CardType cardType,
            @Nullable CompetitionPhaseModel competitionPhaseModel, @NonNull String trackingScreenName) {
        BaseActivity baseActivity = ContextHelper.getBaseActivity(view.getContext());
        if (baseActivity != null) {
            // Any card type other than PLAYER, which here means CLUB, opens the hub on its clubs
            // page.
            StatisticsHubFragment.HubPage statisticType = TopPerformerCardViewModel.CardType.PLAYER.equals(cardType)
                    ? StatisticsHubFragment.HubPage.PLAYERS : StatisticsHubFragment.HubPage.CLUBS;
            StatisticsHubFragmentBuilder hubBuilder = new StatisticsHubFragmentBuilder(trackingScreenName)
                    .startPage(statisticType);
            // The phase is only passed to the builder when one is given; a null phase skips this
            // call.
            if (competitionPhaseModel != null) {
                hubBuilder.initialCompetitionPhase(competitionPhaseModel);
            }
            baseActivity.addContentFragment(hubBuilder.build());
        }
    }

    @Override
    public void onTopPerformerClick(@NonNull View view, @NonNull TopPerformerCardViewModel.CardType cardType,
            @NonNull Statistic.Type type, @NonNull CompetitionPhaseModel competitionPhaseModel, @NonNull String trackingScreenName) {
        BaseActivity baseActivity = ContextHelper.getBaseActivity(view.getContext());
        // The detail screen is opened only while the core configuration reports a current
        // competition; otherwise the click does nothing, even though a phase is passed in.
        if (baseActivity != null && UefaCoreConfiguration.get().getCurrentCompetition() != null) {
            // CLUB cards fall through to the team detail builder; both builders receive the same
            // screen name, phase and statistic type.
            if (TopPerformerCardViewModel.CardType.PLAYER.equals(cardType)) {
                baseActivity
                        .addContentFragment(new StatisticsPlayerDetailFragmentBuilder(trackingScreenName, competitionPhaseModel, type).build());
            } else {
                baseActivity
                        .addContentFragment(new StatisticsTeamDetailFragmentBuilder(trackingScreenName, competitionPhaseModel, type).build());
            }
        }
    }
}
