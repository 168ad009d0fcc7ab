/*
 * Reports to analytics that the home-feed card at a given list position has been seen. It reads
 * the view model's current cards state and picks the card at that index. A sponsors footer card is
 * reported as a list of sponsor creatives, and the method stops there. Every other card type is
 * mapped in one `when` to a `CardTrackingModel`, either through the HomeFeedCardsTracking and
 * EidosCardsTracking factories or by building one inline. When a model results, its name prefix is
 * reported as a sponsor creative and the card is sent as a single-item list; a locked feed video
 * also gets a global impression.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.tracking.SponsorTrackingHelper
import com.bradara.feature.core.tracking.TrackingNamingHelper
import com.bradara.feature.core.tracking.card.CardTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.draw.ext.toStatusEnum
import com.bradara.feature.eidos.tracking.EidosCardsTracking
import com.bradara.feature.homefeed.presentation.utils.HomeFeedCardsTracking
import com.bradara.feature.homefeed.ui.models.AudioShowCardUiModel
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel
import com.bradara.feature.homefeed.ui.models.CompetitionWinnerUiModel
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.GamingRailUiModel
import com.bradara.feature.homefeed.ui.models.HFAllMatchesCardUiModel
import com.bradara.feature.homefeed.ui.models.HFArticleCardUiModel
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.homefeed.ui.models.HFVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.LeaderboardUiModel
import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel
import com.bradara.feature.homefeed.ui.models.PollgamesCardUiModel
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel
import com.bradara.feature.homefeed.ui.models.SignupCardUiModel
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsoredVideoCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsorsCardUiModel
import com.bradara.feature.homefeed.ui.models.TicketingCardUiModel
import com.bradara.feature.homefeed.ui.models.TopPerformersCardUiModel
import com.bradara.feature.homefeed.ui.models.TopScorerCardUiModel
import com.bradara.feature.homefeed.ui.models.VideoStreamCardUiModel
import com.bradara.feature.homefeed.ui.models.WebViewCardUiModel
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.pollgames.ui.models.PollInfo

/**
 * Holds one view model and one index per use. The cards are read only when run is called, so the
 * position must match the cards list as it stands at that moment.
 */
