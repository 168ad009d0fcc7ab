/*
 * Models every card the overview list can show as one closed hierarchy. Each subclass hands a
 * fixed OverviewViewType to the Card constructor, so whoever draws the list can pick a layout from
 * overviewViewType alone, and a `when` over Card can be exhaustive. The cards only hold ready-made
 * text and data and do no work of their own. LeagueCard, MDStatusCard and MDScoreGraph also carry
 * the Store.
 */
package com.bradara.gaminghub.uclfantasy.business.domain.overview

import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.PlayerDetail
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.gaminghub.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.gaminghub.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.gaminghub.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.gaminghub.uclfantasy.framework.StatItem

/**
 * One card of the overview list. Each kind fixes the view type the list shows it with. The cards
 * are built by [GamerCardStringToOverviewCards]; the names the card holders read stand beside the
 * names they are built with.
 */
sealed class Card(val overviewViewType: OverviewViewType) {

    /**
     * Holds the whole Sponsor, which the banner reads through Sponsor's own imageUrl, hyperLink
     * and backgroundColor accessors.
     */
    data class SponsorBannerCard(val sponsor: Sponsor) : Card(OverviewViewType.SPONSOR_BANNER)

    /**
     * Carries only an ad unit id string; no other ad data lives on the card.
     */
    data class AdBanner(val adUnitId: String) : Card(OverviewViewType.Ad_BANNER)

    /**
     * A single shared instance with no data, so any two editorial cards in a list are the same
     * object.
     */
    object EditorialCard : Card(OverviewViewType.EDITORIAL)

    /**
     * These three cards each hold only a title; they are told apart by their view type alone.
     */
    data class UCLMatchesCard(val title: String) : Card(OverviewViewType.UCL_APP_MATCHES)

    data class UCLRulesCard(val title: String) : Card(OverviewViewType.UCL_APP_RULES)

    data class UCLSettingsCard(val title: String) : Card(OverviewViewType.UCL_APP_SETTINGS)

    /**
     * persistKey and version are plain strings kept with the card; nothing here records whether
     * the card was dismissed.
     */
    data class DismissibleCard(
        val headerText: String,
        val descriptionText: String,
        val buttonText: String,
        val buttonEnabled: Boolean,
        val isDismissible: Boolean,
        val isUrgent: Boolean,
        val buttonInApp: Boolean,
        val buttonRedirectDismiss: Boolean,
        val buttonRedirectPage: String?,
        val buttonRedirectLink: String?,
        val buttonRedirectLinkName: String,
        val persistKey: String,
        val version: String
    ) : Card(OverviewViewType.DISMISSIBLE) {
        /**
         * Body aliases like these are set once from the constructor values. They stay out of
         * equals, hashCode and toString, and copy() sets them again because it runs the
         * constructor.
         */
        val title: String = headerText
        val desc: String = descriptionText
        val hasButton: Boolean = buttonEnabled
    }

    /**
     * players may be null here, unlike LiveTeamCard's livePlayers; type is a nullable string, not
     * a TeamCardEnum.
     */
    data class ManageTeamCard(
        val title: String,
        val ctaText: String,
        val deadlineLabel: String,
        val deadlineDate: String,
        val relativeTimeLabel: String,
        val players: List<PlayerDetail>?,
        val type: String?,
        val teamNeedsYou: String,
        val gameday: Int,
        val days: String,
        val hours: String,
        val minutes: String,
        val day: String,
        val hour: String,
        val minute: String
    ) : Card(OverviewViewType.MANAGE_TEAM)

    data class LiveTeamCard(
        val headerData: String,
        val viewLabel: String,
        val livePlayers: List<PlayerDetail>,
        val timeForCalculationMessageEnabled: Boolean,
        val ptsCalculationLabel: String,
        val inProgressLabel: String,
        val totalPointsText: String?,
        val gameday: Int,
        val trCode: String?
    ) : Card(OverviewViewType.LIVE_TEAM) {
        /**
         * Each alias below reads one constructor value under the name the holder uses, e.g. mdId
         * is gameday and utCode is trCode.
         */
        val playerInActionLabel: String = headerData
        val pts: String? = totalPointsText
        val playingPlayersList: List<PlayerDetail> = livePlayers
        val buttonText: String = viewLabel
        val mdId: Int = gameday
        val utCode: String? = trCode
        /** The matches are over and the points are being calculated. */
        val isMatchPosted: Boolean = timeForCalculationMessageEnabled
        val pointCalculationTrans: String = ptsCalculationLabel
        val pointCalcInProgressTrans: String = inProgressLabel
    }

