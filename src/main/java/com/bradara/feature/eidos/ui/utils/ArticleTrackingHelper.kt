/*
 * Builds screen-tracking definitions for article detail screens from navigation params, a
 * competition parameter, an optional sponsored label and the loaded Article. The injected helper
 * owns one Screen instance, and Screen.createArticleTracking does the real work. Event companion
 * guide spectator sections are resolved first into their own definition. Otherwise the article's
 * tag is matched against remote-settings content to choose topscorer, ticketing, about or GDPR
 * variants, and a Bundle of article properties is attached. buildNewsTracking turns a competition
 * and article key straight into a news screen name string using the same TrackingConfig.
 */
package com.bradara.feature.eidos.ui.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ArticleTrackingData
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingKey
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.features.eidos.api.models.legacy.Article
import com.bradara.android.core.rest.model.article.ContentRelation
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt-injected entry point; the Context parameter is accepted here but not stored or passed on.
 */
class ArticleTrackingHelper @Inject constructor(
    @ApplicationContext context: Context,
    trackingConfig: TrackingConfig,
    competitionGetterHelper: CompetitionGetterHelper,
    competitionFallbacks: ICompetitionFallbacks,
    rsRepository: RSRepository,
) {

    private val trackingConfig: TrackingConfig = trackingConfig
    /**
     * Built once per helper and shares the injected TrackingConfig, competition helpers and
     * remote-settings repository.
     */
    val screen = Screen(competitionGetterHelper, competitionFallbacks, trackingConfig, rsRepository)

    companion object {}

    class Screen(
        private val competitionGetter: CompetitionGetterHelper,
        private val competitionFallbacks: ICompetitionFallbacks,
        trackingConfig: TrackingConfig,
        private val rsRepository: RSRepository,
    ) {

        private val trackingConfig: TrackingConfig = trackingConfig

        /**
         * Returns null when params are missing or ask to skip child screen tracking; otherwise
         * always returns a definition, either the event-guide one or the general article one.
         */
        fun createArticleTracking(
            params: ArticleDetailParams?,
            competitionParam: String,
            sponsoredContentLabel: String?,
            articleData: Article,
        ): ScreenTrackingDefinition? {
            if (params == null || params.skipChildScreenTracking) return null
            val articleTrackingData = params.articleTrackingData
            if (articleTrackingData != null) {
                val competition = competitionGetter.getCompetition(competitionParam)
                // Used as an expression with no else branch, so each ArticleTrackingData subtype
                // must have a branch here; a new subtype will not compile until one is added.
                val articleEventCompanionTrackingData = when (articleTrackingData) {
                    is ArticleTrackingData.EventCompanionGuide -> articleTrackingData
                }
                val pageSection = articleEventCompanionTrackingData.pageSection
                // Spectator sections of the event guide map to (screen key part, inner page sub type)
                val pair = if (pageSection != null && pageSection.startsWith("Spectator/")) {
                    // For example "Spectator/Festival" loses its prefix, becomes "Festival", and
                    // maps to ("fan-festival", "festival"); an unknown suffix yields null.
                    when (pageSection.removePrefix("Spectator/")) {
                        "Travel" -> Pair("transport-and-travel", "trip")
                        "GettingToTheStadium" -> Pair("getting-there", "trip")
                        "Prepping" -> Pair("matchday-prep", "trip")
                        "StadiumRules" -> Pair("stadium", "stadium")
                        "Festival" -> Pair("fan-festival", "festival")
                        "Discover" -> Pair("host-city", "host city")
                        "FanZone" -> Pair("community", "community")
                        "Accessibility" -> Pair("accessibility", "stadium")
                        else -> null
                    }
                } else {
                    null
                }
                // With no mapped section, the competition fetched above is discarded and control
                // falls through to the general tag-based path below.
                if (pair != null) {
                    val contentType = CoreContent.Type.EVENT_COMPANION
                    // Yields "event-guide/<activeCityName>/<section key>/<stadiumPostfix>", e.g.
                    // the Travel section gives
                    // "event-guide/<city>/transport-and-travel/<postfix>".
                    val screenKey = buildString {
                        append("event-guide/")
                        append(articleEventCompanionTrackingData.activeCityName)
                        append("/")
                        append(pair.first)
                        append("/")
                        append(articleEventCompanionTrackingData.stadiumPostfix)
                    }
                    // Unlike the general path, this definition sets no extra Bundle and no
                    // competition code, relying on the constructor's defaults.
                    return ScreenTrackingDefinition(
                        pageType = "article",
                        innerPageSubType = pair.second,
                        contentSection2 = "spectators",
                        contentSection3 = "eventguide",
                        screenContentType = contentType,
                        competition = competition,
                        screenNameSuffix = screenKey,
                    )
                }
            }

            val tag = params.tag
            val rsTournaments =
                rsRepository.getContentByType2(CoreContent.Type.TOPSCORER, competitionParam)
            val topscorerTagFromRs = rsTournaments?.trophyArticleTag
            // False whenever either the tag or the remote-settings trophy tag is absent.
            val topScorerPageFlag = if (tag != null && topscorerTagFromRs != null) {
                tag.contains(topscorerTagFromRs)
            } else {
                false
            }

            val aboutCompetitionTag =
                rsRepository.getContentByType2(CoreContent.Type.ABOUT_COMPETITION, competitionParam)?.articleTag
            val aboutAppTag =
                rsRepository.getContentByType2(CoreContent.Type.ABOUT_APP, competitionParam)?.articleTag
            // True if the tag contains either the about-competition tag or the about-app tag; each
            // side is skipped when its remote value is null.
            val aboutPageFlag = if (tag != null) {
                (aboutCompetitionTag != null && tag.contains(aboutCompetitionTag)) ||
                        (aboutAppTag != null && tag.contains(aboutAppTag))
            } else {
                false
            }

            val ticketingArticleTagFromRs =
                rsRepository.getContentByType2(CoreContent.Type.TICKETS, competitionParam)?.articleTag
            val ticketingPageFlag = if (tag != null && ticketingArticleTagFromRs != null) {
                tag.contains(ticketingArticleTagFromRs)
            } else {
                false
            }

            // Only ticketing articles are tracked with the "storytelling" page type.
            val pageType =
                if (ticketingPageFlag) "storytelling" else "article"
            // Precedence is topscorer, ticketing, sponsored, about, then the article's own
            // subtype. An article matching the topscorer tag and carrying a sponsor label still
            // gets "topscorer".
            val innerPageSubType = when {
                topScorerPageFlag -> "topscorer"
                ticketingPageFlag -> "ticketing"
                sponsoredContentLabel != null -> "Sponsored - $sponsoredContentLabel"
                aboutPageFlag -> "about"
                else -> articleData.pageSubType.orEmpty()
            }

            // When GDPR content or its tag is missing, the comparison value becomes an empty
            // string.
            val termsAndConditionsTagFromRs =
                rsRepository.getContentByType2(CoreContent.Type.GDPR, competitionParam)?.termsAndConditionsTag
                    ?: ""
            val privacyPolicyTagFromRs =
                rsRepository.getContentByType2(CoreContent.Type.GDPR, competitionParam)?.privacyPolicyTag ?: ""
            // Exact equality, unlike the contains checks used for the other flags.
            val isGPDRtrackingScreen =
                tag == termsAndConditionsTagFromRs || tag == privacyPolicyTagFromRs

            // GDPR screens ignore competitionParam and use the fallback competition.
            val competition = if (isGPDRtrackingScreen)
                competitionFallbacks.getFallbackCompetition()
            else
                competitionGetter.getCompetition(competitionParam)
            val screenContentType = if (isGPDRtrackingScreen) CoreContent.Type.GDPR else null
            // Order here is topscorer, about, ticketing, so a tag matching both about and
            // ticketing gets innerPageSubType "ticketing" but screen key "about/". A plain article
            // with key "abc" gives "news/abc/".
            val screenKey = when {
                topScorerPageFlag -> "topscorer/trophy/"
                aboutPageFlag -> "about/"
                ticketingPageFlag -> "ticketing/"
                else -> buildString {
                    append("news/")
                    append(articleData.key)
                    append("/")
                }
            }
            val contentSection2 = when {
                topScorerPageFlag -> "topscorer"
                aboutPageFlag -> "about"
                ticketingPageFlag -> "ticketing"
                else -> null
            }
            // Only topscorer pages set a third content section.
            val contentSection3 = when {
                topScorerPageFlag -> "trophy"
                else -> null
            }

            // Topscorer pages get only a partners bundle, and only when sponsored; every other
            // page gets the full article property bundle.
            val articleTrackingBundle = when {
                topScorerPageFlag -> {
                    if (sponsoredContentLabel == null) {
                        null
                    } else {
                        TrackingUtil.createPartnersBundle(sponsoredContentLabel)
                    }
                }

                else -> {
                    val childTitle = articleData.title.htmlToTrimmedText()
                    val masterId: String?
                    val articleType: String
                    // A null or empty parentId marks a master article whose master id is its own
                    // id; otherwise it is a child and the parent id becomes the master id, e.g. id
                    // "7", parent "3" gives master "3", type "Child".
                    if (TextUtils.isEmpty(articleData.parentId)) {
                        masterId = articleData.id
                        articleType = "Master"
                    } else {
                        masterId = articleData.parentId
                        articleType = "Child"
                    }
                    val articleChildId: String? = articleData.id

                    Bundle().apply {
                        putString(
                            TrackingKey.ScreenProperty.ARTICLE_CHILD_ID.parameterKey,
                            articleChildId
                        )

                        putString(
                            TrackingKey.ScreenProperty.ARTICLE_MASTER_ID.parameterKey,
                            masterId
                        )

                        putString(
                            TrackingKey.ScreenProperty.ARTICLE_TYPE.parameterKey,
                            articleType
                        )
                        putString(
                            TrackingKey.ScreenProperty.ARTICLE_CHILD_TITLE.parameterKey,
                            childTitle
                        )

                        articleData.publicationDate?.let {
                            // A new formatter is built per call because SimpleDateFormat is not
                            // thread-safe. "dd" pads the day, so the 5th prints as "05".
                            val simpleDateFormat = SimpleDateFormat(
                                "yyyy-MM-dd'T'HH:mm:ss.SSS'0000'ZZZZZ",
                                Locale.ENGLISH
                            )
                            val publicationDate = simpleDateFormat.format(it)
                            putString(TrackingKey.ScreenProperty.PUBLICATION_DATE.parameterKey, publicationDate)
                        }

                        if (!TextUtils.isEmpty(articleData.pageSubType)) {
                            putString(TrackingKey.ScreenProperty.PAGE_SUB_TYPE.parameterKey, articleData.pageSubType)
                        }

                        // Copies content sections from whatever screen the global tracker holds as
                        // current at call time; each key is written only when its value is
                        // non-empty.
                        val currentScreen = GlobalTrackerHelper.currentScreen
                        currentScreen?.let { screen ->
                            if (!TextUtils.isEmpty(screen.contentSection2)) {
                                putString(
                                    TrackingKey.ScreenProperty.CONTENT_SECTION_2.parameterKey,
                                    screen.contentSection2
                                )
                            }
                            if (!TextUtils.isEmpty(screen.contentSection3)) {
                                putString(
                                    TrackingKey.ScreenProperty.CONTENT_SECTION_3.parameterKey,
                                    screen.contentSection3
                                )
                            }
                        }

                        // Only relations of type TEAM contribute; their ids are handed to
                        // TrackingUtil to store in the bundle.
                        val teamRelations = ContentRelation.filter(articleData.relations, ContentRelation.Type.TEAM)
                        val teams = teamRelations.map { it.id }
                        TrackingUtil.putTeamIds(this, teams)
                        // The single competition id is wrapped in a one-element list, and the
                        // ticketing flag is passed along with it.
                        articleData.competitionId?.let {
                            TrackingUtil.putCompetitionIds(this, listOf(it), ticketingPageFlag)
                        }

                        articleData.partners?.let {
                            putString(TrackingKey.ScreenProperty.PARTNERS.parameterKey, it)
                        }
                    }
                }
            }
            // Guarantees a non-null bundle so the page language can be added even when the
            // topscorer branch produced null.
            val extraParams = articleTrackingBundle ?: Bundle()
            articleData.language?.let {
                TrackingUtil.putPageLanguage(extraParams, it)
            }
            // Lowercased code, or null when no competition was found.
            val competitionCode = competition?.competitionCode?.lowercase()
            // Arguments are positional, so their order must match the ScreenTrackingDefinition
            // constructor exactly.
            return ScreenTrackingDefinition(
                pageType,
                innerPageSubType,
                contentSection2,
                contentSection3,
                competitionCode,
                true,
                screenContentType,
                competition,
                screenKey,
                extraParams
            )
        }
    }

    /**
     * Produces the same "news/<key>/" suffix as the general article path, with an empty inner sub
     * type, and resolves it to a screen name using the outer helper's TrackingConfig.
     */
    fun buildNewsTracking(competition: Competition, articleKey: String): String =
        ScreenTrackingDefinition(
            pageType = "article",
            innerPageSubType = "",
            competition = competition,
            screenNameSuffix = "news/$articleKey/",
        ).buildScreenName(trackingConfig)


    val sponsor = Sponsor()

    val share = Share()

    class Sponsor

    class Share

}
