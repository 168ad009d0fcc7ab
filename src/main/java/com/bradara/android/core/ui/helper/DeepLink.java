/*
 * Describes an in-app navigation target as a Type, an optional SubType, an id, a title, a
 * competition id, a statistics payload and a source URL, and decides through isValid whether that
 * combination can be used. The create overloads chain down to the five-argument version, which
 * builds through the first constructor and returns null when isValid rejects the result.
 * createWithUrl keeps only a URL and a type and skips validation. Title is the only mutable field
 * and is read from the JSON name alert; equals and hashCode compare all seven fields.
 */
package com.bradara.android.core.ui.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import java.util.Arrays;
import java.util.List;

public final class DeepLink implements Validatable {

    /**
     * The three subtypes that count as highlight links. Arrays.asList gives a fixed-size list, so
     * add or remove on it throws.
     */
    public static final List<SubType> HIGHLIGHT_SUBTYPES = Arrays.asList(SubType.FREE_HIGHLIGHTS_INT, SubType.MEDIUM_HIGHLIGHTS_INT, SubType.HIGHLIGHTS);

    public enum Type {

        MATCH,

        ARTICLE,

        DRAW,

        CURRENT_DRAW,

        VIDEO,

        STATISTICS,

        SETTINGS,

        BROWSER,

        HOSPITALITY,

        USER_PROFILE,

        MATCHES_DRAWS,

        HISTORY,

        PLAYERS,

        PERFORMANCEZONE,

        OPEN_LOGIN,

        SELECT_FAV_TEAM,

        IDP_PROFILE_COMPLETION,

        IDP_RESET_PASSWORD,

        FANTASY,

        AUDIO_SHOW,

        PODCAST,

        APP_SHARE

    }

    public enum SubType {
        LINEUP_AVAILABLE, EVENT, FREE_HIGHLIGHTS_INT, MEDIUM_HIGHLIGHTS_INT, HIGHLIGHTS, NOTIFICATIONS, FEEDBACK, MAP, HOSPITALITY
    }

    private final Type type;
    private final SubType subType;

    /**
     * Must be non-empty for MATCH, ARTICLE, DRAW, VIDEO and BROWSER links; isValid ignores it for
     * every other type.
     */
    @Nullable
    private final String id;
    /**
     * Not final so that setTitle can replace it after construction; Gson fills it from the alert
     * key rather than from title.
     */
    @Nullable
    @SerializedName(value = "alert")
    private String title;
    private final String competitionId;
    /**
     * Both constructors set this to null, so it holds a payload only when deserialization fills
     * it.
     */
    private final StatisticsDeepLinkData data;
    /**
     * Must be non-empty for the two IDP types; only the URL-taking constructor assigns it.
     */
    private final String originalUrl;


    /**
     * Used by create; it leaves originalUrl null, and isValid checks originalUrl for the two IDP
     * types.
     */
    private DeepLink(@Nullable final String id,
                     @Nullable final String title,
                     @Nullable final Type type,
                     @Nullable final SubType subType,
                     @Nullable final String competitionId) {
        this.type = type;
        this.subType = subType;
        this.id = id;
        this.title = title;
        this.competitionId = competitionId;
        this.originalUrl = null;
        this.data = null;
    }

    /**
     * Parameter order differs from the other constructor: originalUrl comes first and id comes
     * before title, so positional nulls must follow this order.
     */
    private DeepLink(@Nullable final String originalUrl,
                     @Nullable final String id,
                     @Nullable final String title,
                     @Nullable final Type type,
                     @Nullable final SubType subType,
                     @Nullable final String competitionId) {
        this.type = type;
        this.subType = subType;
        this.id = id;
        this.title = title;
        this.originalUrl = originalUrl;
        this.competitionId = competitionId;
        this.data = null;
    }

    /**
     * Passes a null subtype and title down, so an APP_SHARE link built this way fails isValid and
     * this returns null.
     */
    @Nullable
    public static DeepLink create(@Nullable final DeepLink.Type type,
                                  @Nullable final String id,
                                  @Nullable final String competitionId) {
        return create(type, null, id, competitionId);
    }

    @Nullable
    public static DeepLink create(@Nullable final DeepLink.Type type,
                                  @Nullable final DeepLink.SubType subType,
                                  @Nullable final String id,
                                  @Nullable final String competitionId) {
        return create(type, subType, id, null, competitionId);
    }