internal class PositionSeenAction(
    private val viewModel: HomeFeedV2ViewModel,
    private val position: Int,
) {
    fun run() {
        // Tracking happens only in the Success state; while loading or on error, run returns and
        // reports nothing.
        val cards =
            (viewModel.cardsState.value as? UIState.Success)
                ?.data
                ?.cards ?: return
        // An index outside the list, for example one left over after the list shrank, returns
        // quietly instead of throwing.
        val card = cards.getOrNull(position) ?: return

        val eventHelper = viewModel.cardsTracking

        // The sponsors card is handled before the brand lookup and returns here. Its entry in the
        // `when` below is therefore not reached from this method.
        if (card is SponsorsCardUiModel) {
            // Only local and global sponsors are reported for the footer
            val sponsors =
                eventHelper.sponsorService
                    .getSponsorsByTag(Sponsor.Tag.APP_HOME_FEED)
                    .filter { it.type == Sponsor.Type.LOCAL || it.type == Sponsor.Type.GLOBAL }
                    .mapTo(ArrayList()) { it.name }
            // All filtered names go out in one call under fixed "all-sponsors" and "footer"
            // labels, even when the filter leaves the list empty.
            SponsorTrackingHelper.trackSponsorCreatives("all-sponsors", "footer", sponsors)
            return
        }

        // Uses the card's relevancy competition id when there is one, otherwise the competition
        // selected in the switcher. The video, all-matches and match branches below read their
        // competition from the card directly instead.
        val brand = card.relevancyCompetition?.competitionId ?: eventHelper.competitionSwitcher.getCompetition().competitionId

        // A null result means this card type sends no card event, and everything inside the `let`
        // at the end is skipped.
        val trackingModel: CardTrackingModel? =
            when (card) {
                is DrawCardUiModel -> {
                    // The draw card's state is converted with toStatusEnum so the status is
                    // reported in enum form.
                    HomeFeedCardsTracking.createDrawCard(
                        competitionId = brand,
                        id = card.drawId,
                        status = card.drawCardData.state.toStatusEnum(),
                        index = position,
                    )
                }
                is PodcastCardUiModel -> {
                    HomeFeedCardsTracking.createPodcastCard(position, brand, card.id, card.title, null)
                }
                is AudioShowCardUiModel -> {
                    HomeFeedCardsTracking.createLiveAudioCard(position, brand, card.audioShowData.id, card.audioShowData.title, card.sponsorName)
                }
                is TopPerformersCardUiModel -> {
                    // statsKey is left null, so only the carousel item's type sets top performer
                    // cards apart.
                    HomeFeedCardsTracking.createStatsCard(brand, card.cardModel.statsCarouselItemData.type, statsKey = null, index = position)
                }
                is SignupCardUiModel -> {
                    eventHelper.createSignUpCard(
                        index = position,
                        competitionId = brand,
                    )
                }
                is BarometerEvolutionCardUiModel -> {
                    // No index is passed here, unlike most other branches; the sponsor name is
                    // used as the name prefix.
                    HomeFeedCardsTracking.createPlayerRankingCard(competitionId = brand, namePrefix = card.sponsorName)
                }
                is TopScorerCardUiModel -> {
                    HomeFeedCardsTracking.createTopScorerCard(competitionId = brand, namePrefix = null, index = position)
                }
                is CompetitionWinnerUiModel -> {
                    // No id is given, so the fixed name and category are all that identify a
                    // winner card.
                    CardTrackingModel
                        .Builder(null)
                        .aName("Winner card")
                        .aCategory("winner card")
                        .aIndex(position)
                        .aBrand(brand)
                        .build()
                }
                is SpectatorCardUiModel -> {
                    // aIndex(null) leaves the position out of spectator card events, and the
                    // variant is always "undefined".
                    CardTrackingModel
                        .Builder(null)
                        .aName("Not spectator - All cities card")
                        .aCategory("spectator")
                        .aVariant("undefined")
                        .aIndex(null)
                        .aBrand(brand)
                        .build()
                }
                is PollgamesCardUiModel -> {
                    val pollCard = card.pollCard
                    val pollInfo = pollCard.poll
                    // The `when` has no else branch, so every PollInfo.Type must appear here. For
                    // example, GOT is reported as "GOTW" and UNKNOWN as an empty name.
                    val variant =
                        when (pollInfo.type) {
                            PollInfo.Type.POTW -> "POTW"
                            PollInfo.Type.GOT -> "GOTW"
                            PollInfo.Type.UNKNOWN -> ""
                        }
                    // OPEN maps to "vote" and CLOSED to "closed". Any other status maps to
                    // "winner" if at least one nominee is flagged as a winner, and to an empty
                    // string otherwise.
                    val category =
                        when (pollInfo.status) {
                            PollInfo.Status.OPEN -> "vote"
                            PollInfo.Status.CLOSED -> "closed"
                            else -> {
                                val isWinner = pollCard.nominees.any { it.isWinner }
                                if (isWinner) "winner" else ""
                            }
                        }
                    // The local named variant becomes the model's name and category becomes its
                    // variant. The sponsor's tracking name, when present, is the name prefix that
                    // leads to a sponsor creative report below.
                    CardTrackingModel
                        .Builder(pollInfo.id)
                        .aName(variant)
                        .aCategory("sponsored card")
                        .aVariant(category)
                        .aIndex(position)
                        .aBrand(brand)
                        .aNamePrefix(pollInfo.sponsor?.trackingName)
                        .build()
                }
                is VideoStreamCardUiModel -> {
                    // Every video stream card is reported with the same fixed name and category.
                    CardTrackingModel
                        .Builder(null)
                        .aName("Opening ceremony")
                        .aCategory("sponsored card")
                        .aIndex(position)
                        .aBrand(brand)
                        .build()
                }
                is PromoCardUiModel -> {
                    // sponsorId becomes the name prefix, so a non-null value also triggers the
                    // branded-card sponsor creative event.
                    HomeFeedCardsTracking.createPromoCard(
                        competitionId = brand,
                        index = position,
                        title = card.title,
                        namePrefix = card.sponsorId,
                    )
                }
                is HFArticleCardUiModel -> {
                    val article = card.articleCardUiModel
                    // The article's subType is passed as scoreName and its sponsorName as
                    // assetName.
                    EidosCardsTracking.buildArticleCardTracking(
                        index = position,
                        competitionId = brand,
                        id = article.id,
                        title = article.title,
                        scoreName = article.subType,
                        assetName = article.sponsorName,
                    )
                }
                is HFVideoCardUiModel -> {
                    val video = card.videoCardUiModel
                    // Takes the competition from the card itself, not from the brand fallback
                    // computed above.
                    val competition = card.relevancyCompetition.competitionId
                    HomeFeedCardsTracking.createEidosCard(
                        videoId = video.id,
                        title = video.videoTitleModel.title,
                        isLocked = video.isLocked,
                        competition = competition,
                        subType = video.subType,
                        sponsorName = null,
                        index = position,
                    )
                }
                is SponsoredVideoCardUiModel -> {
                    val competition = card.relevancyCompetition.competitionId
                    // Sponsored videos are always reported as unlocked, and the card's section
                    // fills the sponsor name slot.
                    HomeFeedCardsTracking.createEidosCard(
                        videoId = card.id,
                        title = card.title,
                        isLocked = false,
                        competition = competition,
                        subType = card.subType,
                        sponsorName = card.section,
                        index = position,
                    )
                }
                is LeaderboardUiModel,
                is TicketingCardUiModel,
                is WebViewCardUiModel,
                is GamingRailUiModel,
                is SponsorsCardUiModel,
                -> {
                    // These card types send no card tracking event.
                    null
                }
                is HFAllMatchesCardUiModel -> {
                    val allMatches = card.allMatchesUiModel
                    // An empty localized competition name counts as missing, and then the card is
                    // not tracked.
                    val competitionName = card.relevancyCompetition.competitionNameForLang().ifEmpty { null }
                    if (competitionName == null) {
                        null
                    } else {
                        // This `return` leaves run entirely rather than only this branch; the
                        // result is the same, because nothing has been tracked yet.
                        val roundName = allMatches.roundName ?: return
                        // For example, competition "Cup" and round "Final" give "All matches - Cup
                        // - Final".
                        val name = "All matches - $competitionName - $roundName"
                        // The competition name serves as the model id, and the brand comes from
                        // card.competitionId instead of the brand fallback above.
                        CardTrackingModel
                            .Builder(competitionName)
                            .aName(name)
                            .aCategory("all matches")
                            .aIndex(position)
                            .aBrand(card.competitionId)
                            .build()
                    }
                }
                is HFMatchCardUiModel -> {
                    val unit = card.unitUiModel
                    val selectedEdition = unit.matchTeamData
                    val homeTeam = selectedEdition.homeTeam
                    val awayTeam = selectedEdition.awayTeam

                    // Team names are read only when both sides are MatchUnitTeamData; any other
                    // team data type sends nothing.
                    if (homeTeam is MatchUnitTeamData && awayTeam is MatchUnitTeamData) {
                        // A null mini-cards list counts the same as an empty one, so both produce
                        // a plain match card.
                        val hasMinicards = card.miniCardsUiModels?.isNotEmpty() == true
                        val matchId = unit.matchId
                        // This local shadows the outer brand, so match cards always use the card's
                        // own relevancy competition.
                        val brand = card.relevancyCompetition.competitionId
                        val homeTeamName = homeTeam.internationalName
                        val awayTeamName = awayTeam.internationalName

                        if (!hasMinicards) {
                            val matchName = TrackingNamingHelper.defaultMatchName(homeTeamName, awayTeamName)
                            CardTrackingModel
                                .Builder(matchId)
                                .aName(matchName)
                                .aCategory("match card")
                                .aIndex(position)
                                .aBrand(brand)
                                .build()
                        } else {
                            // When mini cards are present, the name is built with a "Match - "
                            // prefix and a " vs " separator between the team names, and the
                            // category changes to the grouped mini card one.
                            val matchName = TrackingNamingHelper.formatMatchName("Match - ", homeTeamName, awayTeamName, " vs ")
                            CardTrackingModel
                                .Builder(matchId)
                                .aName(matchName)
                                .aCategory("match grouped mini card")
                                .aIndex(position)
                                .aBrand(brand)
                                .build()
                        }
                    } else {
                        null
                    }
                }
            }
        // The order is: sponsor creative first (only with a name prefix), then the card list
        // event, then the impression for locked videos.
        trackingModel?.let {
            it.namePrefix?.let { namePrefix ->
                SponsorTrackingHelper.trackSponsorCreative(namePrefix, "branded-card", "card")
            }
            // The tracking key is rebuilt from the home feed definition on every call.
            CardTracker.trackSingleItemList(eventHelper.homeFeedTrackingDefinition.createTrackingDefinition().buildTrackingKey(), trackingModel)
            if (card is HFVideoCardUiModel && card.videoCardUiModel.isLocked) {
                // Only locked feed videos get this extra impression, keyed by the video id, title
                // and subtype. Sponsored videos never get it.
                GlobalTrackerHelper.Impression.trackImpression(card.videoCardUiModel.id, card.videoCardUiModel.videoTitleModel.title, card.videoCardUiModel.subType)
            }
        }
    }
}
