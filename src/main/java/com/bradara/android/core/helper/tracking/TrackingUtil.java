/*
 * Fills Android Bundles with tracking values stored under TrackingKey keys. The add methods write
 * one key into a bundle the caller supplies. The build methods create a new bundle and combine
 * those writes for a club detail, player detail, article, video event, hospitality overview or
 * statistics screen. Id lists are joined with commas. The article bundle also copies content
 * sections from GlobalTrackerHelper's previously tracked screen, so its result depends on which
 * screen was tracked before it.
 */
package com.bradara.android.core.helper.tracking;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.component.data.CompetitionPhaseModel;
import com.bradara.android.core.component.data.MatchDataModel;
import com.bradara.android.core.component.data.TeamDataModel;
import com.bradara.android.core.component.ui.extensions.StringExtensionKt;
import com.bradara.android.core.helper.tracking.TrackingKey.EventProperty;
import com.bradara.android.core.helper.tracking.TrackingKey.ScreenProperty;
import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper;
import com.bradara.android.core.rest.model.article.Article;
import com.bradara.android.core.rest.model.article.ContentRelation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class TrackingUtil {

    /**
     * The sponsor is stored under the PARTNERS key.
     */
    private static void addSponsorName(@NonNull Bundle bundle, @NonNull String sponsorName) {
        bundle.putString(ScreenProperty.PARTNERS, sponsorName);
    }

    public static void addMatchStatusToBundle(@NonNull Bundle bundle, @NonNull String status) {
        bundle.putString(ScreenProperty.MATCH_STATUS, status);
    }

    /**
     * Joins ids with "," and no spaces, so ["1", "2", "3"] gives "1,2,3". Duplicates are kept. An
     * empty list writes nothing, so any earlier TEAM_ID value in the bundle stays.
     */
    public static void addTeamIdsToBundle(@NonNull Bundle bundle, @NonNull List<String> teamIds) {
        if (!teamIds.isEmpty()) {
            StringBuilder idString = new StringBuilder();
            Iterator<String> idIterator = teamIds.iterator();
            while (idIterator.hasNext()) {
                idString.append(idIterator.next());
                if (idIterator.hasNext()) {
                    idString.append(",");
                }
            }
            bundle.putString(ScreenProperty.TEAM_ID, idString.toString());
        }
    }

    /**
     * Joins ids the same way as addTeamIdsToBundle. The flag is unboxed, so it must not be null.
     * An empty list writes neither key.
     */
    public static void addCompetitionIdsToBundle(@NonNull Bundle bundle, @NonNull List<String> competitionIds, @NonNull Boolean addAsTicketsParam) {
        if (!competitionIds.isEmpty()) {
            StringBuilder idString = new StringBuilder();
            Iterator<String> idIterator = competitionIds.iterator();
            while (idIterator.hasNext()) {
                idString.append(idIterator.next());
                if (idIterator.hasNext()) {
                    idString.append(",");
                }
            }

            if (addAsTicketsParam) {
                bundle.putString(ScreenProperty.COMPETITION_ID_TICKETS, idString.toString());
            } else {
                bundle.putString(ScreenProperty.COMPETITION_ID, idString.toString());
            }
        }
    }

    public static void addMatchIdToBundle(@NonNull Bundle bundle, @NonNull String matchId) {
        bundle.putString(ScreenProperty.MATCH_ID, matchId);
    }

    public static void addMatchNameToBundle(@NonNull Bundle bundle, @NonNull String homeTeamName,
                                            @NonNull String awayTeamName, @Nullable String separator) {

        // A null or empty separator becomes "-", so "A" and "B" give "A-B".
        String matchName = TrackingNamingHelper.buildMatchName(homeTeamName, awayTeamName, separator);
        bundle.putString(ScreenProperty.MATCH_NAME, matchName);
    }

    @NonNull
    public static String getCompetitionPhaseTrackingValue(@NonNull CompetitionPhaseModel competitionPhase) {
        // Every phase other than QUALIFYING and TOURNAMENT is reported as "all".
        switch (competitionPhase) {
            case QUALIFYING:
                return "qualifying";
            case TOURNAMENT:
                return "tournament";
            default:
                return "all";
        }
    }

    @NonNull
    public static Bundle buildExtrasBundleForClubDetailTabs(@NonNull TeamDataModel team) {
        Bundle extras = new Bundle();
        // The team id goes under TEAM_ID and also under CONTENT_SECTION_3. The competition id is
        // added only when the team has one.
        TrackingUtil.addTeamIdsToBundle(extras, Collections.singletonList(team.getId()));
        if (team.getCompetitionId() != null) {
            TrackingUtil.addCompetitionIdsToBundle(extras, Collections.singletonList(team.getCompetitionId()), false);
        }
        extras.putString(ScreenProperty.CONTENT_SECTION_3, team.getId());
        return extras;
    }

    @NonNull
    public static Bundle buildPlayerDetailEventBundle(@NonNull String playerName,
                                                      @Nullable String teamId,
                                                      @Nullable String competitionId) {
        Bundle bundle = new Bundle();
        // The player name is written under PLAYER_ID as well as CONTENT_SECTION_3. Team and
        // competition ids are added only when they are not null.
        bundle.putString(ScreenProperty.PLAYER_ID, playerName);
        bundle.putString(ScreenProperty.CONTENT_SECTION_3, playerName);
        if (teamId != null) {
            addTeamIdsToBundle(bundle, Collections.singletonList(teamId));
        }
        if (competitionId != null) {
            addCompetitionIdsToBundle(bundle, Collections.singletonList(competitionId), false);
        }

        return bundle;
    }

    @NonNull
    public static Bundle buildArticleScreenBundle(@NonNull Article article, Boolean addAsTicketsParam) {
        String articleTitle = StringExtensionKt.stripHtmlTags(article.getHeadline());
        String articleChildId = article.getTrackingId();
        String articleMasterId;
        String articleType;
        // A non-empty parent id marks the article as "Child", with the parent as master. Otherwise
        // the article is "Master" and its own tracking id is also its master id.
        if (!TextUtils.isEmpty(article.getParentId())) {
            articleMasterId = article.getParentId();
            articleType = "Child";
        } else {
            articleMasterId = articleChildId;
            articleType = "Master";
        }
        Bundle bundle = new Bundle();
        bundle.putString(ScreenProperty.ARTICLE_CHILD_ID, articleChildId);
        bundle.putString(ScreenProperty.ARTICLE_MASTER_ID, articleMasterId);
        bundle.putString(ScreenProperty.ARTICLE_TYPE, articleType);
        bundle.putString(ScreenProperty.ARTICLE_CHILD_TITLE, articleTitle);
        if (article.getPublicationDate() != null) {
            // Locale.ENGLISH keeps digits ASCII whatever the device locale; the time zone is the
            // device default. The seven-digit fraction is milliseconds followed by four zeros:
            // 123 ms becomes "1230000".
            String publicationDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000'ZZZZZ", Locale.ENGLISH)
                    .format(article.getPublicationDate());
            bundle.putString(ScreenProperty.PUBLICATION_DATE, publicationDate);
        }
        if (!TextUtils.isEmpty(article.getSubType())) {
            bundle.putString(ScreenProperty.PAGE_SUB_TYPE, article.getSubType());
        }
        // Copies content sections 2 and 3 from the previously tracked screen, skipping empty ones.
        // Section 3 is not otherwise set here, so without a previous screen it is absent.
        ScreenTracking previousScreen = GlobalTrackerHelper.getPreviousTrackedScreen();
        if (previousScreen != null) {
            if (!TextUtils.isEmpty(previousScreen.getContentSection2())) {
                bundle.putString(ScreenProperty.CONTENT_SECTION_2, previousScreen.getContentSection2());
            }
            if (!TextUtils.isEmpty(previousScreen.getContentSection3())) {
                bundle.putString(ScreenProperty.CONTENT_SECTION_3, previousScreen.getContentSection3());
            }
        }
        // Only TEAM relations contribute ids. When there are none, addTeamIdsToBundle writes no
        // TEAM_ID.
        List<ContentRelation> contentTeamRelations = ContentRelation.filter(article.getRelations(), ContentRelation.Type.TEAM);
        List<String> teamIds = new ArrayList<>();
        for (ContentRelation teamRelation : contentTeamRelations) {
            teamIds.add(teamRelation.getId());
        }
        addTeamIdsToBundle(bundle, teamIds);
        if (article.getCompetitionId() != null) {
            // addAsTicketsParam is unboxed inside addCompetitionIdsToBundle, so it must not be
            // null when the article has a competition id.
            addCompetitionIdsToBundle(bundle, Collections.singletonList(article.getCompetitionId()), addAsTicketsParam);
        }
        return bundle;
    }

    @NonNull
    public static Bundle buildVideoEventBundle(@Nullable String screenName,
                                               @NonNull String eventAction,
                                               @Nullable String videoId,
                                               @NonNull String eventLabel,
                                               @Nullable String duration,
                                               @Nullable String videoType) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(screenName)) {
            bundle.putString(EventProperty.SCREEN_NAME, screenName);
        }
        // The category is always the fixed "Videos". Action and label are written even if empty.
        bundle.putString(EventProperty.EVENT_CATEGORY, "Videos");
        bundle.putString(EventProperty.ACTION, eventAction);
        bundle.putString(EventProperty.LABEL, eventLabel);
        if (!TextUtils.isEmpty(videoId)) {
            bundle.putString(EventProperty.VIDEO_ID, videoId);
        }

        // Written unconditionally, so the key is present even when duration is null.
        bundle.putString(EventProperty.VIDEO_DURATION, duration);

        // A null or empty type adds no VIDEO_TYPE key.
        if (videoType != null && !TextUtils.isEmpty(videoType)) {
            bundle.putString(EventProperty.VIDEO_TYPE, videoType);
        }

        return bundle;
    }

    @Nullable
    public static Bundle buildHospitalityOverviewScreenBundle(@Nullable MatchDataModel matchData,
                                                              @Nullable String financialPartnerName) {
        // Returns null when either input is missing, and callers must handle that.
        if (matchData == null || financialPartnerName == null) {
            return null;
        }

        TeamDataModel homeTeam = matchData.getHomeTeam();
        TeamDataModel awayTeam = matchData.getAwayTeam();

        Bundle bundle = new Bundle();
        addMatchIdToBundle(bundle, matchData.getId());
        addMatchNameToBundle(bundle, homeTeam.getDisplayName(), awayTeam.getDisplayName(), TrackingNamingHelper.SEPARATOR);
        // The status enum's constant name is stored as-is, without any case change.
        addMatchStatusToBundle(bundle, matchData.getStatus().name());
        addSponsorName(bundle, financialPartnerName);

        return bundle;
    }

    @NonNull
    public static Bundle buildStatistiscDetailedScreenNameBundle(@NonNull CompetitionPhaseModel phaseModel, @NonNull String selectedStatistic) {
        Bundle bundle = new Bundle();
        // QUALIFYING becomes "qualifying", TOURNAMENT becomes "tournament", and any other phase
        // becomes "all".
        bundle.putString(ScreenProperty.COMPETITION_PHASE, TrackingUtil.getCompetitionPhaseTrackingValue(phaseModel));
        // Locale.ROOT gives the same value whatever the device locale.
        bundle.putString(ScreenProperty.STATS_TYPE, selectedStatistic.toLowerCase(Locale.ROOT));
        return bundle;
    }
}
