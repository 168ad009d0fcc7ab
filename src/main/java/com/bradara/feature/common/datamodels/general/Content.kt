package com.bradara.feature.common.datamodels.general

import com.bradara.android.core.api.settings.model.InfoPrompt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The settings of one content (feature) of a competition. Nearly every field is optional, so one
 * shape holds the settings of any content type; each screen reads the fields of its own type.
 */
@JsonClass(generateAdapter = true)
data class Content(
    val type: CoreContent.Type? = null,
    val enabled: Boolean? = null,
    val gender: List<Gender> = emptyList(),
    val sponsors: List<String>? = null,
    val allowedCompetitions: List<String>? = null,
    val allowedTheme: String? = null,
    val shouldShowCompetitionBadge: Boolean? = false,
    val tabs: List<RemoteSettingsTab>? = null,
    val webLink: Map<Language, String>? = null,
    val relevancyClientId: String? = null,
    val relevancyFeedId: String? = null,
    val infoPrompt: InfoPrompt? = null,
    val videoPlaylistKind: String? = null,
    val articleTag: String? = null,
    override val legalTextEnabled: Boolean? = null,
    override val legalText: String? = null,
    val competitionPhase: String? = null,
    val additionalCompetitionPhases: List<String>? = null,
    val activePhase: String? = null,
    val competitionGroup: String? = null,
    val editorsPickTag: String? = null,
    val popularMatchesTag: String? = null,
    val classicGamesTag: String? = null,
    val bestMemoriesTag: String? = null,
    val audioShowLiveArticleTag: String? = null,
    val liveTitle: String? = null,
    val backgroundImageUrlFormat: String? = null,
    /**
     * The team badge background URL format by season year, then by phase ("defaultYear" and
     * "defaultPhase" are the fallbacks).
     */
    val teamBadgeUrlFormat: Map<String, Map<String, String>?>? = null,
    val shareUrlFormat: String? = null,
    val trophyArticleTag: String? = null,
    val statsToDisplay: RSStatsHubConfig? = null,
    val hideAllTeamsFilter: Boolean? = null,
    val displayAllTeamsGrouping: Boolean? = null,
    val supportedLanguages: List<String>? = null,
    val fallbackLanguage: String? = null,
    val gameId: String? = null,
    val isFullVersion: Boolean? = null,
    val mapSettings: MapSettings? = null,
    val hostCities: List<EventCompanionCityDefinition>? = null,
    val faqsArticleTag: String? = null,
    val isTargetedMessageEnabled: Boolean? = null,
    val headerArticleTag: String? = null,
    val infoArticleTag: String? = null,
    val goodToKnowArticleTag: String? = null,
    val keyStepsArticleTag: String? = null,
    val keyStepsActiveStepId: String? = null,
    val shouldShowKeyStepsDisclaimer: Boolean? = null,
    val officialTicketsArticleTag: String? = null,
    val ticketCategoriesLink: String? = null,
    val yourTeamsArticleTag: String? = null,
    val yourTeamsRelevantRoundIndex: Int? = null,
    /**
     * Phases whose standings are loaded as competitions of their own, each by a request of its
     * own.
     */
    val phasesAsCompetitions: List<String>? = null,
    val targetedMessageHost: EventCompanionTargetedMessage? = null,
    val targetedMessageFinalist: EventCompanionTargetedMessage? = null,
    @Json(name = "displayRankingPosition") val showRankingPosition: Boolean? = null,
    val hideAllStandingsFilter: Boolean? = null,
    /** The colour of each team, e.g. for the goal celebration. */
    val colors: List<TeamColor>? = null,
    /** Player image URL with {competitionId}, {season} and {playerId} to fill in. */
    val playerImageUrlFormat: String? = null,
    val shouldShowMatchCardLiveUpdatesIndicator: Boolean? = null,
    /** The season years the content may show; null leaves it to the current season. */
    val allowedSeasons: List<String>? = null,
    /** Draws whose theme phase differs from the one the draw names. */
    val drawExceptionsMapping: List<DrawExceptions>? = null,
    val freeTravelConditionsArticleTag: String? = null,
    /** GDPR content: the tags of the privacy policy and the terms and conditions articles. */
    val privacyPolicyTag: String? = null,
    val termsAndConditionsTag: String? = null,
    /** Names (keys of the advertisement sponsors) of the sponsors shown in the sponsor row. */
    val srpSponsors: List<String>? = null,
    /** How many of the sponsor row's sponsors the first row shows. */
    val srpRowCount: Int? = null,
    /** Team suspension content: the ids of the suspended teams. */
    val teamIds: List<String> = emptyList(),
    /** Team suspension content: the message about the suspension by language name. */
    val suspendedMessage: Map<String, String> = emptyMap(),
    /** Matches/draws content: whether the round names are shown. */
    val displayRoundsName: Boolean? = null,
    /** Draw content: the video ad shown before the draw's video. */
    val videoAdPreroll: VideoAdPreroll? = null,
    /** Live blog content: the dates from which matches and draws have the Eidos live blog. */
    val eidosLiveblogStartingDate: Date? = null,
    val eidosDrawLiveblogStartingDate: Date? = null,
    /** Ticket holder content: the URL of the ticket tag definitions. */
    val tagDefinitionsUrl: String? = null,
    /** Ticketing content: whether ticket links open in the system browser instead of the app's. */
    val openUrlsExternally: Boolean? = null,
    /** Draw content: the round modes whose draws the cards show. */
    val enabledRoundModes: List<DrawRoundMode>? = null,
    /** Competition winner content: the subtitle of the winner card. */
    val competitionWinnerTitle_2: String? = null,
    /** Poll games content: the goal-of-the-tournament prize panel and its article by language. */
    val isGOTTPrizeFeatureEnabled: Boolean? = null,
    val articleTagForGottPrize: String? = null,
    val supportedLanguagesForGottPrize: List<String>? = null,
    /** Draw content: the league of each draw pot and of each result group, by their ids. */
    val potIdsLeagueIdsMap: Map<String, String>? = null,
    val resultGroupIdLeagueIdMap: Map<String, String>? = null,
    /** Event companion content: the Eidos section of the host city's festival article. */
    val eventsSectionType: String? = null,
    /** Matches and draws content: whether a group-stage match's round label leaves out its group. */
    val hideGroupName: Boolean? = null,
    /** Article detail content: the sponsor names (advertisement sponsor keys) by article id. */
    val articleSponsor: Map<String, List<String>>? = null,
    /** Top tip content: the phases in which the tips' levels take their colours and image. */
    val allowedPhases: List<String>? = null,
    /** Top tip content: the colours of the tips of each level. */
    val level1: TopTipLevel? = null,
    val level2: TopTipLevel? = null,
    val level3: TopTipLevel? = null,
    /** Store content: the link that opens in the device's browser instead of the web link. */
    val openInDeviceBrowser: String? = null,
) : CoreContent, com.bradara.android.core.api.settings.model.CoreContent, Validatable {

    /**
     * A ranking position is shown only where the settings ask for it.
     */
    fun displayRankingPosition(): Boolean = showRankingPosition == true

    /**
     * Settings of a type this app does not know are left out.
     */
    override fun isValid(): Boolean = type != null

    /** The text and background colours (as "#rrggbb") of a level of top tips. */
    @JsonClass(generateAdapter = true)
    data class TopTipLevel(
        val textColor: String? = null,
        val backgroundColor: String? = null,
    )

    enum class DrawRoundMode {
        GROUP,
        KNOCK_OUT,
        FINAL,
    }
}
