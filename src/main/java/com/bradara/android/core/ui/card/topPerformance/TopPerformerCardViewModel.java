/*
 * Read-only contract for a top-performer card: which kind of entity it ranks, the competition
 * phase, the item view models to list, and an optional tracking screen name.
 */
package com.bradara.android.core.ui.card.topPerformance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.component.data.CompetitionPhaseModel;
import com.bradara.android.core.ui.card.topPerformance.listItem.TopPerformerItemViewModel;

import java.util.List;

public interface TopPerformerCardViewModel {

    enum CardType {
        PLAYER,
        CLUB;
    }

    @NonNull
    CardType getCardType();

    @NonNull
    CompetitionPhaseModel getCompetitionPhase();

    @NonNull
    List<TopPerformerItemViewModel> getStatistics();

    @Nullable
    String getTrackingScreenName();
}
