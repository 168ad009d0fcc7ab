/*
 * Holds the data for a top performer module: a competition phase, a card view model and the click
 * listeners the card and its items use. setTopPerformerData stores the view model and one listener
 * object for both roles, and getTrackingVariant derives a tracking label from the view model's
 * card type. isValid depends only on the phase.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardViewHolder;
import com.bradara.android.core.ui.card.topPerformance.TopPerformerCardViewModel;
import com.bradara.android.core.ui.card.topPerformance.listItem.TopPerformerItemViewHolder;

/**
 * Data model class holding all data necessary for showing a TopPerformance module.
 *
 */
public class TopPerformerTeaser extends BaseTeaser implements Validatable {

    private CompetitionPhase phase;

    @Nullable
    private TopPerformerCardViewModel viewModel;

    @Nullable
    private TopPerformerCardViewHolder.ShowMoreCTAClickListener ctaClickListener;

    @Nullable
    private TopPerformerItemViewHolder.OnTopPerformerClickListener itemClickListener;

    public TopPerformerTeaser() {
        // Empty default constructor
    }

    @NonNull
    public CompetitionPhase getCompetitionPhase() {
        return phase;
    }

    @Nullable
    public TopPerformerCardViewHolder.ShowMoreCTAClickListener getCtaClickListener() {
        return ctaClickListener;
    }

    @Nullable
    public TopPerformerItemViewHolder.OnTopPerformerClickListener getItemClickListener() {
        return itemClickListener;
    }

    @Nullable
    public TopPerformerCardViewModel getTopPerformerViewModel() {
        return viewModel;
    }

    @Nullable
    public String getTrackingVariant() {
        // Null when no view model is set or the card type is neither PLAYER nor CLUB.
        if (viewModel == null) return null;

        TopPerformerCardViewModel.CardType cardType = viewModel.getCardType();

        if (TopPerformerCardViewModel.CardType.PLAYER.equals(cardType)) {
            return "player";
        }

        if (TopPerformerCardViewModel.CardType.CLUB.equals(cardType)) {
            return "team";
        }

        return null;
    }

    @Override
    public boolean isValid() {
        // A teaser without a phase is invalid regardless of its view model or listeners.
        return Validator.nonNull(phase);
    }

    /**
     * The bound on T makes the one argument implement both listener interfaces, so the same
     * object, or null, is stored as both the CTA and the item listener.
     */
    public <T extends TopPerformerCardViewHolder.ShowMoreCTAClickListener & TopPerformerItemViewHolder.OnTopPerformerClickListener> void setTopPerformerData(@NonNull TopPerformerCardViewModel viewModel, @Nullable T ctaClickListener) {
        this.viewModel = viewModel;
        this.ctaClickListener = ctaClickListener;
        this.itemClickListener = ctaClickListener;
    }
}