    /**
     * topPerformerPlayer is null whenever gamerCardPlayerDetail is.
     */
    data class TopPerformerCard(
        val gamerCardPlayerDetail: PlayerDetail?,
        val livePoints: Int,
        val matchDay: Int,
        val yourTeam: String,
        val topPerformer: String,
        val viewTeam: String,
        val ptsCalcInProgg: String,
        val inProg: String,
        val ptsCount: String,
        val noplayerinplaytoday: String,
        val utCode: String?
    ) : Card(OverviewViewType.TOP_PERFORMER) {
        val topPerformerPlayer: PlayerDetail? = gamerCardPlayerDetail
        /**
         * Copies livePoints, not the player's own overallpoints field, so the shown total is
         * whatever live score was passed in.
         */
        val overallPoints: Int = livePoints
        val mdId: Int = matchDay
        val yourTeamText: String = yourTeam
        val topPerformerText: String = topPerformer
        val viewTeamText: String = viewTeam
        val ptsCalcInProggText: String = ptsCalcInProgg
        val inProgText: String = inProg
        val ptsText: String = ptsCount
        val noPlayerInPlayTodayText: String = noplayerinplaytoday
    }

    /**
     * Because store is a constructor parameter of a data class, it takes part in this card's
     * equals and hashCode.
     */
    data class LeagueCard(
        val leagueItems: List<LeagueItem>,
        val trEot: GamerCardStringToOverviewCards.TrEot?,
        val leagueTitle: String,
        val viewLeagueBtnText: String,
        val store: Store
    ) : Card(OverviewViewType.LEAGUE)

    /**
     * ptFixtureMDId and isEot are passed in as they are; the card derives nothing from them.
     */
    data class MDStatusCard(
        val title: String,
        val totPoints: String,
        val totPointsSupportingText: String,
        val scoreData: List<ScoreData>,
        val ptFixtureMDId: Int,
        val isEot: Boolean,
        val store: Store
    ) : Card(OverviewViewType.MDSTATUS)

    data class SeasonScoreCard(
        val title: String,
        val totPoints: String,
        val totPointsSupportingText: String,
        val scoreData: List<ScoreData>,
        val viewPtsBtnText: String,
        val isEot: Boolean
    ) : Card(OverviewViewType.SEASON_POINTS)

    /**
     * Both lists are StatItem series, one for the user's match-day points and one for the
     * averages.
     */
    data class MDScoreGraph(
        val store: Store,
        val allMdPoints: List<StatItem>,
        val avgMdPoints: List<StatItem>
    ) : Card(OverviewViewType.AVERAGE_MD_SCORE_GRAPH)

    data class TotalPointAndGlobalRankCard(
        val teamName: String,
        val totalPoints: String,
        val globalRank: String,
        val globalRankPercentile: Double,
        val pointsTrend: Int,
        val pointsTrendDirection: TrendEnum,
        val averageMdPoints: Double
    ) : Card(OverviewViewType.TOTAL_PTS_GLOBAL_RANK) {
        /**
         * title is the team name, not a translated heading.
         */
        val title: String = teamName
        val totalPts: String = totalPoints
        /** The top percentage of all players the user's rank is in. */
        val top: Double = globalRankPercentile
        /**
         * The average comes as a Double; rounding and formatting are left to whoever shows it.
         */
        val averagePts: Double = averageMdPoints
        /**
         * globalRankTrend comes from pointsTrendDirection and rankFluctuation from pointsTrend, so
         * the rank trend shown is the points trend the card was built with.
         */
        val globalRankTrend: TrendEnum = pointsTrendDirection
        val rankFluctuation: Int = pointsTrend
    }

    /**
     * gameDayId is kept with the players, and each POTMPlayer also carries its own mdId.
     */
    data class PlayerOfTheMatchCard(
        val title: String,
        val subTitle: String,
        val seePreviousWinners: String,
        val players: List<POTMPlayer>,
        val gameDayId: Int
    ) : Card(OverviewViewType.PLAYER_OF_THE_MATCH_CARD)

    data class StatsCarouselCard(
        val cards: List<SeasonStats>,
        val matchDay: Int
    ) : Card(OverviewViewType.SEASON_STATS) {
        /**
         * seasonStats points to the very same list as cards; no copy is made.
         */
        val seasonStats: List<SeasonStats> = cards
    }

    data class NotificationMessageCard(
        val desc: String,
        val buttonText: String
    ) : Card(OverviewViewType.NOTIFICATION_MESSAGE_CARD)

    data class EotLoginCard(
        val heading: String,
        val description: String,
        val btnText: String?,
        val userState: EotUserState,
        val matchDay: Int,
        val trScenarioCode: String,
        val imgUrl: String?
    ) : Card(OverviewViewType.EOTCardType) {
        /**
         * buttonText stays nullable like btnText, while trCode is a non-null String.
         */
        val title: String = heading
        val desc: String = description
        val buttonText: String? = btnText
        val state: EotUserState = userState
        val mdId: Int = matchDay
        val trCode: String = trScenarioCode
        val bgImageUri: String? = imgUrl
    }

    data class EotPromoSlider(
        val sliderData: List<EotSliderUiModel>,
        val title: String
    ) : Card(OverviewViewType.EOT_PROMO_SLIDER)

    data class EotDreamTeam(val dreamTeamSemUrl: String) : Card(OverviewViewType.EOT_DREAM_TEAM) {
        /**
         * url returns dreamTeamSemUrl unchanged.
         */
        val url: String = dreamTeamSemUrl
    }
}
