/*
 * Builds the screen state for one match. init reads the fixtures once, keeps the fixture that
 * holds the match id, and applies a live score to it: the score argument if one was given, else
 * the stored live points. It publishes the result through showMatch and then fetches the player
 * stats. If the match is locked at that point, pollLiveScore repeats the apply, showMatch and
 * stats fetch for each reading and stops itself at POST. The match, status lines and time string
 * are written only by showMatch, while loadMatchDetails writes only the stats. fixture must be set
 * before any live score is applied, since applyLive reads it.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.matches.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.gaminghub.uclfantasy.business.Store
import com.bradara.gaminghub.uclfantasy.business.core.FantasyGamingHubConstant
import com.bradara.gaminghub.uclfantasy.business.data.PreferenceManager
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Fixture
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.Match
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.getCancelStatusTextLong
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.getFormattedMatchTime
import com.bradara.gaminghub.uclfantasy.business.domain.fixture.injectLivePoint
import com.bradara.gaminghub.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import com.bradara.gaminghub.uclfantasy.business.domain.live.live_scores.toLiveScore
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.gaminghub.uclfantasy.business.domain.live.player_points.Score
import com.bradara.gaminghub.uclfantasy.business.interactor.GetFixtures
import com.bradara.gaminghub.uclfantasy.business.interactor.GetMatchDetails
import com.bradara.gaminghub.uclfantasy.business.interactor.PollLivePlayerScoring
import com.bradara.gaminghub.uclfantasy.business.utils.Resource
import com.bradara.gaminghub.uclfantasy.framework.ui.profile.MatchCancelState
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * One match of the game, by the match day, match id and last live score given as the screen's
 * arguments: the match from the fixtures with the live feed applied (score strip, status lines,
 * live penalties), and the stats of its players from the match details feed. While the match is
 * being played the live feed is read every heartbeat and the details are read again with it; a
 * goal shows in the score strip for the config's goalTimeoutSec.
 */
