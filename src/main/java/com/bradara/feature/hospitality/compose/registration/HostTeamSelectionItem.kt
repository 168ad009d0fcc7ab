/*
 * Renders one host team as a selectable row in a single-choice list: club logo, name, and a radio
 * button pushed to the far end, with a divider below. All items share the caller's
 * `selectedTeamIndex` state, and each item is shown as selected when that value equals its own
 * `teamIndex`. Clicking the row or the radio button writes this index into the shared state and
 * then calls `onTeamSelected`.
 */
package com.bradara.feature.hospitality.compose.registration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * `teamIndex` must be unique among items sharing `selectedTeamIndex`, or several rows show as
 * selected at once; a null value selects none.
 */
@Composable
internal fun HostTeamSelectionItem(
    selectedTeamIndex: MutableState<Int?>,
    teamIndex: Int,
    teamName: String,
    teamLogoData: ClubLogoData,
    onTeamSelected: (Int) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m)
    ) {
        // Keyed on all three inputs so the lambda is rebuilt when any changes and never writes a
        // stale index or calls an old callback. The state is set before the callback runs, so a
        // callback reading the state sees the new value.
        val onClick = remember(selectedTeamIndex, teamIndex, onTeamSelected) {
            {
                selectedTeamIndex.value = teamIndex
                onTeamSelected(teamIndex)
            }
        }
        // For example, with selected index 2, only the item with `teamIndex` 2 reports selected;
        // the whole row is the tap target.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = selectedTeamIndex.value == teamIndex,
                    onClick = onClick
                )
        ) {
            ClubLogoComponent(
                data = teamLogoData,
                size = ClubLogoSize.M,
                modifier = Modifier.size(40.dp)
            )
            Text(
                text = teamName,
                style = UefaTheme.typography.body,
                color = UefaTheme.colors.primaryText,
                modifier = Modifier.padding(start = UefaTheme.sizes.spacing.m)
            )
            // Weight 1f takes the leftover width, pushing the radio button to the end.
            Spacer(modifier = Modifier.weight(1f))
            val radioButtonColors = RadioButtonDefaults.colors(
                selectedColor = UefaTheme.colors.accent.primary,
                unselectedColor = UefaTheme.colors.secondaryText
            )
            // Has its own click handler with the same write-then-notify steps, so tapping the
            // button itself works like tapping the row.
            RadioButton(
                selected = selectedTeamIndex.value == teamIndex,
                onClick = remember(selectedTeamIndex, teamIndex, onTeamSelected) {
                    {
                        selectedTeamIndex.value = teamIndex
                        onTeamSelected(teamIndex)
                    }
                },
                colors = radioButtonColors,
            )
        }
        Divider(color = UefaTheme.colors.divider)
    }
}
