/*
 * Invokes filterTeam with the home team's id, possibly null, and true as the flag.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

internal class HomeTeamFilter( val filterTeam : (Int?, Boolean) -> Unit , val predictionData: SecondaryPredictionData)  : () -> Unit {
    override fun invoke() {
        filterTeam(predictionData.match.homeTeam?.id, true)
    }
}