    /**
     * Returns null instead of an invalid object. For example, a null type always gives null, while
     * SETTINGS with every other argument null gives a link.
     */
    @Nullable
    public static DeepLink create(@Nullable final DeepLink.Type type,
                                  @Nullable final DeepLink.SubType subType,
                                  @Nullable final String id,
                                  @Nullable final String title,
                                  @Nullable final String competitionId) {
        DeepLink deepLink = new DeepLink(id, title, type, subType, competitionId);
        return deepLink.isValid() ? deepLink : null;
    }

    /**
     * Skips isValid, so the result is never null and may carry a null type; id, title, subtype and
     * competition id stay null.
     */
    @NonNull
    public static DeepLink createWithUrl(@Nullable final String originalUrl, @Nullable final DeepLink.Type type) {
        return new DeepLink(originalUrl,null, null, type, null, null);
    }

    public String getCompetitionId() {
        return competitionId;
    }

    /**
     * The payload is filtered through Validator.validOrNull here, while equals, hashCode and
     * toString read the raw field.
     */
    @Nullable
    public StatisticsDeepLinkData getData() {
        return Validator.validOrNull(data);
    }

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getOriginalUrl() {
        return originalUrl;
    }

    @Nullable
    public SubType getSubType() {
        return subType;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    /**
     * Combines the same seven fields that equals compares, in a fixed order with multiplier 31, so
     * equal links hash alike; each null field adds 0.
     */
    @Override
    public int hashCode() {
        int result = getId() != null ? getId().hashCode() : 0;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getCompetitionId() != null ? getCompetitionId().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getSubType() != null ? getSubType().hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + (getOriginalUrl() != null ? getOriginalUrl().hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final DeepLink deepLink = (DeepLink) o;

        if (getId() != null ? !getId().equals(deepLink.getId()) : deepLink.getId() != null) return false;
        if (getTitle() != null ? !getTitle().equals(deepLink.getTitle()) : deepLink.getTitle() != null) return false;
        if (getCompetitionId() != null ? !getCompetitionId().equals(deepLink.getCompetitionId()) : deepLink.getCompetitionId() != null) return false;
        // The enums are compared by identity, which also covers the case where both are null.
        if (getType() != deepLink.getType()) return false;
        if (getSubType() != deepLink.getSubType()) return false;
        if (data != null ? !data.equals(deepLink.data) : deepLink.data != null)
            return false;
        return getOriginalUrl() != null ? getOriginalUrl().equals(deepLink.getOriginalUrl()) : deepLink.getOriginalUrl() == null;
    }

    @Override
    public String toString() {
        return "DeepLink{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", competitionId='" + competitionId + '\'' +
                ", type=" + type +
                ", subType=" + subType +
                ", data=" + data +
                ", originalUrl='" + originalUrl + '\'' +
                '}';
    }

    @Override
    public boolean isValid() {
        // A null type is invalid before the switch is reached.
        if (type == null)
            return false;
        // Every Type constant is listed, so the default branch only rejects a constant added later
        // and not yet placed here.
        switch (type) {
            case MATCH:
            case ARTICLE:
            case DRAW:
            case VIDEO:
            case BROWSER:
                // Content links need an identifier of the item they open.
                return !Validator.isEmpty(id);
            case APP_SHARE:
                // A share link is usable only with a subtype; id and URL are not checked.
                return subType != null;
            case STATISTICS:
            case MATCHES_DRAWS:
            case HISTORY:
            case SELECT_FAV_TEAM:
            case USER_PROFILE:
            case OPEN_LOGIN:
            case HOSPITALITY:
            case SETTINGS:
            case CURRENT_DRAW:
            case PLAYERS:
            case PERFORMANCEZONE:
            case FANTASY:
            case AUDIO_SHOW:
            case PODCAST:
                return true;
            case IDP_PROFILE_COMPLETION:
            case IDP_RESET_PASSWORD:
                // The IDP screens are opened from a source URL, so that URL is required.
                return !Validator.isEmpty(originalUrl);
            default:
                return false;
        }
    }

    /**
     * Title takes part in equals and hashCode, so changing it on a link stored as a map key or in
     * a set moves it to a different hash.
     */
    public void setTitle(@NonNull String title) {
        this.title = title;
    }
}
