package com.bradara.feature.match.presentation.bracket

import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.common.datamodels.general.getLocalizedStringMap
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.MatchStatus
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel.Slot
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.uel.R
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The knockout bracket of a competition season, built from the season's knockout matches: the
 * final and up to four rounds before it. Live matches of the bracket are redrawn as the match
 * polling reports them.
 */
@Singleton
class BracketService @Inject constructor(
    private val matchRepository: MatchRepository,
    private val matchMapper: IMatchToMatchUnitMapper,
    private val matchPollingService: IMatchPollingService,
    private val coroutineScope: CoroutineScope,
) {

    @Volatile
    private var bracket: BracketViewUiModel? = null
    private var updates: Job? = null

    /**
     * Null when the matches can't be loaded, or when they hold no single-match last round with a
     * round before it.
     */
    suspend fun getBracket(competitionId: String, season: String): BracketViewUiModel? {
        val matches = matchRepository.getMatches(
            competitionId = competitionId,
            seasonId = season,
            roundModes = KNOCKOUT_MODES.map { it.name }
        ) ?: return null
        return toBracket(matches).also { bracket = it }
    }

    /**
     * Only the last callback registered is served. It gets the bracket of the last getBracket
     * again each time a match of it is updated.
     */
    fun subscribeToBracketUpdates(onBracketUpdated: (BracketViewUiModel?) -> Unit) {
        updates?.cancel()
        updates = coroutineScope.launch {
            matchPollingService.subscribeAllMatches().collect { unit ->
                val current = bracket ?: return@collect
                var found = false
                val updated = current.mapUnits {
                    if (it.matchId == unit.matchId) {
                        found = true
                        unit
                    } else {
                        it
                    }
                }
                if (found) {
                    bracket = updated
                    onBracketUpdated(updated)
                }
            }
        }
    }

    private fun toBracket(matches: List<Match>): BracketViewUiModel? {
        val rounds = matches
            .filter { match -> match.round.let { it != null && it.mode in KNOCKOUT_MODES && it.phase !in QUALIFYING_PHASES } }
            .groupBy { it.round!!.id }
            .values
            .sortedBy { it.first().round!!.orderInCompetition }
            .takeLast(MAX_ROUNDS)
        val finalTie = ties(rounds.lastOrNull().orEmpty()).singleOrNull() ?: return null

        // From the final back, each round's ties are laid out in the order of the ties they lead to.
        var nextTies = listOf(finalTie)
        val playoffs = rounds.dropLast(1).reversed().map { roundMatches ->
            val slots = slotTies(ties(roundMatches), nextTies)
            nextTies = slots.flatMap { it.ties }
            BracketViewUiModel.Round.Playoffs(slots.map { slot(it) })
        }.reversed()
        val semiFinals = playoffs.lastOrNull() ?: return null

        return BracketViewUiModel(
            roundOf32 = playoffs.getOrNull(playoffs.size - 4),
            roundOf16 = playoffs.getOrNull(playoffs.size - 3),
            quarterFinals = playoffs.getOrNull(playoffs.size - 2),
            semiFinals = semiFinals,
            finalRound = BracketViewUiModel.Round.Final(Slot.Single(unit(finalTie.current))),
            roundNames = rounds.map { it.first().round!!.translations.name.getLocalizedStringMap() ?: "" },
            trophyAsset = R.drawable.history_stats_trophy_id
        )
    }

    /**
     * The legs of a tie share their two teams, or, while these are not known yet, are related to
     * each other.
     */
    private fun ties(matches: List<Match>): List<Tie> =
        matches.groupBy { match ->
            val teamIds = listOfNotNull(match.homeTeam, match.awayTeam).filterNot { it.isPlaceholder }.map { it.id }
            if (teamIds.size == 2) {
                teamIds.sorted()
            } else {
                (listOf(match.id) + match.relatedMatches.orEmpty().map { it.id }).sorted().take(1)
            }
        }.values.map { legs -> Tie(legs.sortedBy { it.kickOffTime.date }) }

    /**
     * Ties leading to the same tie of the next round share a slot; ties whose next tie is not known
     * yet are paired in the order they come.
     */
    private fun slotTies(ties: List<Tie>, nextTies: List<Tie>): List<SlotTies> {
        val byNextTie = ties.groupBy { tie -> nextTies.indexOfFirst { next -> next.teamIds.any { it in tie.teamIds } } }
        val led = byNextTie.filterKeys { it >= 0 }.toSortedMap().map { (index, feeding) -> SlotTies(feeding, nextTies[index]) }
        return led + byNextTie[-1].orEmpty().chunked(2).map { SlotTies(it, null) }
    }

    /**
     * Two two-legged ties show all four legs, the second ones once both first legs are over. A tie
     * alone before its next one meets a team already through.
     */
    private fun slot(slotTies: SlotTies): Slot {
        val first = slotTies.ties.first()
        val second = slotTies.ties.getOrNull(1)
        val nextTie = slotTies.nextTie
        return when {
            second == null && nextTie != null -> Slot.DoubleQualified(unit(first.current), unit(nextTie.current))
            second == null -> Slot.Single(unit(first.current))
            first.legs.size == 2 && second.legs.size == 2 -> {
                val legs = (first.legs + second.legs).map { unit(it) }
                if (first.legs[0].status == MatchStatus.FINISHED && second.legs[0].status == MatchStatus.FINISHED) {
                    Slot.DoubleSecondLeg(legs[0], legs[1], legs[2], legs[3])
                } else {
                    Slot.DoubleFirstLeg(legs[0], legs[1], legs[2], legs[3])
                }
            }
            else -> Slot.Double(unit(first.current), unit(second.current))
        }
    }

    private fun unit(match: Match): MatchUnitUiModel = matchMapper.mapToMatchUnit(match)

    private fun BracketViewUiModel.mapUnits(transform: (MatchUnitUiModel) -> MatchUnitUiModel): BracketViewUiModel {
        fun Slot.map(): Slot = when (this) {
            is Slot.Single -> Slot.Single(transform(playoff))
            is Slot.Double -> Slot.Double(transform(playoff1), transform(playoff2))
            is Slot.DoubleQualified -> Slot.DoubleQualified(transform(playoff1), transform(teamData))
            is Slot.DoubleFirstLeg -> Slot.DoubleFirstLeg(
                transform(playoff1FirstLeg), transform(playoff1SecondLeg), transform(playoff2FirstLeg), transform(playoff2SecondLeg)
            )
            is Slot.DoubleSecondLeg -> Slot.DoubleSecondLeg(
                transform(playoff1FirstLeg), transform(playoff1SecondLeg), transform(playoff2FirstLeg), transform(playoff2SecondLeg)
            )
        }

        fun BracketViewUiModel.Round.Playoffs.map() = BracketViewUiModel.Round.Playoffs(playoffs.map { it.map() })

        return BracketViewUiModel(
            roundOf32 = roundOf32?.map(),
            roundOf16 = roundOf16?.map(),
            quarterFinals = quarterFinals?.map(),
            semiFinals = semiFinals.map(),
            finalRound = BracketViewUiModel.Round.Final(Slot.Single(transform(finalRound.final.playoff))),
            roundNames = roundNames,
            trophyAsset = trophyAsset
        )
    }

    /**
     * The legs of one tie in kick-off order; current is the last leg started, else the first.
     */
    private class Tie(val legs: List<Match>) {
        val teamIds: Set<String> =
            legs.flatMap { listOfNotNull(it.homeTeam, it.awayTeam) }.filterNot { it.isPlaceholder }.map { it.id }.toSet()
        val current: Match = legs.lastOrNull { it.status != MatchStatus.UPCOMING } ?: legs.first()
    }

    private class SlotTies(val ties: List<Tie>, val nextTie: Tie?)

    companion object {
        private const val MAX_ROUNDS = 5
        private val KNOCKOUT_MODES = listOf(Round.Mode.KNOCK_OUT, Round.Mode.FINAL)
        private val QUALIFYING_PHASES = listOf(Round.Phase.PRE_QUALIFYING, Round.Phase.QUALIFYING)
    }
}
