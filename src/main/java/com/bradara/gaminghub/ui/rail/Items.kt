/*
 * Shows a rail of items that the view model loads for the competition ids taken from the current
 * LocalParams. Loading starts once when the composable enters composition, and nothing is drawn
 * until the loaded flag is true and the list has items. Several items get a title and a
 * horizontally scrolling row, while a single item is drawn alone at full width.
 */
package com.bradara.gaminghub.ui.rail

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.bradara.gaminghub.core.library.api.responses.RailItem
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme
import com.bradara.gaminghub.ui.shared.theme.core.provider.LocalParams

@Composable
public fun Items(model: RailViewModel = viewModel()) {
    // The cast throws a ClassCastException if LocalParams holds some other Params type.
    val params = LocalParams.current as Params

    val list = remember { model.data }
    val state = remember { model.loaded }

    // With Unit as the key, getData runs once per entry into composition and does not run again if
    // the competition ids change later.
    LaunchedEffect(Unit) {
        model.getData(params.competitionIds)
    }

    if (state.value && list.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(
                horizontal = if (list.size > 1) 0.dp else 16.dp,
                vertical = 8.dp
            )
        ) {
            if (list.size > 1) {
                Text(
                    text = stringResource(id = R.string.gh_core_ui_rail_title),
                    modifier = Modifier.padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                    style = Theme.typography.LM
                )
                Row(
                    modifier = Modifier
                        .horizontalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    list.forEachIndexed { index, item ->
                        Item(data = item, index = index, fullWidth = false, viewModel = model)
                    }
                }
            } else {
                // The isNotEmpty check above means first() always has an element here.
                Item(data = list.first(), index = 0, fullWidth = true, viewModel = model)
            }
        }
    }
}
