/*
 * Drives a debug screen that builds a test emotive goal notification from a chosen competition,
 * two teams, a scorer and a score, then sends it. The init block reads the competition list from
 * remote settings and seeds the state with the first entry. The selection callbacks emit copies of
 * the state that reset whatever depends on the changed choice, and loadTeams and loadPlayers fetch
 * on the IO dispatcher and write their results back on Main. The state is assigned inside a
 * coroutine launched from init, so it exists only after that coroutine has run, and any read
 * before then throws.
 */
package com.bradara.ucl.ui.debug.goalcelebration

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.blockingGetHandledFor
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.EmotiveGoalNotificationData
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.GoalCelebrationScoreData
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.GoalSlot
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.rest.service.TeamService
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.matchevent.EmotiveGoalNotification
import com.bradara.android.core.service.matchevent.MatchEventNotificationBuilder
import com.bradara.android.core.service.matchevent.MatchEventNotificationService
import com.bradara.android.core.ui.club.squad.data.SquadListTypeModel
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.competition.localizedNames
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.remotesettings.api.RSRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class GoalCelebrationDebugComposeViewModel @Inject constructor(
    private val settingsHelperV2: SettingsHelperV2,
    private val eventNotificationService: MatchEventNotificationService,
    private val rsRepository: RSRepository,
) : ViewModel() {
    /**
     * Single source of truth for the screen; every change emits a copy built from the current
     * value, so fields not named in a copy keep what they held.
     */
    lateinit var state: MutableStateFlow<GoalCelebrationDebugComposeState>
    /**
     * Fixed at construction; later changes to remote settings are not reflected until a new
     * instance is created.
     */
    val competitionSelectors: List<CompetitionSelectorData>

    init {
        val allCompetitions =
            settingsHelperV2.rsRepository.getCompetitionsForContent(
                CoreContent.Type.COMPETITION_SWITCHER,
                null
            )
        // Names with no localization become "-". The filter runs after mapping, so an entry with a
        // non-numeric id still builds a selector and is then dropped.
        competitionSelectors = allCompetitions.map { comp ->
            CompetitionSelectorData(
                comp.competitionId,
                comp.competitionCode,
                LanguageHelper.getLocalized(comp.localizedNames()) ?: "-"
            )
        }.filter { it.id.toIntOrNull() != null } // only competitions with a numeric id

        viewModelScope.launch {
            // first() throws NoSuchElementException when no competition has a numeric id.
            state = MutableStateFlow(
                GoalCelebrationDebugComposeState(
                    selectedCompetition = competitionSelectors.first(),
                    competitionsList = competitionSelectors,
                    teamsList = null,
                    playersList = null,
                    selectedHomeTeam = null,
                    selectedAwayTeam = null,
                    selectedScoringTeamId = null,
                    selectedPlayer = null,
                    selectedHomeTeamScore = null,
                    selectedAwayTeamScore = null
                )
            )
            state.emit(state.value)
        }
    }

    /**
     * Works from whichever competition is selected when the coroutine starts. The result goes into
     * teamsList, where null means not loaded yet and an empty list means nothing came back.
     */
    fun loadTeams() {
        viewModelScope.launch(Dispatchers.IO) {
            val selectedCompetition = state.value.selectedCompetition
            // Teams are sorted by displayName before they reach the state.
            val teams = TeamService.loadTeamsForCompetitions(
                listOf(selectedCompetition.id)
            ).map { it.sortedBy { team -> team.displayName } }
                .blockingGetHandledFor(this) as List<TeamDataModel>?
            withContext(Dispatchers.Main) {
                state.emit(
                    state.value.copy(
                        teamsList = teams ?: listOf()
                    )
                )
            }
        }
    }

    /**
     * Takes the season from SeasonProvider for the selected competition and asks for both the A
     * and B squad lists.
     */
    fun loadPlayers(teamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val selectedCompetition = state.value.selectedCompetition
            val competitionId = selectedCompetition.id
            val players = TeamService.loadSquad(
                competitionId,
                SeasonProvider.getSeasonId(competitionId),
                teamId,
                CompetitionPhaseModel.ALL,
                listOf(
                    SquadListTypeModel.A_LIST,
                    SquadListTypeModel.B_LIST
                )
            ).map {
                // Flattens every field position group into one list, so players keep group order
                // and are not sorted.
                it.fieldPositionGroups
                    .flatMap { placement -> placement.players }
                    .map { player ->
                        PlayerSelectorData(
                            player.id,
                            player.name,
                            player.imageUrl
                        )
                    }
            }.blockingGetHandledFor(this) as List<PlayerSelectorData>? ?: listOf()
            withContext(Dispatchers.Main) {
                state.emit(
                    state.value.copy(
                        playersList = players
                    )
                )
            }
        }
    }

    /**
     * Both scores start at 0 for each new scorer; the screen then sets the score after the goal
     * with updateHomeTeamScore and updateAwayTeamScore.
     */
    fun onPlayerSelected(player: PlayerSelectorData) {
        viewModelScope.launch {
            state.emit(
                state.value.copy(
                    selectedPlayer = player,
                    selectedHomeTeamScore = 0,
                    selectedAwayTeamScore = 0
                )
            )
        }
    }

    /**
     * A new competition clears its teams, players and every selection made for the goal; loadTeams
     * fills the teams again.
     */
    fun onCompetitionSelected(competition: CompetitionSelectorData) {
        viewModelScope.launch {
            state.emit(
                state.value.copy(
                    selectedCompetition = competition,
                    teamsList = null,
                    playersList = null,
                    selectedHomeTeam = null,
                    selectedAwayTeam = null,
                    selectedScoringTeamId = null,
                    selectedPlayer = null,
                    selectedHomeTeamScore = null,
                    selectedAwayTeamScore = null,
                )
            )
        }
    }

    /**
     * A new scoring team clears the players and the scorer; loadPlayers fills that team's players.
     */
    fun onScoringTeamSelected(teamId: String) {
        viewModelScope.launch {
            state.emit(
                state.value.copy(
                    selectedScoringTeamId = teamId,
                    playersList = null,
                    selectedPlayer = null,
                )
            )
        }
    }

    /**
     * No range check is made here; sendTestNotification subtracts one from the scoring side, so a
     * value of 0 there gives a starting score of -1.
     */
    fun updateHomeTeamScore(score: Int) {
        viewModelScope.launch {
            state.emit(state.value.copy(selectedHomeTeamScore = score))
        }
    }

    fun updateAwayTeamScore(score: Int) {
        viewModelScope.launch {
            state.emit(state.value.copy(selectedAwayTeamScore = score))
        }
    }

    /**
     * The teams list is kept, so the other side can still be picked without reloading.
     */
    fun onTeamSelected(isHomeTeam: Boolean, team: TeamDataModel) {
        viewModelScope.launch {
            // A new team clears the players and every selection made for the goal
            if (isHomeTeam) {
                state.emit(
                    state.value.copy(
                        playersList = null,
                        selectedHomeTeam = team,
                        selectedScoringTeamId = null,
                        selectedPlayer = null,
                        selectedHomeTeamScore = null,
                        selectedAwayTeamScore = null,
                    )
                )
            } else {
                state.emit(
                    state.value.copy(
                        playersList = null,
                        selectedAwayTeam = team,
                        selectedScoringTeamId = null,
                        selectedPlayer = null,
                        selectedHomeTeamScore = null,
                        selectedAwayTeamScore = null,
                    )
                )
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread and does nothing unless both teams, both scores
     * and a player are set. The scoring team id is not part of this check.
     */
    fun sendTestNotification(noImage: Boolean) {
        val selectedCompetition = state.value.selectedCompetition
        val selectedHomeTeam = state.value.selectedHomeTeam
        val selectedAwayTeam = state.value.selectedAwayTeam
        val selectedHomeTeamScore = state.value.selectedHomeTeamScore
        val selectedAwayTeamScore = state.value.selectedAwayTeamScore
        val selectedPlayer = state.value.selectedPlayer

        if (selectedHomeTeam != null
            && selectedAwayTeam != null
            && selectedHomeTeamScore != null
            && selectedAwayTeamScore != null
            && selectedPlayer != null
        ) {
            // A null scoring team id, or one matching neither team, counts as an away goal.
            val isHomeScoring = state.value.selectedScoringTeamId == selectedHomeTeam.id

            val competitionId = selectedCompetition.id
            // The background depends on the competition and the scoring team's country code.
            val bgImageUrl = MatchEventNotificationBuilder.getBackgroundImageUrl(
                settingsHelperV2,
                competitionId,
                (if (isHomeScoring) {
                    selectedHomeTeam.countryCode
                } else {
                    selectedAwayTeam.countryCode
                }).toString()
            )
            val scoringTeamId = if (isHomeScoring) selectedHomeTeam.id else selectedAwayTeam.id
            // The scoring team's id is used to look up its colour in the goal celebration
            // settings.
            val teamColor = getTeamPrimaryColor(competitionId, scoringTeamId)
            val playerImageUrl = MatchEventNotificationBuilder.getPlayerImageUrl(
                settingsHelperV2, competitionId, SeasonProvider.getSeasonId(competitionId),
                selectedPlayer.id
            )
            // One badge URL, looked up for the competition alone, is passed into both club logos.
            val teamBadgeUrl = rsRepository.getTeamBadgeUrl(competitionId, null, null)
            val homeClubLogo = ClubLogoDataBuilder.buildDataModel(
                selectedHomeTeam.bigLogoUrl,
                selectedHomeTeam.mediumLogoUrl,
                selectedHomeTeam.logoUrl,
                selectedHomeTeam.countryCode,
                teamBadgeUrl
            )
            val awayClubLogo = ClubLogoDataBuilder.buildDataModel(
                selectedAwayTeam.bigLogoUrl,
                selectedAwayTeam.mediumLogoUrl,
                selectedAwayTeam.logoUrl,
                selectedAwayTeam.countryCode,
                teamBadgeUrl
            )

            // The entered scores are the score after the goal. For example, with home scoring and
            // 2–1 entered, the animation starts at 1–1, targets 2 and uses the HOME slot. With
            // away scoring and 0–3 entered, it starts at 0–2 and targets 3.
            val emotiveGoalData = EmotiveGoalNotificationData(
                selectedCompetition.code,
                backgroundAssetUrl = bgImageUrl,
                playerHeadshotUrl = if (noImage) null else playerImageUrl,
                homeClubLogo = homeClubLogo,
                awayClubLogo = awayClubLogo,
                goalCelebrationScoreData = GoalCelebrationScoreData(
                    homeTeamScore = if (isHomeScoring) selectedHomeTeamScore - 1 else selectedHomeTeamScore,
                    awayTeamScore = if (isHomeScoring) selectedAwayTeamScore else selectedAwayTeamScore - 1,
                    targetScore = if (isHomeScoring) selectedHomeTeamScore else selectedAwayTeamScore,
                    minute = ComposeStringBuilder("10"),
                    slot = if (isHomeScoring) GoalSlot.HOME else GoalSlot.AWAY
                ),
                scorerName = selectedPlayer.name,
                teamColor = teamColor,
                soundId = (0..2).random(),
                isFullVersion = rsRepository.getContent(
                    CoreContent.Type.GOAL_CELEBRATION,
                    competitionId
                )?.isFullVersion == true
            )
            // Each test notification carries the same fixed unique id.
            val notification = EmotiveGoalNotification(
                uniqueId = "random_test_id",
                data = emotiveGoalData,
                tracking = null
            )

            eventNotificationService.sendNotification(notification)
        }
    }

    /**
     * Takes the first colour entry whose teamId equals the given id and parses its string with
     * android.graphics.Color.parseColor, which throws IllegalArgumentException on a string it
     * cannot parse. Missing content, no colours or no matching team give Color.Cyan. This reads
     * content from settingsHelperV2, while isFullVersion reads it from rsRepository.
     */
    private fun getTeamPrimaryColor(competitionId: String, teamId: String?): Color {
        return settingsHelperV2.getContent(CoreContent.Type.GOAL_CELEBRATION, competitionId)
                ?.colors?.firstOrNull { it.teamId == teamId }?.color?.let {
                    Color(Color(android.graphics.Color.parseColor(it)).toArgb())
                } ?: Color.Cyan
    }
}
