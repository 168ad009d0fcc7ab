/*
 * Immutable holder for one top-performer card: its card type, competition phase, item list and
 * optional tracking screen name are set once in the constructor and returned unchanged by the
 * getters.
 */
package com.bradara.android.core.ui.card.topPerformance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.component.data.CompetitionPhaseModel;
import com.bradara.android.core.ui.card.topPerformance.listItem.TopPerformerItemViewModel;

import java.util.List;

public class TopPerformerCardImpl implements TopPerformerCardViewModel {

    @NonNull
    private final CardType cardType;
    @NonNull
    private final CompetitionPhaseModel competitionPhase;
    /**
     * The list reference is stored as passed, so changes the caller makes to that list after
     * construction show through getStatistics.
     */
    @NonNull
    private final List<TopPerformerItemViewModel> statistics;
    /**
     * The only field that may be null, so readers of getTrackingScreenName must check it before
     * use.
     */
    @Nullable
    private final String trackingScreenName;

    public TopPerformerCardImpl(@NonNull CardType cardType, @NonNull CompetitionPhaseModel competitionPhase,
            @NonNull List<TopPerformerItemViewModel> statistics, @Nullable String trackingScreenName) {
        this.competitionPhase = competitionPhase;
        this.statistics = statistics;
        this.cardType = cardType;
        this.trackingScreenName = trackingScreenName;
    }

    @NonNull
    @Override
    public CardType getCardType() {
        return cardType;
    }

    @NonNull
    @Override
    public CompetitionPhaseModel getCompetitionPhase() {
        return competitionPhase;
    }

    @NonNull
    @Override
    public List<TopPerformerItemViewModel> getStatistics() {
        return statistics;
    }

    @Nullable
    @Override
    public String getTrackingScreenName() {
        return trackingScreenName;
    }
}
