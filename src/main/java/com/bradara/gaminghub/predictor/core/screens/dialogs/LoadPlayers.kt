/*
 * Suspending loader that records a screen view from the tracking pair's Screen, then asks the view
 * model to fetch players for the match by id using the given API and DB.
 */
package com.bradara.gaminghub.predictor.core.screens.dialogs

import android.content.Context
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.theme.Params
import com.bradara.gaminghub.predictor.core.util.Event
import com.bradara.gaminghub.predictor.core.util.Screen
import com.bradara.gaminghub.predictor.core.util.trackScreen
import com.bradara.gaminghub.predictor.core.viewmodel.PlayersViewModel

internal suspend fun loadPlayers( context: Context, localParams: Params,
                      trackingData: Pair<Screen, Array<Event>>,
                      viewModel: PlayersViewModel,
                      api: API,
                      db: DB,
                      predictionData: SecondaryPredictionData
) {
    // Called before the players request, so the screen view is recorded even when that request
    // throws.
    trackScreen(context, localParams, trackingData.first)
    viewModel.players(api, db, predictionData.match.match.id)
}
