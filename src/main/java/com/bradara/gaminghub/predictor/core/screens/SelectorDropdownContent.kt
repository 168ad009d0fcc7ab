package com.bradara.gaminghub.predictor.core.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.gaminghub.predictor.core.R
import com.bradara.gaminghub.predictor.core.model.MatchDay

/**
 * Builds the content of the matchday-selector dropdown.
 *
 * It always offers the "Overall" option (id 0) plus one entry per matchday from
 * [list], highlighting the currently selected one. Picking an entry reports its
 * id through [onSelect] and closes the menu.
 */
@Composable
fun ColumnScope.selectorDropdownContent(
    onSelect: (Int) -> Unit,
    expanded: MutableState<Boolean>,
    list: List<MatchDay>?,
    selected: Int
) {
    // The Overall entry always comes first and reports id 0, the value the selector uses for
    // Overall.
    DropdownMenuItem(
        onClick = {
            onSelect(0)
            expanded.value = false
        },
        contentPadding = PaddingValues(0.dp)
    ) {
        SelectorItem(
            title = stringResource(R.string.gh_predictor_leaderboard_overall),
            highlight = selected == 0
        )
    }
    // A null list adds no matchday entries, so the menu then holds only the Overall entry.
    list?.forEach { day ->
        DropdownMenuItem(
            onClick = {
                onSelect(day.id)
                expanded.value = false
            },
            contentPadding = PaddingValues(0.dp)
        ) {
            // An entry is highlighted only when its id equals selected.
            SelectorItem(
                title = day.name,
                highlight = selected == day.id
            )
        }
    }
}
