/*
 * Stores the display options for a statistics inner card in final fields. These are a left logo
 * placeholder and its shape, a right logo, a fallback image URL, a flag for showing the player's
 * team as subtitle, a CTA click listener and a card type. StatisticsInnerCardConfigBuilder.build
 * passes its current values to the public constructor. Every getter returns its field unchanged
 * except getCardType, which replaces a null type with NONE.
 */
package com.bradara.android.core.ui.card.statistics.datahelper;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StatisticsInnerCardConfig {

    @Nullable
    private final Drawable leftLogoPlaceholder;
    @NonNull
    private final StatisticsInnerCardConfigBuilder.LogoShape leftLogoShape;
    @Nullable
    private final Drawable righLogo;
    @Nullable
    private final String fallbackImageUrl;
    private final boolean displayPlayerTeamAsSubtitle;
    @Nullable
    private final StatisticsInnerCardListener ctaClickListener;
    /**
     * May be null, for example when the builder's setCardType was never called. Callers see NONE
     * through getCardType in that case.
     */
    @Nullable
    private final CardType cardType;

    public StatisticsInnerCardConfig(
            @Nullable Drawable leftLogoPlaceholder,
            @NonNull StatisticsInnerCardConfigBuilder.LogoShape leftLogoShape,
            @Nullable Drawable righLogo,
            @Nullable String fallbackImageUrl,
            boolean displayPlayerTeamAsSubtitle,
            @Nullable StatisticsInnerCardListener ctaClickListener,
            @Nullable  CardType cardType) {
        this.leftLogoPlaceholder = leftLogoPlaceholder;
        this.leftLogoShape = leftLogoShape;
        this.righLogo = righLogo;
        this.fallbackImageUrl = fallbackImageUrl;
        this.displayPlayerTeamAsSubtitle = displayPlayerTeamAsSubtitle;
        this.ctaClickListener = ctaClickListener;
        this.cardType = cardType;
    }

    public boolean displayPlayerTeamAsSubtitle() {
        return displayPlayerTeamAsSubtitle;
    }

    @NonNull
    public CardType getCardType() {
        // Callers never receive null: a config built without a card type reports NONE.
        return cardType != null ? cardType : CardType.NONE;
    }

    @Nullable
    public StatisticsInnerCardListener getCtaClickListener() {
        return ctaClickListener;
    }

    @Nullable
    public String getFallbackImageUrl() {
        return fallbackImageUrl;
    }

    @Nullable
    public Drawable getLeftLogoPlaceholder() {
        return leftLogoPlaceholder;
    }

    @NonNull
    public StatisticsInnerCardConfigBuilder.LogoShape getLeftLogoShape() {
        return leftLogoShape;
    }

    @Nullable
    public Drawable getRighLogo() {
        return righLogo;
    }

    /**
     * NONE is both an explicit choice and the value reported when no type was given.
     */
    public enum CardType {
        PLAYER, TEAM, NONE
    }
}
