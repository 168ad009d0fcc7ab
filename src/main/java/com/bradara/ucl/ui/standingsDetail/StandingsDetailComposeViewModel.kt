/*
 * Drives a standings detail screen through one state flow that holds a group standings model and a
 * list mixing date headers, round headers and match UI models. A screen calls selectGroup, which
 * may first look up an invitee team's own group and then hands off to loadStandingsAndMatches;
 * that publishes the standings and builds the header-interleaved match list. Two live feeds keep
 * the state current. Polled match updates replace matching items in place, and StandingsProvider
 * callbacks refresh standing rows by team id. All RxJava subscriptions share one
 * CompositeDisposable, and both the disposables and the listener are released in onCleared.
 */
package com.bradara.ucl.ui.standingsDetail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.base.UefaCoreConfiguration.Companion.findCompetitionInDistribution
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.component.data.standings.toDataModel
import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.common.datamodels.general.Invitee
import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.trackers.CrashlyticsTracker
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.isSameDay
import com.bradara.android.core.component.data.RoundModeModel
import com.bradara.feature.standings.compose.all.model.IGroupStandingsDataModel
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.compose.details.model.StandingDateHeaderModel
import com.bradara.feature.standings.compose.details.model.StandingHeaderModel
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.feature.standings.presentation.details.IStandingsDetailComposeViewModel
import com.bradara.feature.standings.presentation.details.model.StandingsDetailScreenState
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StandingsDetailComposeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    private val settingsHelper: SettingsHelperV2,
    private val rsRepository: RSRepository,
    private val preferences: Preferences,
    private val standingsProvider: StandingsProvider,
    private val matchService: Lazy<MatchService>,
    private val standingsRepository: StandingsRepository,
    matchPollingService: MatchPollingService
) : ViewModel(), IStandingsDetailComposeViewModel, StandingsProvider.Listener {

    /**
     * Holds the polling subscription plus one match-load subscription per loadStandingsAndMatches
     * call; none are removed before onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts with no standings model and no items, so the screen's first frame is empty.
     */
    private val state = MutableStateFlow(StandingsDetailScreenState(null, emptyList()))
    /**
     * Returns the same mutable flow as state, so a caller holding uiState can also write to it.
     */
    override val uiState: MutableStateFlow<StandingsDetailScreenState>
        get() = state

    init {
        // Registered at construction, so callbacks can arrive before any group is selected;
        // onStandingsChanged then keeps the null model as it is.
        standingsProvider.addOrReplaceListener(this)

        disposables.add(
            matchPollingService.observeAllMatches().subscribe(
                {
                    // Runs on viewModelScope's default main dispatcher, away from the Rx callback
                    // thread.
                    viewModelScope.launch {
                        val currentState = state.value
                        // Works on a copy; a polled match that is not already in the list is
                        // dropped, never added.
                        val currentItems = state.value.items.toMutableList()

                        val matchUnitUiModel = matchUnitCompositionMapper.matchWrapperToComposeMatchUnitData(it)
                        // Example: items [date header, match A, match B] with an update for B
                        // replaces index 2 and leaves the headers and A untouched.
                        currentItems.filterIsInstance<MatchUnitUiModel>()
                            .firstOrNull { m -> m.matchId == matchUnitUiModel.matchId }
                            ?.let { oldMatchModel ->
                                currentItems[state.value.items.indexOf(oldMatchModel)] =
                                    matchUnitUiModel
                            }

                        // Writes back the snapshot read at the start of this block with the new
                        // list, even when no item matched.
                        state.value = currentState.copy(items = currentItems)
                    }
                },
                {
                    // The error is only logged; under Rx rules an error ends this subscription, so
                    // no further polled updates arrive.
                    CrashlyticsTracker.logMessage(it.stackTraceToString())
                }
            )
        )
    }

    /**
     * A null model or a null competition id makes this call a no-op.
     */
    override fun selectGroup(groupId: String, groupStandingsUIModel: IGroupStandingsDataModel?) {
        groupStandingsUIModel?.competitionId?.let { competitionId ->
            viewModelScope.launch {
                // The invitee is read from the settings of the competition that the model's
                // competitionId resolves to.
                val competition = findCompetitionInDistribution(competitionId)
                val invitee = settingsHelper.getCompetitionSettings(competition).configuration.invitee

                // Example: if the invitee's teamId is among the team ids in lastMatches, the
                // team's own group must be resolved first; otherwise the given model is used
                // directly.
                if (invitee != null && groupStandingsUIModel.lastMatches.map { it.teamId }
                        .contains(invitee.teamId)) {
                    // we need to load the real group ID of this team
                    loadRealGroupIdForInvitee(groupId, invitee, groupStandingsUIModel)
                } else {
                    loadStandingsAndMatches(groupId, groupStandingsUIModel, competitionId)
                }
            }
        }
    }

    /**
     * Looks up the invitee team's standings in its own competition for the current season, then
     * reloads with that competition id and the found group id.
     */
    private suspend fun loadRealGroupIdForInvitee(groupId: String, invitee: Invitee, groupStandingsUIModel: IGroupStandingsDataModel?) {
        val standings = standingsRepository.loadStandings(
            null, invitee.competitionId, seasonId = UefaCoreConfiguration.get().currentSeason,
            teams = setOf(invitee.teamId)
        )
        // Only the first returned standing's group is used; with no result the group id becomes
        // the literal fallback "FAIL" and matches are queried with it.
        val realGroup = standings.firstOrNull()?.group
        loadStandingsAndMatches(
            groupId,
            groupStandingsUIModel?.toGroupStandingUIModel()
                ?.copy(groupCompetitionId = invitee.competitionId, groupId = realGroup?.id ?: "FAIL")
                ?.toDataModel(),
            invitee.competitionId
        )
    }

    /**
     * Favourite team ids have nulls removed. The ranking flag comes from settings, and the
     * top-right link does nothing.
     */
    private suspend fun loadStandingsAndMatches(groupId: String, groupStandingsUIModel: IGroupStandingsDataModel?, competitionId: String) {
        val groupStandingsConfig = GroupStandingsDataModelConfig(
            preferences.getFavouriteTeamIds().filterNotNull(),
            settingsHelper.shouldDisplayStandingsRanking(),
            GroupStandingsDataModelConfig.TopRightLinkAction.NO_ACTION
        )

        // A given model is only reused; standings are loaded only when no model was given
        val groupStandingsModel = if (groupStandingsUIModel != null) {
            (groupStandingsUIModel as? IGroupStandingsDataModelImpl)?.copy(config = groupStandingsConfig)
        } else {
            // Reached only when no model was given. A given model that is not an
            // IGroupStandingsDataModelImpl also yields null here, so nothing is loaded.
            standingsRepository.loadStandingsForGroup(groupId, competitionId)?.let { group ->
                IGroupStandingsDataModelImpl.fromGroupStandings(
                    group,
                    groupStandingsConfig,
                    null,
                    rsRepository::getTeamBadgeUrlFormat
                )
            }
        }

        // With no model, neither standings nor matches are published and the state keeps its
        // earlier values.
        if (groupStandingsModel != null) {
            // Runs in its own coroutine; update applies the change atomically against concurrent
            // writers.
            viewModelScope.launch(Dispatchers.Default) {
                state.update { it.copy(groupStandingsDataModel = groupStandingsModel) }
            }

            // Matches are queried by the group id, oldest first, so the day headers
            // below come out in kick-off order.
            val matchQuery = MatchQuery.Builder().competitionIds(groupStandingsModel.groupCompetitionId).groupId(groupStandingsModel.groupId).order(Order.ASC).build()

            // Only non-null results are handled; a null list leaves the items unchanged.
            disposables.add(
                matchService.get().loadMatches(
                    context,
                    true,
                    matchQuery
                ).subscribe({ list: List<MatchWrapper>? ->
                    if (list != null) {
                        viewModelScope.launch(Dispatchers.Default) {
                            // Example: M1 and M2 on day 1 in group matchday "MD1" and M3 on day 2
                            // in "MD2" give [date 1, MD1, M1, M2, date 2, MD2, M3].
                            val listWithHeaders = mutableListOf<Any>()
                            list.forEach {
                                // Add day header if doesn't exist yet
                                if (listWithHeaders.filterIsInstance<StandingDateHeaderModel>().none { model ->
                                        model.date.isSameDay(it.matchDateTime)
                                    }) {
                                    // The date header is added before the round check, so a day
                                    // whose only match has no round still gets a header with
                                    // nothing under it.
                                    listWithHeaders.add(StandingDateHeaderModel(it.matchDateTime))
                                }

                                // Matches without a round are left out
                                val round = it.match.round
                                if (round != null) {
                                    // GROUP rounds are titled by match-day display name and FINAL
                                    // rounds by round name; other modes get no round header, but
                                    // their match is still listed.
                                    val title = when (round.mode) {
                                        RoundModeModel.GROUP -> it.match.matchDay?.displayName
                                        RoundModeModel.FINAL -> round.name
                                        else -> null
                                    }
                                    if (title != null) {
                                        // Titles are deduplicated across the whole list, so a
                                        // title seen on an earlier day is not repeated under a
                                        // later date.
                                        if (listWithHeaders.filterIsInstance<StandingHeaderModel>().none { header -> header.title == title }) {
                                            listWithHeaders.add(StandingHeaderModel(title))
                                        }
                                    }
                                    listWithHeaders.add(it)
                                }
                            }

                            // Only MatchWrapper entries become S_PLUS match units; header models
                            // pass through unchanged.
                            val listWithHeadersUiModels = listWithHeaders.map { item ->
                                when (item) {
                                    is MatchWrapper -> matchUnitCompositionMapper.matchWrapperToComposeMatchUnitData(
                                        item,
                                        cardType = CardType.S_PLUS
                                    )
                                    else -> item
                                }
                            }
                            // Replaces the whole item list, including items patched earlier by the
                            // polling feed.
                            state.update { it.copy(items = listWithHeadersUiModels) }
                        }
                    }
                }, {
                    CrashlyticsTracker.logMessage(it.stackTraceToString())
                })
            )
        }
    }

    /**
     * For each existing row, the standing item with the same team id supplies the new values and
     * live score. Rows with no match keep their old values, and teams absent from the rows are
     * ignored.
     */
    override fun onStandingsChanged(standings: GroupStandingsWithFormGuide) {
        viewModelScope.launch(Dispatchers.Default) {
            state.update { currentState ->
                val groupStandingsDataModel = currentState.groupStandingsDataModel?.toGroupStandingUIModel()?.let { groupStandingsUIModel ->
                    groupStandingsUIModel.copy(
                        standings = groupStandingsUIModel.standings.map { groupStanding ->
                            standings.items.firstOrNull { standingItemPlusFormGuide -> standingItemPlusFormGuide.standingItem.team.id == groupStanding.teamId }
                                ?.standingItem?.let { standingItem ->
                                    groupStanding.updateWithStandingItem(standingItem, standings.items.first { standingItemPlusFormGuide -> standingItemPlusFormGuide.standingItem.team.id == groupStanding.teamId }
                                        .liveScore)
                                } ?: groupStanding
                        }
                    ).toDataModel()
                }

                // A null standings model stays null, so updates before a group is loaded change
                // nothing.
                currentState.copy(groupStandingsDataModel = groupStandingsDataModel)
            }
        }
    }

    /**
     * Removing the listener and disposing every Rx subscription stops callbacks from writing to a
     * cleared view model; viewModelScope cancels its own coroutines.
     */
    override fun onCleared() {
        standingsProvider.removeListener(this)

        disposables.dispose()
        super.onCleared()
    }
}
