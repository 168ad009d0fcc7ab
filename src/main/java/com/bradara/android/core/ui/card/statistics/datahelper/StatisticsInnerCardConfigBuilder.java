/*
 * A mutable builder that collects statistics inner card options through chainable setters and
 * copies them into a StatisticsInnerCardConfig when build is called. Two static factories return
 * new builders preset with a card type, a placeholder drawable and a logo shape, one for players
 * and one for teams. A second set of plain getters and setters reads and writes the same fields
 * under other names, so changes made in either style show up in the next build.
 */
package com.bradara.android.core.ui.card.statistics.datahelper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfig.CardType;

public class StatisticsInnerCardConfigBuilder {

    @Nullable
    private Drawable leftLogoPlaceholder;
    /**
     * Starts as NONE, so a builder with no shape set still passes a non-null shape to the config.
     */
    @NonNull
    private LogoShape leftLogoShape = LogoShape.NONE;
    @Nullable
    private String fallbackImageUrl;
    @Nullable
    private Drawable righLogo;
    /**
     * Off unless displayPlayerTeamAsSubtitle(true) is called.
     */
    private boolean displayPlayerTeamAsSubtitle = false;
    @Nullable
    private StatisticsInnerCardListener ctaClickListener;
    /**
     * Left null unless set, and the config then reports NONE.
     */
    @Nullable
    private CardType cardType;

    @NonNull
    public static StatisticsInnerCardConfigBuilder getDefaultForPlayer(@NonNull Context context) {
        return new StatisticsInnerCardConfigBuilder()
                .setCardType(CardType.PLAYER)
                .setLeftLogoPlaceholder(context.getDrawable(R.drawable.placeholder_player))
                .setLogoShape(LogoShape.CIRCLE);
    }

    /**
     * Returns a new builder typed TEAM with the club placeholder. It sets the shape to NONE
     * explicitly, which matches the initial value.
     */
    public static StatisticsInnerCardConfigBuilder getDefaultForTeam(@NonNull Context context) {
        return new StatisticsInnerCardConfigBuilder()
                .setCardType(CardType.TEAM)
                .setLeftLogoPlaceholder(context.getDrawable(R.drawable.placeholder_club))
                .setLogoShape(LogoShape.NONE);
    }

    @NonNull
    public StatisticsInnerCardConfig build() {
        return new StatisticsInnerCardConfig(leftLogoPlaceholder, leftLogoShape, righLogo, fallbackImageUrl,
                displayPlayerTeamAsSubtitle, ctaClickListener, cardType);
    }

    @NonNull
    public StatisticsInnerCardConfigBuilder displayPlayerTeamAsSubtitle(boolean value) {
        this.displayPlayerTeamAsSubtitle = value;
        return this;
    }

    @NonNull
    public StatisticsInnerCardConfigBuilder setCTAClickListener(@Nullable StatisticsInnerCardListener listener) {
        this.ctaClickListener = listener;
        return this;
    }

    @NonNull
    public StatisticsInnerCardConfigBuilder setCardType(@Nullable CardType cardType) {
        this.cardType = cardType;
        return this;
    }

    /**
     * Writes the same field as setImageUrlPattern, which the config exposes as its fallback image
     * URL.
     */
    @NonNull
    public StatisticsInnerCardConfigBuilder setFallbackImageUrl(@NonNull String fallbackImageUrl) {
        this.fallbackImageUrl = fallbackImageUrl;
        return this;
    }

    @NonNull
    public StatisticsInnerCardConfigBuilder setLeftLogoPlaceholder(@Nullable Drawable placeholder) {
        this.leftLogoPlaceholder = placeholder;
        return this;
    }

    @NonNull
    public StatisticsInnerCardConfigBuilder setLogoShape(@NonNull LogoShape logoShape) {
        this.leftLogoShape = logoShape;
        return this;
    }

    @NonNull
    public StatisticsInnerCardConfigBuilder setRightLogo(@Nullable Drawable drawable) {
        this.righLogo = drawable;
        return this;
    }

    /**
     * Property-style access (placeholder, logoShape, imageUrlPattern, logo) to the same values the
     * chainable setters set.
     */
    @Nullable
    public Drawable getPlaceholder() {
        return leftLogoPlaceholder;
    }

    /**
     * Writes the same field as setLeftLogoPlaceholder, but returns nothing, so it cannot be
     * chained.
     */
    public void setPlaceholder(@Nullable Drawable placeholder) {
        this.leftLogoPlaceholder = placeholder;
    }

    @NonNull
    public LogoShape getLogoShape() {
        return leftLogoShape;
    }

    @Nullable
    public String getImageUrlPattern() {
        return fallbackImageUrl;
    }

    /**
     * Unlike setFallbackImageUrl, this setter accepts null, and a null value clears the URL passed
     * to the next build.
     */
    public void setImageUrlPattern(@Nullable String imageUrlPattern) {
        this.fallbackImageUrl = imageUrlPattern;
    }

    @Nullable
    public Drawable getLogo() {
        return righLogo;
    }

    /**
     * Sets the right logo, the same field as setRightLogo.
     */
    public void setLogo(@Nullable Drawable logo) {
        this.righLogo = logo;
    }

    /**
     * getDefaultForPlayer chooses CIRCLE. getDefaultForTeam and a new builder use NONE.
     */
    public enum LogoShape {
        CIRCLE, NONE
    }
}
