/*
 * Supplies the match and draw list data: it resolves which seasons of a competition may be shown,
 * loads match pages or a team's matches through MatchService, loads calendar days, and turns draws
 * into themed DrawItem cards. Most public methods are suspend functions that switch to the Default
 * dispatcher. Each remote result is read through blockingGetHandledFor with the current coroutine
 * scope, cast to the expected list type, and treated as empty when null. Invitee settings from the
 * competition switcher and the settings helper decide which matches and competition ids are kept.
 */
package com.bradara.android.core.ui.matches.data

import android.content.Context
import android.text.format.DateUtils
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.delegates.MatchDelegate
import com.bradara.android.core.api.match.MatchRepository
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.blockingGetHandledFor
import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.api.competition.model.Season
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.draw.DrawCardMapper
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIOptionalField
import com.bradara.feature.draw.api.repository.IDrawRepository
import com.bradara.feature.draw.theme.DrawThemeProvider
import com.bradara.feature.homefeed.presentation.utils.hasMatchingDrawRoundMode
import com.bradara.android.core.api.match.model.MatchCalendarDay
import com.bradara.feature.match.ui.match.data.DrawItem
import com.bradara.feature.match.ui.match.data.MatchItem
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject

class ItemRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    private val matchService: MatchService,
    private val settingsHelper: SettingsHelperV2,
    val compStructureRepo: CompetitionStructureRepository,
    val competitionSwitcher: CompetitionSwitcher,
    val rsRepository: RSRepository,
    private val drawRepository: IDrawRepository,
    private val drawThemeProvider: DrawThemeProvider,
) {
    /**
     * Every match card is built as CardType.S_PLUS, and the caller's index is passed through
     * unchanged to the mapper.
     */
    fun toMatchItem(matchWrapper: MatchWrapper, index: Int): MatchItem =
        matchUnitCompositionMapper.buildMatchItem(
            matchWrapper,
            index,
            cardType = CardType.S_PLUS
        )

    /**
     * Returns a new list that may be empty. With no configured years it holds at most the current
     * active season; otherwise it holds every fetched season whose year is configured.
     */
    suspend fun getAllowedSeasonsForCompetition(competitionId: String): List<Season> {
        val settings = settingsHelper.getContent(
            contentType = CoreContent.Type.MATCHES_DRAWS,
            competitionId = competitionId
        )

        val allowedSeasons = mutableListOf<Season>()

        // A null here covers both missing MATCHES_DRAWS settings and settings without
        // allowedSeasons; both fall back to the active season.
        when (val seasonYears = settings?.allowedSeasons) {
            null -> getCurrentSeason(competitionId)?.let {
                allowedSeasons.add(it)
            }

            else -> allowedSeasons.addAll(getSeasonsByYears(competitionId, seasonYears))
        }

        return allowedSeasons
    }

    /**
     * Picks the first fetched season that is ACTIVE and whose numeric competitionId equals the
     * parsed id, or null when none matches or the fetch yields null. The id must be numeric,
     * because toInt throws on other text.
     */
    private suspend fun getCurrentSeason(competitionId: String): Season? =
        withContext(Default) {
            ApiClient.getInstance().competitionDelegate.fetchCompetition(
                competitionId = competitionId,
            ).blockingGetHandledFor(this) as List<Season>?
        }?.firstOrNull { it.status == Season.Status.ACTIVE && it.competitionId == competitionId.toInt() }

    /**
     * Years are compared as exact strings with no status check, so configured ["2024","2025"]
     * keeps seasons of those two years whether or not they are active.
     */
    private suspend fun getSeasonsByYears(competitionId: String, seasonYears: List<String>): List<Season> =
        withContext(Default) {
            (ApiClient.getInstance().competitionDelegate.fetchCompetition(
                competitionId = competitionId,
            ).blockingGetHandledFor(this) as List<Season>?).orEmpty().filter { it.seasonYear in seasonYears }
        }

    /**
     * Only page 0 is requested and no page size is set here. Every resulting item gets index 0.
     */
    suspend fun getItemsForTeam(
        teamId: String,
        startDate: Date,
        endDate: Date,
        competitionIds: List<String>
    ): List<MatchItem> {
        // Offset of the default time zone from UTC, in hours
        val duration = TimeZone.getDefault().getOffset(Date().time) / DateUtils.HOUR_IN_MILLIS.toDouble()

        // The start and end dates are sent as epoch milliseconds and results are ordered
        // ascending.
        return withContext(Default) {
            (matchService.loadMatches(
                    context = context,
                    withErrorFallback = true,
                    matchQuery = MatchQuery.Builder().apply {
                        page = 0
                        this.teamId = teamId
                        fromDate = startDate.time
                        toDate = endDate.time
                        this.competitionIds = competitionIds.toTypedArray()
                        order = Order.ASC
                    }.build()
                ).blockingGetHandledFor(this) as List<MatchWrapper>?).orEmpty().map { toMatchItem(it, 0) }
        }
    }

    /**
     * Fetches one page of matches for the given competitions and maps each kept match with the
     * caller's index.
     */
    suspend fun getItems(
        page: Int,
        size: Int,
        startDate: Date,
        endDate: Date,
        competitionIds: List<String>,
        duration: Double,
        index: Int
    ): List<MatchItem> {
        return withContext(Default) {
            (matchService.loadMatches(
                    context = context,
                    withErrorFallback = true,
                    matchQuery = MatchQuery.Builder().apply {
                        this.page = page
                        // Asks for twice the requested size, so size 10 requests 20 matches per
                        // page.
                        pageSize(size * 2)
                        fromDate = startDate.time
                        toDate = endDate.time
                        this.competitionIds = competitionIds.toTypedArray()
                        order = Order.ASC
                    }.build()
                ).blockingGetHandledFor(this) as List<MatchWrapper>?).orEmpty().filter {
                // In the invitee's competition only the invitee team's matches are kept
                val invitee = competitionSwitcher.getCompetition().invitee
                // With an invitee of competition X and team 5, a match in X between teams 5 and 3
                // is kept, a match in X between 3 and 4 is dropped, and any match outside X is
                // kept. The switcher is queried again for each match.
                return@filter when (invitee) {
                    null -> true
                    else -> it.match.competitionId != invitee.competitionId || invitee.teamId == it.match.homeTeam.id || invitee.teamId == it.match.awayTeam.id
                }
            }.map { toMatchItem(it, index) }
        }
    }

    /**
     * Loads calendar days between the start and end strings, which are passed on unchanged, and
     * returns an empty list when the result is null.
     */
    suspend fun getPages(
        competitionIds: Array<out String>,
        start: String,
        end: String
    ): List<MatchCalendarDay> {
        return withContext(Default) {
            // Offset in hours at the current instant, including daylight saving: UTC+2 gives 2.0
            // and a UTC+5:30 zone gives 5.5.
            val duration = TimeZone.getDefault().getOffset(Date().time) / DateUtils.HOUR_IN_MILLIS.toDouble()
            val matchDelegate = MatchDelegate(context)
            // The spread copies competitionIds into a new array before the call.
            MatchRepository.loadMatchCalendar(
                context = matchDelegate.context,
                timeZoneOffset = duration,
                competitionIds = arrayOf(*competitionIds),
                fromDate = start,
                toDate = end,
            ).blockingGetHandledFor(coroutineScope = this) as List<MatchCalendarDay>? ?: emptyList()
        }
    }

    /**
     * Seasons are fetched one after another, so draws stay grouped in season order, each season's
     * draws in ascending order.
     */
    suspend fun getDrawItems(seasons: List<Season>): List<DrawItem> = withContext(Default) {
        val draws = mutableListOf<DrawAPIModel>()

        for (season in seasons) {
            draws += withContext(Default) {
                drawRepository.getDraws(
                    season.competitionId.toString(),
                    season.seasonYear,
                    DrawAPIOptionalField.values().toList(),
                    Order.ASC
                )
            }
        }

        val items = mutableListOf<DrawItem>()

        // A draw becomes a card only when hasMatchingDrawRoundMode accepts its distinct non-null
        // round modes; a draw without rounds passes an empty list.
        draws.forEach { draw ->
            val hasMatchingMode = hasMatchingDrawRoundMode(
                rsRepository = rsRepository,
                competitionId = draw.competitionId,
                drawModes = draw.rounds?.mapNotNull { round -> round.details?.mode }?.distinct().orEmpty()
            )

            if (hasMatchingMode) {
                // pageIndex is always -1 for draw cards. The background image falls back to 0 when
                // the resources give none. The phase name comes from the first group of the first
                // round's result, and otherwise from the first round's own details.
                items += DrawItem(
                    date = draw.date,
                    pageIndex = -1,
                    competitionId = draw.competitionId,
                    drawCardData = DrawCardMapper.toDrawCardData(draw),
                    seasonYear = draw.seasonYear,
                    cardBackgroundImageId = (drawThemeProvider.uiResourcesProvider
                        .getCompetitionResources(
                            competitionId = draw.competitionId,
                            stageId = draw.seasonYear,
                            phase = drawThemeProvider.resolveThemePhase(
                                competitionId = draw.competitionId,
                                drawId = draw.drawId,
                                phaseName = draw.rounds?.firstOrNull()?.result?.groups?.firstOrNull()?.details?.phase?.name ?: draw.rounds?.firstOrNull()?.details?.phase?.name
                            )
                        ) as CoreUiResources).drawCardBackgroundImageId() ?: 0,
                    competitionLabelUiModel = drawThemeProvider.buildCompetitionLabel(
                        competitionId = draw.competitionId,
                        drawId = draw.drawId,
                        language = draw.seasonYear,
                        phaseName = draw.rounds?.firstOrNull()?.result?.groups?.firstOrNull()?.details?.phase?.name ?: draw.rounds?.firstOrNull()?.details?.phase?.name,
                        isHome = false
                    ).copy(
                        shouldDisplayCompetitionLabel = settingsHelper.shouldShowMatchCompetitionBadge(competitionSwitcher.getCompetition().competitionId, draw.competitionId)
                    )
                )
            }
        }
        // Cards follow the order of the collected draws; rejected draws are simply skipped.
        items
    }


    /** The competition's own id, and its invitee's competition id when one is configured. */
    fun allowedCompetitionIds(competition: Competition): List<String> = CompetitionInviteeIdsMapper(this)(competition)

    /**
     * Maps a competition to its own id.
     */
    private object CompetitionIdMapper : (Competition) -> String {
        override fun invoke(value: Competition): String {
            return value.competitionId
        }
    }

    /**
     * Being nested, this mapper can read the outer repository's private settingsHelper.
     */
    private class CompetitionInviteeIdsMapper(private val itemRepository: ItemRepository) :
        (Competition) -> List<String> {
        override fun invoke(value: Competition): List<String> {
            // Settings are looked up for the competition that UefaCoreConfiguration finds in the
            // distribution for this id. The invitee is then read from that configuration, so
            // competition "1" with an invitee in competition "2" yields ["1","2"].
            val settings = itemRepository.settingsHelper.getCompetitionSettings(
                UefaCoreConfiguration.findCompetitionInDistribution(
                    value.competitionId
                )
            )
            val uid = settings.configuration.invitee
            return when (uid) {
                null -> listOf(value.competitionId)
                else -> listOf(value.competitionId, uid.competitionId)
            }
        }
    }
}
