/*
 * Builds string names for tracking: path-like page names for TrackingScreen values, and match
 * names made from two team names. Page templates begin with "[PLACEHOLDER_COMPETITION]".
 * replaceCompetitionPlaceholder swaps that token for "/" + tracking name + "/", where the tracking
 * name comes from the advertisement in the current competition's settings. getPageNameForScreen
 * dispatches each screen to its template builder. Every method is static and no state is kept
 * between calls.
 */
package com.bradara.android.core.helper.tracking;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.feature.common.datamodels.general.Advertisement;
import com.bradara.feature.common.datamodels.competition.Competition;
import com.bradara.android.core.helper.CompetitionHelper;
import com.bradara.android.core.rest.settings.SettingsHelper;

/**
 * Class that helps build screen names/page names for tracking.
 */
@Deprecated
public class TrackingNamingHelper {

    /**
     * The separator that is displayed between two team names.
     */
    public static final String SEPARATOR_VS = " vs ";
    /**
     * The default separator used for match names.
     */
    public static final String SEPARATOR = "-";
    /**
     * Indicates a new level in our page path structure.
     */
    public static final String PATH_INDICATOR = "/";

    /**
     * Builds a match name from the two team names joined by the given separator.
     */
    @NonNull
    public static String buildMatchName(@NonNull String homeTeamName, @NonNull String awayTeamName, @Nullable String separator) {
        // Passes no prefix, so the result is just the joined team names. A null or empty separator
        // falls back to SEPARATOR in the four-argument overload.
        return buildMatchName(null, homeTeamName, awayTeamName, separator);
    }

    @NonNull
    public static String getBaseCompetitionPageName(@Nullable Context context, @Nullable Competition competition) {
        // Wraps the competition tracking name in slashes: with a name "comp" the result is
        // "/comp/". A null competition means the current competition, or its fallback, from
        // CompetitionHelper.
        return (PATH_INDICATOR + "[PLACEHOLDER_COMPETITION]" + PATH_INDICATOR)
                .replace("[PLACEHOLDER_COMPETITION]",
                        getCompetitionTrackingPageName(context,
                                competition == null ? CompetitionHelper.getCurrentCompetitionOrFallback() : competition));
    }

    @NonNull
    public static String buildNameWithRoundData(@NonNull String name, @NonNull String roundId, @NonNull String roundName) {
        // Replaces every occurrence of the literal tokens, and a name without them comes back
        // unchanged. For example, "round/PLACEHOLDER_ROUND_ID/" with roundId "7" gives "round/7/".
        return name.replace("PLACEHOLDER_ROUND_ID", roundId).replace("PLACEHOLDER_ROUND_NAME", roundName);
    }

    @NonNull
    public static String buildMatchName(@NonNull String homeTeamName, @NonNull String awayTeamName) {
        // Uses the "-" separator, so "A" and "B" give "A-B".
        return buildMatchName(homeTeamName, awayTeamName, SEPARATOR);
    }

    @NonNull
    public static String buildMatchName(@Nullable String matchIdentification, @NonNull String homeTeamName,
                                        @NonNull String awayTeamName, @Nullable String separator) {
        String matchName;

        // TextUtils.isEmpty is true for null and "". The fallback goes through the two-argument
        // overload, which passes the non-empty SEPARATOR, so the recursion stops after one level.
        if (TextUtils.isEmpty(separator)) {
            matchName = buildMatchName(homeTeamName, awayTeamName);
        } else {
            matchName = new StringBuilder(homeTeamName).append(separator).append(awayTeamName).toString();

        }

        // The prefix is put directly in front with no separator: "12" with "A vs B" gives "12A vs
        // B". An empty prefix leaves the name unchanged.
        if (matchIdentification != null) {
            matchName = matchIdentification + matchName;
        }
        return matchName;
    }

    @NonNull
    private static String getCompetitionTrackingPageName(@Nullable Context context, @NonNull Competition competition) {
        // The context only decides whether the lookup runs and is not passed on. With a null
        // context, or settings without an advertisement, the name stays "" and the base page name
        // becomes "//".
        String compName = "";
        if (context != null) {
            Advertisement advertisement = SettingsHelper.INSTANCE.getCompetitionSettings(competition).getAdvertisement();
            if (advertisement != null) {
                compName = advertisement.getCompetitionTrackingName();
            }
        }

        return compName;
    }

