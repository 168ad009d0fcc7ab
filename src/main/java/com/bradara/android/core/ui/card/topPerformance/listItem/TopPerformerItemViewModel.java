/*
 * Read-only contract for one row in a top-performer card: display strings for value, title and
 * description, an optional image URL, a flag marking the value as a percentage, and the statistic
 * type, competition phase and card type.
 */
package com.bradara.android.core.ui.card.topPerformance.listItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.component.data.CompetitionPhaseModel;
import com.bradara.android.core.rest.model.Statistic;
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardViewModel;

public interface TopPerformerItemViewModel {

    @NonNull
    TopPerformerCardViewModel.CardType getCardType();

    @NonNull
    CompetitionPhaseModel getCompetitionPhase();

    @NonNull
    String getDescription();

    @Nullable
    String getImageUrl();

    @NonNull
    String getTitle();

    @NonNull
    Statistic.Type getType();

    @NonNull
    String getValue();

    boolean isPercentageValue();

}
