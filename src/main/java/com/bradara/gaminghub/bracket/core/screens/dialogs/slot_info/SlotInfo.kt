/*
 * Shows the dialog for one bracket slot. It takes the passed slot data, watches the slot's
 * aggregated winner and its fixture info from the local database, and asks the view model to load
 * both teams. While the model reports loading, it shows a loader. After that it shows the
 * prediction block, then a no-fixtures message, a single-leg view or a multi-leg view, depending
 * on how many fixture entries the slot info holds. Screen tracking runs inside the same effect,
 * after the team request.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.bradara.gaminghub.bracket.core.LocalRepositories
import com.bradara.gaminghub.bracket.core.model.SlotInfoStatus
import com.bradara.gaminghub.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.gaminghub.bracket.core.screens.BottomSheets
import com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components.Loader
import com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components.MultiLeg
import com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components.NoFixtures
import com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components.Prediction
import com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.components.SingleLeg
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.trackScreen
import com.bradara.gaminghub.bracket.core.viewmodel.SlotInfoViewModel
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

@Composable
internal fun SlotInfo(slotData: Any?, close: () -> Unit, model: SlotInfoViewModel = hiltViewModel()) {
    val (db, api) = LocalRepositories.current
    val context = LocalContext.current
    val params = themeParams()
    val dispatcher = LocalBottomSheetDispatcher.current

    // Any slotData that is not SlotInfoData, including null, closes the dialog and composes
    // nothing.
    val data = slotData as? SlotInfoData ?: return close()
    // A null initial value means nothing has been emitted yet, which the code below keeps apart
    // from an empty list.
    val aggregatedWinner = db.aggregatedWinner()
        .getSlotWinner(data.slotId).collectAsState(initial = null)
    val slotInfo = db.slotInfo()
        .getInfo(data.slotId).collectAsState(initial = null)

    val loading = model.loading
    val team1 = model.team1
    val team2 = model.team2

    // The effect restarts only when the slot id or either team id changes. The screen it tracks
    // depends on the team values that are set once request returns.
    LaunchedEffect(data.slotId, data.team1Id, data.team2Id) {
        model.request(db, api, data.slotId, data.team1Id, data.team2Id)

        trackScreen(
            context,
            params,
            if (team1.value != null && team2.value != null) Screen.DialogFixture else Screen.DialogFixtureEmpty
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (loading.value) {
            Loader()
        } else {
            Prediction(
                phaseName = data.phaseName,
                team1 = team1.value,
                team2 = team2.value,
                selected = data.selected,
                winnerIds = data.winnerIds,
                points = data.points,
                bonus = data.bonus,
                aggregatedWinner = aggregatedWinner.value,
                isLate = data.isLate,
                willBeLate = data.willBeLate,
                editing = data.editing,
                firstLegFinished = slotInfo.value.let {
                    // This is true only when there are at least two legs and the first has the
                    // Finished status. For example, two entries with the first Finished gives
                    // true, while a single entry or null gives false.
                    if (it != null && it.size > 1) it[0].slotInfo.status == SlotInfoStatus.Finished.status else false
                },
                openRules = {
                    dispatcher.show(BottomSheets.PointScoring)
                }
            )

            //fixtures result
            if (slotInfo.value != null && slotInfo.value?.size == 0) {
                NoFixtures()//No fixture ids
            } else {//Fixtures exist
                Text(
                    text = data.phaseName,
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = Theme.typography.MM
                )
                // Exactly one entry uses SingleLeg. Any other case, including a null list before
                // the first emission, goes to MultiLeg.
                if (slotInfo.value != null && slotInfo.value?.size == 1) {
                    SingleLeg(aggregatedWinner = aggregatedWinner.value, info = slotInfo.value!![0])
                } else MultiLeg(aggregatedWinner = aggregatedWinner.value, info = slotInfo.value)
            }
        }
    }
}
