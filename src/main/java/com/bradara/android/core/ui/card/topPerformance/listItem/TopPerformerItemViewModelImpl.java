/*
 * Immutable implementation of the list-item contract: the constructor stores all eight values as
 * given and each getter returns its field unchanged, with no formatting or validation.
 */
package com.bradara.android.core.ui.card.topPerformance.listItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.component.data.CompetitionPhaseModel;
import com.bradara.android.core.rest.model.Statistic;
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardViewModel;

public class TopPerformerItemViewModelImpl implements TopPerformerItemViewModel {

    /**
     * Stored as a string, not a number; whether it is a percentage is carried separately in
     * isPercentageValue.
     */
    @NonNull
    private final String value;
    private final boolean isPercentageValue;
    @NonNull
    private final Statistic.Type type;
    @NonNull
    private final String title;
    @NonNull
    private final String description;
    /**
     * The only nullable field; an item without an image holds null and getImageUrl returns it as
     * is.
     */
    @Nullable
    private final String imageUrl;
    /**
     * Phase and card type are kept on each item, so an item holds them itself instead of reaching
     * back to its card.
     */
    @NonNull
    private final CompetitionPhaseModel competitionPhase;
    @NonNull
    private final TopPerformerCardViewModel.CardType cardType;

    /**
     * Arguments are stored without checks; value and the percentage flag come first and cardType
     * last, and three String parameters sit next to each other, so swapping them by position still
     * compiles.
     */
    public TopPerformerItemViewModelImpl(@NonNull String value, boolean isPercentageValue, @NonNull Statistic.Type type, @NonNull String title,
            @NonNull String description, @Nullable String imageUrl, @NonNull CompetitionPhaseModel competitionPhase, @NonNull TopPerformerCardViewModel.CardType cardType) {
        this.value = value;
        this.isPercentageValue = isPercentageValue;
        this.type = type;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.competitionPhase = competitionPhase;
        this.cardType = cardType;
    }

    @NonNull
    @Override
    public TopPerformerCardViewModel.CardType getCardType() {
        return cardType;
    }

    @NonNull
    @Override
    public CompetitionPhaseModel getCompetitionPhase() {
        return competitionPhase;
    }

    @NonNull
    @Override
    public String getDescription() {
        return description;
    }

    @Nullable
    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @NonNull
    @Override
    public String getTitle() {
        return title;
    }

    @NonNull
    @Override
    public  Statistic.Type getType() {
        return type;
    }

    @NonNull
    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean isPercentageValue() {
        return isPercentageValue;
    }
}