    @NonNull
    private static String getVideoPlaylistScreenName(@Nullable Context context) {
        final String page = "[PLACEHOLDER_COMPETITION]video/playlist/";
        return replaceCompetitionPlaceholder(context, page);
    }

    @NonNull
    private static String getStoriesScreenName(@Nullable Context context, @NonNull TrackingScreen trackingScreen) {
        String page = "";
        // Any other screen leaves page as "". That string has no placeholder, so it passes through
        // replaceCompetitionPlaceholder unchanged and skips the settings lookup's effect.
        switch (trackingScreen) {
            case NEWS:
                page = "[PLACEHOLDER_COMPETITION]stories/news/";
                break;
            case VIDEOS:
                page = "[PLACEHOLDER_COMPETITION]stories/videos/";
                break;
            case PHOTOS:
                page = "[PLACEHOLDER_COMPETITION]stories/photos/";
                break;
            case HIGHLIGHTS:
                page = "[PLACEHOLDER_COMPETITION]stories/videos/highlights/";
                break;
            case HIGHLIGHTS_LOCKED:
                page = "[PLACEHOLDER_COMPETITION]stories/videos/highlights/locked/";
                break;
        }

        return replaceCompetitionPlaceholder(context, page);
    }

    @NonNull
    private static String getFavouriteTeamPickerPageName(@NonNull Context context) {
        final String page = "[PLACEHOLDER_COMPETITION]teampicker/favourite/";
        return replaceCompetitionPlaceholder(context, page);
    }

    @NonNull
    private static String getFollowedTeamPickerPageName(@NonNull Context context) {
        final String page = "[PLACEHOLDER_COMPETITION]teampicker/followed/";
        return replaceCompetitionPlaceholder(context, page);
    }

    @NonNull
    private static String getHistoryScreenName(@NonNull Context context, @NonNull TrackingScreen trackingScreen) {
        // Starts as null so that unlisted screens return "" at the end without any competition
        // lookup.
        String page = null;

        switch (trackingScreen) {
            case HISTORY_HUB_OVERVIEW:
                page = "[PLACEHOLDER_COMPETITION]history/";
                break;
            case HISTORY_HUB_SEASONS:
                page = "[PLACEHOLDER_COMPETITION]history/seasons/";
                break;
            case HISTORY_HUB_WINNERS:
                page = "[PLACEHOLDER_COMPETITION]history/winners/";
                break;
            case HISTORY_HUB_FINALS:
                page = "[PLACEHOLDER_COMPETITION]history/finals/";
                break;
            case HISTORY_HUB_VIDEO:
                page = "[PLACEHOLDER_COMPETITION]history/videos/";
                break;
        }

        return page == null ? "" : replaceCompetitionPlaceholder(context, page);
    }

    @NonNull
    private static String replaceCompetitionPlaceholder(@Nullable Context context, @NonNull String page) {
        // Always resolves the current competition, because null is passed. For example,
        // "[PLACEHOLDER_COMPETITION]stories/news/" with the tracking name "comp" becomes
        // "/comp/stories/news/".
        return page.replace("[PLACEHOLDER_COMPETITION]", getBaseCompetitionPageName(context, null));
    }

    @Deprecated
    @NonNull
    public static String getPageNameForScreen(@NonNull Context context, @NonNull TrackingScreen trackingScreen) {
        String screenName;

        // Each constant of TrackingScreen has a case here. The default returns "" for any constant
        // added to the enum without a matching case.
        switch (trackingScreen) {
            case NEWS:
            case VIDEOS:
            case PHOTOS:
            case HIGHLIGHTS:
            case HIGHLIGHTS_LOCKED:
                screenName = getStoriesScreenName(context, trackingScreen);
                break;
            case VIDEO_PLAYLIST:
                screenName = getVideoPlaylistScreenName(context);
                break;
            case TEAM_PICKER_FAVOURITE:
                screenName = getFavouriteTeamPickerPageName(context);
                break;
            case TEAM_PICKER_FOLLOWED:
                screenName = getFollowedTeamPickerPageName(context);
                break;
            case HISTORY_HUB_OVERVIEW:
            case HISTORY_HUB_SEASONS:
            case HISTORY_HUB_WINNERS:
            case HISTORY_HUB_FINALS:
            case HISTORY_HUB_VIDEO:
                screenName = getHistoryScreenName(context, trackingScreen);
                break;
            default:
                screenName = "";
                break;
        }

        return screenName;
    }
}
