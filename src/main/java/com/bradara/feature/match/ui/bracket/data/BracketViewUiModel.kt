/*
 * Holds the whole bracket screen state: optional early rounds, required semi-finals and final,
 * round names and a trophy asset id. The rounds list gathers the present rounds in bracket order,
 * and each round holds slots that wrap MatchUnitUiModel entries. Equality, hash and string form
 * are written by hand over the seven constructor fields, leaving out the derived rounds list.
 */
package com.bradara.feature.match.ui.bracket.data

import com.bradara.feature.match.ui.data.MatchUnitUiModel

class BracketViewUiModel(
    val roundOf32: Round.Playoffs?,
    val roundOf16: Round.Playoffs?,
    val quarterFinals: Round.Playoffs?,
    val semiFinals: Round.Playoffs,
    val finalRound: Round.Final,
    val roundNames: List<String>,
    val trophyAsset: Int
) {
    // Only the rounds that are present, in bracket order
    val rounds: List<Round> =
        arrayOf(roundOf32, roundOf16, quarterFinals, semiFinals, finalRound).filterNotNull()

    /**
     * Folds each field in with the multiplier 31, and a missing early round adds 0. The same
     * fields that equals compares are used here, so equal models always hash alike.
     */
    override fun hashCode(): Int {
        var result = roundOf32?.hashCode() ?: 0
        result = ((result * 31) + (roundOf16?.hashCode() ?: 0))
        result = ((result * 31) + (quarterFinals?.hashCode() ?: 0))
        result = ((result * 31) + semiFinals.hashCode())
        result = ((result * 31) + finalRound.hashCode())
        result = ((result * 31) + roundNames.hashCode())
        result = ((result * 31) + trophyAsset)
        return result
    }

    /**
     * The final round prints under the label final, and roundNames prints as roundsNames.
     */
    override fun toString(): String {
        return "BracketViewUiModel(" +
                "roundOf32=$roundOf32, " +
                "roundOf16=$roundOf16, " +
                "quarterFinals=$quarterFinals, " +
                "semiFinals=$semiFinals, " +
                "final=$finalRound, " +
                "roundsNames=$roundNames, " +
                "trophyAsset=$trophyAsset)"
    }

    /**
     * Checks the same seven fields as hashCode. The rounds list is not compared, since it follows
     * from the round fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BracketViewUiModel) return false

        if (roundOf32 != other.roundOf32) return false
        if (roundOf16 != other.roundOf16) return false
        if (quarterFinals != other.quarterFinals) return false
        if (semiFinals != other.semiFinals) return false
        if (finalRound != other.finalRound) return false
        if (roundNames != other.roundNames) return false
        if (trophyAsset != other.trophyAsset) return false

        return true
    }

    /**
     * A Playoffs round lists any number of slots, while a Final round holds exactly one Single
     * slot.
     */
    sealed class Round {
        data class Playoffs(val playoffs: List<Slot>) : Round()
        data class Final(val final: Slot.Single) : Round()
    }

    /**
     * A slot is one match, two playoffs given as four legs (first-leg or second-leg form), two
     * single matches, or one playoff paired with teamData.
     */
    sealed class Slot {
        data class Single(val playoff: MatchUnitUiModel) : Slot()
        data class DoubleFirstLeg(
            val playoff1FirstLeg: MatchUnitUiModel,
            val playoff1SecondLeg: MatchUnitUiModel,
            val playoff2FirstLeg: MatchUnitUiModel,
            val playoff2SecondLeg: MatchUnitUiModel
        ) : Slot()

        data class DoubleSecondLeg(
            val playoff1FirstLeg: MatchUnitUiModel,
            val playoff1SecondLeg: MatchUnitUiModel,
            val playoff2FirstLeg: MatchUnitUiModel,
            val playoff2SecondLeg: MatchUnitUiModel
        ) : Slot()

        data class Double(
            val playoff1: MatchUnitUiModel,
            val playoff2: MatchUnitUiModel
        ) : Slot()

        data class DoubleQualified(
            val playoff1: MatchUnitUiModel,
            val teamData: MatchUnitUiModel
        ) : Slot()
    }
}
