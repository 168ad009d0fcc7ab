/*
 * Click callback bound to one team: each call passes that team to doPrediction.
 */
package com.bradara.gaminghub.bracket.core.ui.groups

import com.bradara.gaminghub.bracket.core.model.SlotTeamWithData

private class PredictionClick(
    private val doPrediction: (SlotTeamWithData) -> Unit,
    private val team: SlotTeamWithData
) : () -> Unit {

    override fun invoke() {
        doPrediction(team)
    }
}
