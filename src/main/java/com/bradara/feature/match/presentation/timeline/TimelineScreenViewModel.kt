/*
 * Turns polled match events into the timeline screen's state for one match, using arguments read
 * from the saved state. Events from TimelinePoolingService are kept only for this match. Each
 * response is mapped by its type to a row model; goals and penalties are further split by subtype,
 * and interruptions by phase. Unsupported events are dropped. A live flag from TimelineConfig,
 * seeded by the saved "isLive" value, is combined with those rows into a UIState that stays
 * Loading until the first event list arrives, while the theme and player-detail navigation reuse
 * the same competition, season and phase arguments.
 */
package com.bradara.feature.match.presentation.timeline

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.UIState
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.themeForCompetition
import com.bradara.feature.match.api.model.Phase
import com.bradara.feature.match.api.model.event.EventResponseType
import com.bradara.feature.match.api.model.event.EventSubType
import com.bradara.feature.match.ui.timeline.models.EventUiModel
import com.bradara.feature.match.ui.timeline.models.ExtraTimeEventUiModel
import com.bradara.feature.match.ui.timeline.models.MatchStartEventUiModel
import com.bradara.feature.match.ui.timeline.models.PenaltyEventUiModel
import com.bradara.feature.match.ui.timeline.models.RegularEventUiModel
import com.bradara.feature.match.ui.timeline.models.TimeEventUiModel
import com.bradara.ucl.di.TimelineConfig
import com.bradara.uel.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TimelineScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    application: Application,
    timelinePoolingService: TimelinePoolingService,
    competitionSwitcher: CompetitionSwitcher,
    themeProvider: ThemeProvider,
    val playerDetailOpener: PlayerDetailOpener,
    timelineConfig: TimelineConfig
) : AndroidViewModel(application) {

    /**
     * Falls back to the competition currently selected in CompetitionSwitcher when no
     * "competitionId" was saved, so this value is never null, unlike the other saved-state fields.
     */
    val competitionId: String = savedStateHandle["competitionId"]
        ?: competitionSwitcher.getCompetition().competitionId

    /**
     * May be null; it goes both to ThemeCompetitionPhase.fromName for the theme and, unchanged,
     * into the player-detail parameters.
     */
    private val phase: String? = savedStateHandle["phase"]

    private val seasonYear: String? = savedStateHandle["seasonYear"]

    /**
     * Both the event filter and the live-state filter compare against this with plain equality, so
     * these flows only pass updates whose match id equals it.
     */
    val matchId: String? = savedStateHandle["matchId"]

    val homeTeamId: String? = savedStateHandle["homeTeamId"]

    val awayTeamId: String? = savedStateHandle["awayTeamId"]

    /**
     * Used only as the initial value of liveState, so the screen shows this flag until the first
     * matching live update arrives; missing means not live.
     */
    private val initialIsLive: Boolean = savedStateHandle["isLive"] ?: false

    /**
     * Resolved once at construction from the saved arguments; later changes to the selected
     * competition do not update it.
     */
    val theme: Theme = themeProvider.themeForCompetition(
        competitionId,
        seasonYear,
        ThemeCompetitionPhase.fromName(phase),
    )

    /**
     * The service emits pairs of match id and event list; each emission for this match is mapped
     * to a full new row list, keeping response order, and mapNotNull removes events that the type
     * switch maps to null, so the list can be shorter than the response.
     */
    private val eventUiModels: Flow<List<EventUiModel>> =
        timelinePoolingService.events
            .filter { it.first == matchId }
            .map { it.second }
            .map { eventResponses ->
                eventResponses.mapNotNull { event ->
                    val context = application.applicationContext
                    val home = homeTeamId
                    val away = awayTeamId
                    val primaryActor = event.primaryActor
                    val secondaryActor = event.secondaryActor
                    // A missing actor or person gives an empty title rather than a null, so every
                    // row below gets a non-null name.
                    val primaryName = primaryActor?.person?.getLocalizedShortName() ?: ""
                    val secondaryName = secondaryActor?.person?.getLocalizedShortName() ?: ""
                    val actorId = primaryActor?.person?.id
                    val secondaryActorId = secondaryActor?.person?.id
                    // Both parts may be null when the event has no time.
                    val formattedTime = formatEventTime(
                        minute = event.time?.minute,
                        extraMinute = event.time?.injuryMinute,
                    )
                    val subType = event.subType
                    val phase = event.phase

                    // Any event type without a branch here, including types added to
                    // EventResponseType later, falls into the final else and produces no row.
                    when (event.type) {
                        EventResponseType.YELLOW -> RegularEventUiModel(
                            title = primaryName,
                            imgRes = R.drawable.ic_event_yellow_card,
                            time = formattedTime,
                            eventSide = resolveEventSide(home, away, primaryActor, false),
                            playerId = actorId,
                            secondActorId = secondaryActorId,
                        )

                        EventResponseType.RED -> RegularEventUiModel(
                            title = primaryName,
                            imgRes = R.drawable.ic_event_red_card,
                            time = formattedTime,
                            eventSide = resolveEventSide(home, away, primaryActor, false),
                            playerId = actorId,
                            secondActorId = secondaryActorId,
                        )

                        EventResponseType.YELLOW_TO_RED -> RegularEventUiModel(
                            title = primaryName,
                            imgRes = R.drawable.ic_event_yellow_to_red,
                            time = formattedTime,
                            eventSide = resolveEventSide(home, away, primaryActor, false),
                            playerId = actorId,
                            secondActorId = secondaryActorId,
                        )

                        // The own-goal branch is the only call in this mapping that passes true as
                        // the last argument of resolveEventSide; every other branch passes false
                        // with the same primary actor.
                        EventResponseType.GOAL -> when (subType) {
                            EventSubType.OWN_GOAL -> RegularEventUiModel(
                                title = primaryName,
                                imgRes = R.drawable.ic_event_own_goal,
                                time = formattedTime,
                                eventSide = resolveEventSide(home, away, primaryActor, true),
                                playerId = actorId,
                                secondActorId = secondaryActorId,
                            )

                            // Both penalty-goal subtypes share the penalty icon; every other goal
                            // subtype, including a null subtype, gets the plain goal icon.
                            EventSubType.PENALTY_FINISHED,
                            EventSubType.FOULED_PENALTY_FINISHED -> RegularEventUiModel(
                                title = primaryName,
                                imgRes = R.drawable.ic_event_penalty_goal,
                                time = formattedTime,
                                eventSide = resolveEventSide(home, away, primaryActor, false),
                                playerId = actorId,
                                secondActorId = secondaryActorId,
                            )

                            else -> RegularEventUiModel(
                                title = primaryName,
                                imgRes = R.drawable.ic_event_goal,
                                time = formattedTime,
                                eventSide = resolveEventSide(home, away, primaryActor, false),
                                playerId = actorId,
                                secondActorId = secondaryActorId,
                            )
                        }

                        // The secondary actor's name is the title, and the primary actor's name is
                        // placed into the timeline_substitution_on_for string for the subtitle,
                        // while the side still comes from the primary actor.
                        EventResponseType.SUBSTITUTION -> RegularEventUiModel(
                            title = secondaryName,
                            imgRes = R.drawable.ic_event_substitution,
                            time = formattedTime,
                            eventSide = resolveEventSide(home, away, primaryActor, false),
                            subTitle = String.format(
                                context.getString(R.string.timeline_substitution_on_for, primaryActor?.person?.getLocalizedShortName()),
                            ),
                            playerId = actorId,
                            secondActorId = secondaryActorId,
                        )

                        // A start event in any phase other than the first half, such as the start
                        // of extra time, yields no row.
                        EventResponseType.MATCH_START -> if (phase == Phase.FIRST_HALF) {
                            MatchStartEventUiModel
                        } else {
                            null
                        }

                        // Only the full-time phase yields the full-time label; a full-time event
                        // tagged with another phase is dropped.
                        EventResponseType.MATCH_FULL_TIME -> if (phase == Phase.FULL_TIME) {
                            TimeEventUiModel(time = context.getString(R.string.core_lib_title_full_time))
                        } else {
                            null
                        }

                        // The phase that just ended decides which label is shown
                        EventResponseType.MATCH_INTERRUPTED -> when (phase) {
                            // Ending the first half shows the half-time label, while the end of
                            // the second half is not matched and falls to else.
                            Phase.FIRST_HALF -> TimeEventUiModel(
                                time = context.getString(R.string.core_lib_all_matches_card_half_time),
                            )

                            // EXTRA_HALF_TIME shares the end-of-first-extra-half label with
                            // EXTRA_FIRST_HALF.
                            Phase.EXTRA_FIRST_HALF,
                            Phase.EXTRA_HALF_TIME -> TimeEventUiModel(
                                time = context.getString(R.string.end_1st_extra),
                            )

                            // Phases without a branch here, such as the second half, map to null
                            // and are removed from the list.
                            Phase.EXTRA_SECOND_HALF -> TimeEventUiModel(
                                time = context.getString(R.string.end_2nd_extra),
                            )

                            Phase.PENALTIES -> TimeEventUiModel(
                                time = context.getString(R.string.timeline_end_penalty_shootout),
                            )

                            else -> null
                        }

                        // Both types render the same row from injuryTimeMinutesAdded with an
                        // apostrophe appended, so 4 becomes "4'"; a null value would render as
                        // "null'".
                        EventResponseType.INJURY_TIME,
                        EventResponseType.ADDED_TIME,
                        -> ExtraTimeEventUiModel(
                            extraTime = "${event.injuryTimeMinutesAdded}'",
                        )

                        // Only the SCORED subtype gets the goal icon; any other subtype, or none,
                        // is shown with the missed-penalty icon. Penalty rows carry no second
                        // actor id.
                        EventResponseType.PENALTY -> if (subType == EventSubType.SCORED) {
                            PenaltyEventUiModel(
                                playerName = primaryName,
                                iconResId = R.drawable.ic_event_penalty_goal,
                                eventType = resolveEventSide(home, away, primaryActor, false),
                                playerId = actorId,
                                minute = formattedTime,
                            )
                        } else {
                            PenaltyEventUiModel(
                                playerName = primaryName,
                                iconResId = R.drawable.ic_event_penalty_missed,
                                eventType = resolveEventSide(home, away, primaryActor, false),
                                playerId = actorId,
                                minute = formattedTime,
                            )
                        }

                        else -> null
                    }
                }
            }

    /**
     * WhileSubscribed(5000L) keeps the upstream subscription alive for five seconds after the last
     * collector leaves, so a short gap between collectors does not restart it; while no collector
     * is active, the last value is kept.
     */
    val liveState = timelineConfig.subscribeAllMatchUpdates()
        .filter { it.matchId == matchId }
        .map { it.isLive }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = initialIsLive
        )

    /**
     * combine waits until both flows have a value, and liveState has one from the start, so the
     * first Success appears with the first event list and then re-emits whenever either the rows
     * or the live flag change.
     */
    val uiState: StateFlow<UIState<TimelineUiState>> = combine(
        eventUiModels,
        liveState,
    ) { events, isLive ->
        UIState.Success(TimelineUiState(isLive, events))
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = UIState.Loading
        )

    /**
     * Opens the tapped player's detail, with this match and its competition, season and phase.
     */
    fun onPlayerNameClicked(playerId: String) {
        // Passes the match id, which may be null, and a single parameter entry built from the same
        // competition, season and phase used for the theme; the last argument is always null here.
        playerDetailOpener.openPlayerDetail(
            playerId,
            matchId,
            listOf(PlayerDetailParams(competitionId, seasonYear, phase)),
            null,
        )
    }
}
