/*
 * Shows a group dialog built from untyped content, choosing Standings or Info by showStandings.
 * Both views get a callback that opens the point-scoring bottom sheet through the shared
 * dispatcher. For each slotId it asks the view model to load data through the local db and api
 * repositories, then records a screen view.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.group_info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

import com.bradara.gaminghub.bracket.core.LocalRepositories
import com.bradara.gaminghub.bracket.core.screens.BottomSheets
import com.bradara.gaminghub.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.components.Info
import com.bradara.gaminghub.bracket.core.screens.dialogs.group_info.components.Standings
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.trackScreen
import com.bradara.gaminghub.bracket.core.viewmodel.GroupInfoViewModel

@Composable
internal fun GroupInfo(content: Any?, close: () -> Unit, model: GroupInfoViewModel = hiltViewModel()) {

    val (db, api) = LocalRepositories.current
    val context = LocalContext.current
    val params = themeParams()
    val dispatcher = LocalBottomSheetDispatcher.current
    // close() returns Unit, so wrong content invokes close and exits before any effect or UI is
    // set up.
    val data = content as? GroupInfoData ?: return close()

    val openScoringInfo = {
        dispatcher.show(BottomSheets.PointScoring)
    }

    // Keyed on slotId, so the request and tracking run again only when the slot changes, not on
    // every recomposition.
    LaunchedEffect(data.slotId) {
        model.request(db, api, data.slotId)
        trackScreen(context, params, Screen.DialogGroup)
    }

    when (data.showStandings) {
        true -> Standings(data, openScoringInfo = openScoringInfo)
        else -> Info(data, openScoringInfo = openScoringInfo)
    }
}
