/*
 * Turns a list of rounds with matchdays into calls of a single callback. In list order, each
 * active round is converted to the shared Round model and passed on, and inactive rounds are
 * skipped.
 */
package com.bradara.android.core.hiltmodules

import com.bradara.android.core.component.data.RoundWithMatchdays
import com.bradara.feature.common.datamodels.general.Round

internal class InitialRoundsCallback(
    private val callback: (Round) -> Unit
) : Function1<List<RoundWithMatchdays>?, Unit> {

    /**
     * A null list, or one with no active round, calls the callback zero times; a list holding two
     * active rounds calls it twice.
     */
    override fun invoke(rounds: List<RoundWithMatchdays>?) {
        rounds?.forEach { it.round.takeIf { round ->
            round.active
        }?.let {
            callback(it.toGeneralRound())
        } }
    }

    /** The same round in the shared data model; enum values map by name, season year is not known here. */
    private fun com.bradara.android.core.api.match.model.Round.toGeneralRound(): Round = Round(
        id = id,
        active = active,
        mode = Round.Mode.valueOf(mode.name),
        modeDetail = modeDetail?.let { Round.ModeDetail.valueOf(it.name) },
        orderInCompetition = orderInCompetition,
        phase = phase?.let { Round.Phase.valueOf(it.name) },
        translations = Round.Translations(translations.name, translations.shortName),
        status = Round.Status.valueOf(status.name),
        fromDate = fromDate,
        toDate = toDate,
        competitionId = competitionId,
    )
}
