/*
 * Loads the matches of one competition for one host city and publishes them as a sectioned list
 * for the matches screen. State starts as Loading, and a coroutine launched at construction fills
 * it once with Success. That coroutine fetches the matches and reads remote settings for the badge
 * flag, the round-name flag and the city's allowed phases and rounds. It filters the matches,
 * sorts them by date, splits them into previous, live and upcoming groups, and flattens these into
 * group headers followed by match items. The assisted factory and providesFactory let the caller
 * pass the competition id and the city at creation time.
 */
package com.bradara.ucl.ui.eventCompanion.matches

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesScreenItem
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesScreenItem.EventCompanionMatchGroupItem
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesScreenItem.EventCompanionMatchItem
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesStateModel
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.EventCompanionMatchesSubListHeader
import com.bradara.android.core.component.ui.compose.eventcompanionscreen.matches.IEventCompanionMatchesViewModel
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.android.core.rest.match.MatchRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The competition id and the city are fixed per instance, so a different city or competition needs
 * a new view model rather than a reload.
 */
class EventCompanionMatchesViewModel @AssistedInject constructor(
    @Assisted("competitionId") private val eventCompanionCompetitionId: String,
    @Assisted("activeCityId") activeCity: EventCompanionCity,
    private val matchRepository: MatchRepository,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val ecLanguageService: ECLanguageService,
    private val rsRepository: RSRepository,
) : ViewModel(), IEventCompanionMatchesViewModel {

    @AssistedFactory
    interface Factory {
        fun create(@Assisted("activeCityId") city: EventCompanionCity, @Assisted("competitionId") competitionId: String): EventCompanionMatchesViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory in a ViewModelProvider.Factory, so the instance is created
         * and kept by the ViewModelProvider rather than by the caller.
         */
        fun providesFactory(
            assistedFactory: Factory,
            competitionId: String,
            city: EventCompanionCity,
        ): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                assistedFactory.create(city, competitionId)
            }
        }
    }

    /**
     * Only the init coroutine below writes this flow, and it moves from Loading to Success exactly
     * once.
     */
    override val state = MutableStateFlow<UIState<EventCompanionMatchesStateModel>>(UIState.Loading)

    /**
     * Page index, promoted flag and theme phase are fixed values, so every match gets a plain,
     * non-promoted header.
     */
    private fun createHeaderItem(item: MatchItem, shouldShowCompetitionBadge: Boolean): HeaderItem {
        // The locale follows each match's own competition, not the companion competition. A null
        // roundId becomes an empty competition label.
        return HeaderItem(
            date = item.date,
            pageIndex = 0,
            subtitle = item.roundCompositionName,
            competitionId = item.competitionId,
            competitionLabel = item.roundId ?: "",
            displayCompetitionHeaders = shouldShowCompetitionBadge,
            isPromotedHeader = false,
            seasonYear = item.seasonYear,
            themePhase = null,
            theme = item.theme,
            currentLocale = ecLanguageService.getLocale(item.competitionId)
        )
    }

    init {
        viewModelScope.launch {
            // The locale for the request comes from the companion competition, while each header
            // later uses the locale of its own match's competition.
            val matches = matchRepository.loadMatchesForCity(
                ids = arrayOf(eventCompanionCompetitionId),
                cityId = activeCity.id,
                locale = ecLanguageService.getLocale(eventCompanionCompetitionId)
            )

            // The time is captured once, so every match without a known status is compared against
            // the same instant.
            val now = Calendar.getInstance().time

            // If the remote settings have no event-companion content, the badge is shown.
            val shouldShowCompetitionBadge =
                rsRepository.getContentByType2(
                    CoreContent.Type.EVENT_COMPANION,
                    competitionId = eventCompanionCompetitionId
                )?.shouldShowCompetitionBadge ?: true

            // The displayRoundsName setting is passed unchanged as shouldDisplayRoundName for
            // every match item, and it falls back to false when the content is missing.
            val shouldDontDisplayRounds =
                rsRepository.getContentByType2(
                    CoreContent.Type.MATCHES_DRAWS,
                    competitionId = eventCompanionCompetitionId
                )?.displayRoundsName
                    ?: false

            // The entry is chosen by matching its id to the active city. A missing content, city
            // or field gives an empty list, which turns the phase filter off.
            val allowedCityPhases = rsRepository.getContentByType2(
                CoreContent.Type.EVENT_COMPANION,
                competitionId = eventCompanionCompetitionId
            )?.hostCities?.find { it.id == activeCity.id }?.allowedPhases ?: listOf()

            // The same lookup as above, but for allowed round modes, and an empty result likewise
            // turns the round filter off.
            val allowedCityRounds = rsRepository.getContentByType2(
                CoreContent.Type.EVENT_COMPANION,
                competitionId = eventCompanionCompetitionId
            )?.hostCities?.find { it.id == activeCity.id }?.allowedRounds ?: listOf()

            // The logo is resolved once for the companion competition and shared by every match
            // item.
            val competitionIconId = competitionThemeFactory.create(eventCompanionCompetitionId, null, null).resources.competitionLogoId(null)

            val filteredMatchesByPhase = matches.filter {
                // Phases are compared as strings. A match with no round produces the string
                // "null", so it passes a non-empty list only if that text is listed.
                allowedCityPhases.isEmpty() || allowedCityPhases.contains(it.round?.competitionPhase.toString())
            }

            val filteredMatchesByRound = filteredMatchesByPhase.filter {
                // The filter is applied after the phase filter, so a match must pass both checks
                // to be kept.
                allowedCityRounds.isEmpty() || allowedCityRounds.contains(it.round?.mode.toString())
            }

            // Sorting before grouping matters because groupBy keeps the input order inside each
            // group, so every section comes out in date order.
            val sortedMatches = filteredMatchesByRound.sortedBy { it.date }
                .groupBy { match ->
                    when {
                        // An explicit status wins over the date. For example, a finished match
                        // dated in the future still lands in Previous.
                        match.status == MatchStatusModel.FINISHED -> EventCompanionMatchesSubListHeader.Previous
                        match.status == MatchStatusModel.LIVE -> EventCompanionMatchesSubListHeader.Live
                        match.status == MatchStatusModel.UPCOMING -> EventCompanionMatchesSubListHeader.Upcoming
                        // This is the case where we have no status and fall back to the date
                        match.date.before(now) -> EventCompanionMatchesSubListHeader.Previous
                        else -> EventCompanionMatchesSubListHeader.Upcoming
                    }
                }

            // This stays null unless there are live matches. When set, it holds the index of the
            // Live header. For example, one Previous header plus three matches puts the Live
            // header at index 4.
            var previousHeaderIndex: Int? = null
            val list = mutableListOf<EventCompanionMatchesScreenItem>().apply {

                // One mapper is shared by all three sections, so every match item gets the same
                // badge, logo and round-name settings.
                val toMatchItem = { matchItem: MatchItem ->
                    EventCompanionMatchItem(
                        matchItem = matchItem,
                        headerItem = createHeaderItem(matchItem, shouldShowCompetitionBadge),
                        competitionLogoId = competitionIconId,
                        shouldDisplayRoundName = shouldDontDisplayRounds
                    )
                }

                // groupBy creates no empty groups, so a header is added only when its section has
                // at least one match.
                sortedMatches[EventCompanionMatchesSubListHeader.Previous]?.let {
                    add(
                        EventCompanionMatchGroupItem(
                            title = ecLanguageService.translate(
                                eventCompanionCompetitionId,
                                ECStrings.PREVIOUS_MATCHES
                            )
                        )
                    )
                    addAll(it.map(toMatchItem))
                }
                // The size is read before the header is added, so it equals the header's own
                // position in the list.
                sortedMatches[EventCompanionMatchesSubListHeader.Live]?.let {
                    previousHeaderIndex = this.size
                    add(
                        EventCompanionMatchGroupItem(
                            title = ecLanguageService.translate(
                                eventCompanionCompetitionId,
                                ECStrings.LIVE_MATCHES
                            )
                        )
                    )
                    addAll(it.map(toMatchItem))
                }
                // Sections are appended in the fixed order Previous, Live, Upcoming, whatever
                // order the groups have in the map.
                sortedMatches[EventCompanionMatchesSubListHeader.Upcoming]?.let {
                    add(
                        EventCompanionMatchGroupItem(
                            title = ecLanguageService.translate(
                                eventCompanionCompetitionId,
                                ECStrings.UPCOMING_MATCHES
                            )
                        )
                    )
                    addAll(it.map(toMatchItem))
                }
            }

            // Every translation is looked up for the companion competition. If no match survives
            // the filters, the list is empty and scrollTo is null.
            val stateModel = EventCompanionMatchesStateModel(
                list.toList(),
                scrollTo = previousHeaderIndex,
                translations = MatchItemTranslations(
                    noDataAvailable = ecLanguageService.translate(
                        eventCompanionCompetitionId,
                        ECStrings.NO_DATA_AVAILABLE
                    ),
                    watchHighlights = ecLanguageService.translate(
                        eventCompanionCompetitionId,
                        ECStrings.MATCH_CARD_WATCH_HIGHLIGHTS
                    ),
                    liveUpdates = ecLanguageService.translate(
                        eventCompanionCompetitionId,
                        ECStrings.MATCH_CARD_LIVE_UPDATES
                    ),
                    lineUps = ecLanguageService.translate(
                        eventCompanionCompetitionId,
                        ECStrings.MATCH_CARD_LINE_UPS
                    ),
                    goal = ecLanguageService.translate(
                        eventCompanionCompetitionId,
                        ECStrings.MATCH_GOAL
                    ),
                    emptyMessage = ecLanguageService.translate(
                        eventCompanionCompetitionId,
                        ECStrings.MATCHES_TAB_EMPTY_MESSAGE
                    ),
                    live = ecLanguageService.translate(
                        eventCompanionCompetitionId,
                        ECStrings.LIVE_MATCHES
                    )
                )
            )

            // Emitting to a MutableStateFlow replaces Loading with the finished model.
            state.emit(
                UIState.Success(
                    data = stateModel
                )
            )
        }
    }
}
