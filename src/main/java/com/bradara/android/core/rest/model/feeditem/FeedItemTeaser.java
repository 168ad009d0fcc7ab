/*
 * Wraps a single feed card: a Type tag, the teaser content, an optional SubType, an optional
 * relevancy competition code and optional nested sub-cards of the same class. Client code builds
 * instances through the create overloads, which all funnel into the five-argument version and
 * return null instead of an object when the type or teaser is missing or the teaser reports itself
 * invalid. The public no-argument constructor leaves every field null, so instances built that way
 * are only sound after isValid is checked. Two static helpers scan or filter lists of these
 * wrappers, by type or by teaser id.
 */
package com.bradara.android.core.rest.model.feeditem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class FeedItemTeaser implements Validatable {

    public Type type;

    public BaseTeaser teaser;

    private SubType subType;

    @Nullable
    private String relevancyCompetitionCode;

    /**
     * Nested cards of the same class; null whenever a shorter create overload was used, since
     * those pass null here.
     */
    private List<FeedItemTeaser> subCards;

    public FeedItemTeaser() {
    }

    /**
     * Use "create" for client code
     */
    private FeedItemTeaser(@NonNull final Type type, @NonNull final BaseTeaser teaser, @Nullable final SubType subType, @Nullable final String relevancyCompetitionCode, @Nullable final List<FeedItemTeaser> subCards) {
        this.type = type;
        this.teaser = teaser;
        this.subType = subType;
        this.relevancyCompetitionCode = relevancyCompetitionCode;
        this.subCards = subCards;
    }

    @Nullable
    public static FeedItemTeaser create(@Nullable final Type type, @Nullable final BaseTeaser teaser) {
        // Delegates with subType, relevancy code and sub-cards all null, so the same null and
        // validity checks apply.
        return create(type, teaser, null, null, null);
    }

    @Nullable
    public static FeedItemTeaser create(@Nullable final Type type, @Nullable final BaseTeaser teaser, @Nullable final SubType subType) {
        return create(type, teaser, subType, null, null);
    }

    /**
     * Create a FeedItemTeaser e.g. for a specific wrapper
     *
     * @return FeedItemTeaser or null if type and/or teaser are null/invalid
     */
    @Nullable
    public static FeedItemTeaser create(@Nullable final Type type, @Nullable final BaseTeaser teaser, @Nullable final SubType subType, @Nullable final String relevancyCompetitionCode, @Nullable final List<FeedItemTeaser> subCards) {
        // A teaser that does not implement Validatable is accepted as it is, while one that does
        // must pass isValid. Example: a LiveAudioTeaser always passes its own check, but a null
        // type yields null whatever the teaser is.
        return type != null
                && teaser != null
                && (!(teaser instanceof Validatable)
                || ((Validatable) teaser).isValid())
                ? new FeedItemTeaser(type, teaser, subType, relevancyCompetitionCode, subCards) : null;
    }

    @Override
    public boolean isValid() {
        // Checks only that type and teaser are present; the teaser's own validity is checked in
        // create, not here.
        return Validator.nonNull(type) && Validator.nonNull(teaser);
    }

    @NonNull
    public Type getType() {
        return type;
    }

    @NonNull
    public BaseTeaser getTeaser() {
        return teaser;
    }

    @Nullable
    public String getRelevancyCompetitionCode() {
        return relevancyCompetitionCode;
    }

    @Nullable
    public List<FeedItemTeaser> getSubCards() {
        return subCards;
    }

    @Nullable
    public SubType getSubType() {
        return subType;
    }

    public void setTeaser(final BaseTeaser teaser) {
        this.teaser = teaser;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final FeedItemTeaser that = (FeedItemTeaser) o;
        // Enums compare by identity, and the other three fields go through Objects.equals, so two
        // nulls count as equal. Keep this field set in step with hashCode.
        return type == that.type &&
                subType == that.subType &&
                Objects.equals(teaser, that.teaser) &&
                Objects.equals(subCards, that.subCards) &&
                Objects.equals(relevancyCompetitionCode, that.relevancyCompetitionCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields as equals. Because setTeaser can replace the teaser, doing
        // so changes the hash of an instance already stored in a hash-based collection.
        return Objects.hash(type, subType, teaser, subCards, relevancyCompetitionCode);
    }

    public enum Type {
        ARTICLE,
        PHOTO_GALLERY,
        VIDEO,
        MATCH_V2,
        LINEUP,
        FORM_GUIDE,
        DRAW_V2,
        GROUP_STANDINGS,
        INJURIES_AND_SUSPENSIONS,
        HEAD_TO_HEAD,
        MATCHDAY_SUMMARY,
        MATCH_SUMMARY,
        COMPETITION_WINNER,
        WEB_LINK,
        ALL_MATCHES_V2,
        LIVE_AUDIO,
        GAMING,
        GAMING_RAIL,
        PLAYER_SEASON_STATS,
        TEAM_SEASON_STATS,
        SIGNUP,
        BAROMETER_EVOLUTION,
        TICKET_PROMOTION,
        LEADERBOARD,
        NEWS_HEADER,
        LINK_HEADER,
        MATCH_INFO_HEADER,
        TEAM_FORM_GUIDE,
        TOP_SCORERS,
        OVERVIEW_STATS,
        STATISTICS_PREVIEW,
        VIDEO_FEATURED,
        PHOTO_GALLERY_FEATURED,
        EXAMPLE_FEED,
        PRESENTED_BY,
        SRP,
        TEAM_SQUAD,
    }

    public enum SubType {
        GOTW_HOME_CARD,
        POTW_HOME_CARD,
        AudioStream,
        Moments,
        Saves,
        Assists,
        IN_APP_NOTIFICATION_CARD
    }

    public static boolean listContainsLiveAudioTeaser(@NonNull final List<FeedItemTeaser> teasers) {
        boolean containsLiveAudioTeaser = false;
        // Stops at the first LIVE_AUDIO card, and an empty list gives false. Calling equals on the
        // constant keeps a card with a null type from throwing.
        for (FeedItemTeaser teaser : teasers) {
            if (Type.LIVE_AUDIO.equals(teaser.getType())) {
                containsLiveAudioTeaser = true;
                break;
            }
        }
        return containsLiveAudioTeaser;
    }

    public static void removeByIds(@NonNull final List<String> idsToRemove, @NonNull final List<FeedItemTeaser> items) {
        // Iterator.remove drops entries while the list is being walked without a
        // ConcurrentModificationException, so the list passed in must support removal.
        final Iterator<FeedItemTeaser> iterator = items.iterator();
        while (iterator.hasNext()) {
            // Each item needs a non-null teaser here. Example: ids ["a"] with items whose teaser
            // ids are a, b, a leaves only the b item.
            if (idsToRemove.contains(iterator.next().getTeaser().getId())) {
                iterator.remove();
            }
        }
    }
}
