/*
 * Runs the supplied confirm callback, then logs a Rules screen view tagged with the competition id
 * and tracking name from Params.
 */
package com.bradara.hospitality.predictor.core

import android.content.Context
import com.bradara.hospitality.predictor.core.theme.Params
import com.bradara.hospitality.predictor.core.util.Tracker

private class ConfirmAndTrack(
    private val onConfirm: () -> Unit,
    private val context: Context,
    private val params: Params
) : () -> Unit {
    override fun invoke() {
        onConfirm()
        // Tracking runs only after onConfirm returns, so an exception there skips it.
        Tracker.trackScreen(
            context = context,
            competition = params.competitionId,
            origin = params.trackingName,
            screen = Tracker.Screen.Rules
        )
    }
}