@HiltViewModel
class MVIMatchDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getFixtures: GetFixtures,
    private val getMatchDetails: GetMatchDetails,
    private val pollLivePlayerScoring: PollLivePlayerScoring,
    private val matchStatsUiModelMapper: MatchStatsUiModelMapper,
    private val store: Store,
    private val preferenceManager: PreferenceManager,
    private val matchPenaltyHelper: MatchPenaltyHelper
) : ViewModel() {

    /** The match day the match belongs to. */
    val mdId: Int = savedStateHandle[MatchDetailComposeFragment.ARG_MD_ID] ?: 0
    /**
     * The id is compared with each match's mId as text, in the fixture lookup and in applyLive
     * alike.
     */
    private val mId: String = savedStateHandle[MatchDetailComposeFragment.ARG_MATCH_ID] ?: ""
    /**
     * This decodes the JSON written by the fragment's newInstance. With no argument it is null,
     * and the stored live points are used instead.
     */
    private val argScore: Score? = savedStateHandle.get<String>(MatchDetailComposeFragment.ARG_SCORE)
        ?.let { Gson().fromJson(it, Score::class.java) }

    /**
     * Every change goes through update, so the goal job's write and showMatch's writes each copy
     * the latest state instead of overwriting each other.
     */
    private val _uiState = MutableStateFlow(MatchDetailUiState())
    val uiState: StateFlow<MatchDetailUiState> = _uiState.asStateFlow()

    /**
     * Each live reading is applied to this fixture, not to the match last shown. It stays null if
     * no fixture holds the match.
     */
    private var fixture: Fixture? = null
    /**
     * showMatch checks isActive to keep showing Goal while the timeout runs.
     */
    private var goalJob: Job? = null
    /**
     * The job is cancelled from inside its own collect once the match reaches POST.
     */
    private var pollJob: Job? = null

    init {
        viewModelScope.launch {
            // This waits past Loading for the first other result. An error's null data becomes an
            // empty list, which leaves fixture null.
            val fixtures = getFixtures().first { it !is Resource.Loading }.data.orEmpty()
            fixture = fixtures.firstOrNull { f -> f.match.orEmpty().any { it.mId.toString() == mId } }
            val storedLive = preferenceManager.getLivePlayerPoint().first()
            // For example, a score argument for match "123" gives live points with only that
            // entry, so only this match gets the argument's score.
            val live = argScore?.let { LivePlayerPoints(mapOf(mId to it), null) } ?: storedLive
            // This is null when no fixture or match matched. The loader is then hidden and nothing
            // else runs: no stats and no polling.
            val match = applyLive(live) ?: run {
                _uiState.update { it.copy(showLoader = false) }
                return@launch
            }
            // With no previous match, the first showing can never start the Goal strip.
            showMatch(match, previous = null)
            loadMatchDetails()
            // Polling starts only if the match is locked when the screen opens. A match that is
            // upcoming at open is never polled here.
            if (match.matchStatus == MatchStatusEnum.IS_LOCK.value.toString()) pollLiveScore()
        }
    }

    /**
     * Applies the live points to the whole fixture, then picks this match out of the result. It
     * returns null if fixture is null.
     */
    private fun applyLive(live: LivePlayerPoints?): Match? =
        fixture?.injectLivePoint(live)?.match?.firstOrNull { it.mId.toString() == mId }

    /**
     * Each call launches a new fetch, so every live reading starts another one. An error or null
     * data leaves the previous stats in place.
     */
    private fun loadMatchDetails() {
        viewModelScope.launch {
            val result = getMatchDetails(mId, FantasyGamingHubConstant.languageCode)
                .first { it !is Resource.Loading }
            if (result is Resource.Success) {
                result.data?.let { detail ->
                    _uiState.update { it.copy(matchStats = matchStatsUiModelMapper.map(detail)) }
                }
            }
        }
    }

    /** Reads the live feed while the match is played; stops once the feed says it is over. */
    private fun pollLiveScore() {
        pollJob = viewModelScope.launch {
            // Each emission is one live reading. A reading that yields no match is skipped, and
            // polling continues.
            pollLivePlayerScoring().collect { live ->
                val previous = _uiState.value.match
                val match = applyLive(live) ?: return@collect
                // previous was read before this write, so the goal check compares against the last
                // reading shown.
                showMatch(match, previous)
                loadMatchDetails()
                // The POST reading has already been shown by the time the collection is cancelled.
                if (match.liveScore?.status == LiveScoringStateEnum.POST.id) pollJob?.cancel()
            }
        }
    }

    /**
     * Writes every match-derived field in one update. While goalJob runs, Goal is kept in place of
     * the freshly computed strip, so a reading inside the timeout doesn't cut it short.
     */
    private fun showMatch(match: Match, previous: Match?) {
        val liveScore = match.liveScore?.toLiveScore()
        val scoreStrip = getScoreStrip(match)
        val showingGoal = goalJob?.isActive == true
        _uiState.update {
            it.copy(
                match = match,
                matchStatusStrip = if (store.config?.showAggregateOrPenalty == true) {
                    // This only runs when the config enables aggregate or penalty display;
                    // otherwise the strip is an empty string.
                    matchPenaltyHelper.getMatchStatusStrip(match, liveScore)
                } else "",
                scoreStrip = if (showingGoal) ScoreStrip.Goal else scoreStrip,
                penaltyLiveScoring = matchPenaltyHelper.getLivePenalty(match, liveScore),
                matchPenaltyScoreStrip = matchPenaltyHelper.getPenaltyScoreStrip(match),
                timeString = getTimeString(match),
                showLoader = false
            )
        }
        // A goal since the last reading shows "Goal!" in place of the score for a while.
        if (previous != null && scoreStrip is ScoreStrip.Live && goals(match) > goals(previous)) {
            // A second goal restarts the full wait. Goal is only triggered when the new strip is
            // Live, not LivePenalty.
            goalJob?.cancel()
            _uiState.update { it.copy(scoreStrip = ScoreStrip.Goal) }
            goalJob = viewModelScope.launch {
                // For example, a goalTimeoutSec of 8 waits 8000 ms, and with no config the wait is
                // 5 s.
                delay((store.config?.goalTimeoutSec ?: 5) * 1000L)
                // The strip is recomputed from the match stored at expiry, so readings that
                // arrived during the timeout show. If no match is stored, it falls back to the
                // strip captured at the goal.
                _uiState.update { state -> state.copy(scoreStrip = state.match?.let { m -> getScoreStrip(m) } ?: scoreStrip) }
            }
        }
    }

    /**
     * For example, score lines with gS 2 and 1 give 3, and a match with no live score gives 0.
     */
    private fun goals(match: Match): Int = match.liveScore?.scoreLine?.sumOf { it.gS } ?: 0

    /**
     * Cancelled and postponed take priority over any status. Suspended and abandoned keep the
     * score but apply only to live or finished matches. Any other status, including one that
     * doesn't parse, shows the kick-off time.
     */
    private fun getScoreStrip(match: Match): ScoreStrip {
        when (match.matchCancelStatus) {
            MatchCancelState.CANCELLED -> return ScoreStrip.Cancelled
            MatchCancelState.POSTPONED -> return ScoreStrip.Postponed
            else -> {}
        }
        // For example, 2 and 1 give "2 - 1".
        val score = "${match.htScore} - ${match.atScore}"
        // A null or non-numeric status gives null and falls through to the upcoming branch.
        return when (match.matchStatus?.toIntOrNull()) {
            MatchStatusEnum.IS_LOCK.value -> {
                val liveScore = match.liveScore
                // A live match with no score line yet shows the translated Live text instead of a
                // score.
                val hasScore = liveScore != null && liveScore.scoreLine.isNotEmpty()
                when {
                    match.matchCancelStatus == MatchCancelState.SUSPENDED -> ScoreStrip.Suspended(score)
                    match.matchCancelStatus == MatchCancelState.ABANDONED -> ScoreStrip.Abandoned(score)
                    !hasScore -> ScoreStrip.LiveNoScore(store.getTranslation("live") { "Live" })
                    // This is checked after the no-score case, so a shootout without score lines
                    // still shows LiveNoScore.
                    liveScore?.phase == "PENALTY" -> ScoreStrip.LivePenalty(score)
                    else -> ScoreStrip.Live(score)
                }
            }
            MatchStatusEnum.IS_FINISHED.value -> when (match.matchCancelStatus) {
                MatchCancelState.SUSPENDED -> ScoreStrip.Suspended(score)
                MatchCancelState.ABANDONED -> ScoreStrip.Abandoned(score)
                else -> ScoreStrip.Post(score)
            }
            else -> ScoreStrip.UpComing(match.getFormattedMatchTime() ?: "")
        }
    }

    /** The line under the score: the cancel state, the live minute or phase, or full time. */
    private fun getTimeString(match: Match): String {
        // Any cancel state, including suspended on a live match, replaces the minute with the
        // cancel text.
        if (match.matchCancelStatus != null) return getCancelStatusTextLong(store, match.matchCancelStatus)
        return when (match.matchStatus?.toIntOrNull()) {
            MatchStatusEnum.IS_FINISHED.value -> store.getTranslation("fullTime") { "Full time" }
            MatchStatusEnum.IS_LOCK.value -> {
                // A locked match with no live score shows an empty line.
                val liveScore = match.liveScore ?: return ""
                val phase = liveScore.phase
                // Only the HT phase is translated, keyed by the phase itself; other phases fall
                // through to the minute. For example, minuteString "67" shows "67'".
                if (!phase.isNullOrBlank() && phase == "HT") store.getTranslation(phase) { phase }
                else if (liveScore.minuteString.isNotEmpty()) "${liveScore.minuteString}'"
                else ""
            }
            else -> ""
        }
    }
}
