/*
 * A no-argument function object that deletes one match's prediction through MatchWithData.delete,
 * passing the API, database and view model, and shows a "Prediction deleted" snackbar from its
 * completion lambda.
 */
package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.material.SnackbarHostState
import com.bradara.gaminghub.predictor.core.api.API
import com.bradara.gaminghub.predictor.core.db.DB
import com.bradara.gaminghub.predictor.core.model.MatchWithData
import com.bradara.gaminghub.predictor.core.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MatchDayDeleteAction(
    private val match: MatchWithData,
    private val api: API,
    private val db: DB,
    private val mainViewModel: MainViewModel,
    private val scope: CoroutineScope,
    private val showTooltip: suspend (String, SnackbarHostState) -> Unit,
    private val tooltipState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        match.delete(api, db, mainViewModel) {
            // showTooltip is a suspend function, so it is launched in the given scope instead of
            // being called from this plain lambda.
            scope.launch { showTooltip("Prediction deleted", tooltipState) }
        }
    }
}
