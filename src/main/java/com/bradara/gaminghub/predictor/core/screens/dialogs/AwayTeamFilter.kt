/*
 * Invokes filterTeam with the away team's id, possibly null, and false as the flag.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

internal class AwayTeamFilter(val filterTeam : (Int?, Boolean) -> Unit, val predictionData : SecondaryPredictionData)
    : () -> Unit {
    override fun invoke() {
        filterTeam(predictionData.match.awayTeam?.id, false)
    }
}
