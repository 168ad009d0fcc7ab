/*
 * Compose UI for picking a competition phase from a dropdown.
 * StatsCompetitionPhaseDropdownSelector shows the current phase title with a chevron and owns two
 * pieces of state: the locally chosen phase and whether the menu is open. It hosts PhasesDropDown,
 * a stateless menu that renders the phases grouped by competitionId and marks the selected entry
 * with SelectableIcon. A pick travels back up through the selector's callback, which stores it
 * locally, forwards it to the caller and then closes the menu.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Open or closed state is controlled entirely by the caller through expanded and onDismiss.
 * Tapping the entry that already equals selectedPhase does nothing, so onPhaseSelected fires only
 * when the choice actually changes. Entries that are neither headers nor items are skipped.
 */
@Composable
fun PhasesDropDown(
    expanded: Boolean,
    phases: List<StatsPhaseDropDownSelectorData>,
    onDismiss: () -> Unit,
    selectedPhase: StatsPhaseDropDownSelectorData,
    onPhaseSelected: (StatsPhaseDropDownSelectorData) -> Unit,
){
    // DropdownMenu draws its own surface from MaterialTheme colors, so the surface color is
    // swapped here for the dropdown color before the menu is built.
    val dropDownColor = MaterialTheme.colors.copy(
        surface = UefaTheme.colors.surface.dropdown
    )

    // A local MaterialTheme override gives the menu the dropdown surface color. Every shape size
    // is set to the same menu radius, so the menu's corners match whichever size it reads.
    MaterialTheme(
        colors = dropDownColor,
        shapes = MaterialTheme.shapes.copy(
            small = RoundedCornerShape(UefaTheme.sizes.radius.menu),
            medium = RoundedCornerShape(UefaTheme.sizes.radius.menu),
            large = RoundedCornerShape(UefaTheme.sizes.radius.menu)
        )
    ) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss,
            modifier = Modifier
                .background(color = UefaTheme.colors.surface.dropdown, RectangleShape)
                .wrapContentWidth()
        ) {
            // groupBy keeps keys in first-appearance order and keeps the input order inside each
            // group. Input entries for competitions A, A, B, A therefore become A, A, A then B, so
            // entries of one competition end up adjacent. The grouping is recomputed only when the
            // phases list changes.
            val groupedPhases = remember(phases) {
                phases.groupBy { statsPhaseDropDownSelectorData ->
                    statsPhaseDropDownSelectorData.competitionId
                }.values
            }
            // The groups are flattened back into one column. The only visual break between them is
            // the divider under each header.
            groupedPhases.forEach { group ->
                group.forEach { phaseData ->
                    when (phaseData) {
                        is StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorHeader -> {
                            // Headers are 49dp tall, a 48dp row plus the 1dp divider, and are
                            // wider than plain items (294dp versus 264dp). A header whose
                            // isSelectable is false is shown but cannot be clicked.
                            DropdownMenuItem(
                                onClick = {
                                    if (selectedPhase != phaseData) {
                                        onPhaseSelected(phaseData)
                                    }
                                },
                                modifier = Modifier
                                    .height(49.dp)
                                    .defaultMinSize(minWidth = 294.dp)
                                    .background(UefaTheme.colors.surface.dropdown),
                                enabled = phaseData.isSelectable
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxSize(1f),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(48.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // The competition icon is decorative and has no content
                                        // description.
                                        Image(
                                            painter = painterResource(id = phaseData.iconResourceId),
                                            contentDescription = null,
                                            modifier = Modifier.size(15.dp)
                                        )
                                        Spacer(
                                            modifier = Modifier.width(
                                                UefaTheme.sizes.spacing.itemGap
                                            )
                                        )
                                        Text(
                                            text = phaseData.title.resolveComposable(),
                                            modifier = Modifier.padding(
                                                end = UefaTheme.sizes.spacing.itemGap
                                            ),
                                            color = UefaTheme.colors.text.primary,
                                            style = UefaTheme.typography.menuItem
                                        )
                                        // The weighted spacer with fill enabled takes all the
                                        // remaining row width, which pushes the check mark to the
                                        // trailing edge.
                                        if (selectedPhase == phaseData) {
                                            Spacer(Modifier.weight(1f, true))
                                            SelectableIcon()
                                        }
                                    }
                                    // A 1dp line at 10% black sits under the header row and fills
                                    // the extra dp of the 49dp item height.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(1.dp)
                                            .background(Color.Black.copy(alpha = 0.1f))
                                    )
                                }
                            }
                        }
                        is StatsPhaseDropDownSelectorData.StatsPhaseDropDownSelectorItem -> {
                            // Plain items pass no enabled flag, so they are always clickable, and
                            // they have no divider.
                            DropdownMenuItem(
                                onClick = {
                                    if (selectedPhase != phaseData) {
                                        onPhaseSelected(phaseData)
                                    }
                                },
                                modifier = Modifier
                                    .height(49.dp)
                                    .defaultMinSize(minWidth = 264.dp)
                                    .background(UefaTheme.colors.surface.dropdown)
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxSize(1f),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(48.dp),
                                        horizontalArrangement = Arrangement.Start,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // The label comes from the item's phase rather than from a
                                        // title. The when is used as an expression without an else
                                        // branch, so it must cover every CompetitionPhaseModel
                                        // value to compile.
                                        Text(
                                            text = stringResource(
                                                when(phaseData.phase){
                                                    CompetitionPhaseModel.PREQUALIFYING -> R.string.stats_hub_prequalifying_phase
                                                    CompetitionPhaseModel.QUALIFYING -> R.string.stats_hub_qualifying_phase
                                                    CompetitionPhaseModel.TOURNAMENT -> R.string.stats_hub_tournament_phase
                                                    CompetitionPhaseModel.ALL -> R.string.stats_hub_all_phase
                                                }
                                            ),
                                            modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
                                            color = UefaTheme.colors.text.primary,
                                            style = UefaTheme.typography.menuItem,
                                            maxLines = 1
                                        )
                                        if (selectedPhase == phaseData) {
                                            Spacer(Modifier.weight(1f, true))
                                            SelectableIcon()
                                        }
                                    }
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * Check badge for the selected entry: a 20dp circle in the accent background color holding a 16dp
 * tinted Done icon.
 */
@Composable
fun SelectableIcon() {
    Box(
        modifier = Modifier
            .size(20.dp)
            .background(
                color = UefaTheme.colors.accent.checkBackground,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ){
        Image(
            imageVector = Icons.Filled.Done,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(UefaTheme.colors.accent.checkIcon)
        )
    }
}

@Composable
fun StatsCompetitionPhaseDropdownSelector(
    modifier: Modifier = Modifier,
    availablePhases: List<StatsPhaseDropDownSelectorData>,
    selectedPhase: StatsPhaseDropDownSelectorData,
    onPhaseSelected: (StatsPhaseDropDownSelectorData) -> Unit
) {
    // Seeded from selectedPhase, and seeded again whenever that parameter or the phase list
    // changes. A pick from the menu also replaces it.
    val selectedItem = remember(selectedPhase, availablePhases) { mutableStateOf(selectedPhase) }
    // The menu starts closed. This state is not keyed, so an open menu stays open when the phase
    // list or selectedPhase changes.
    val expanded = remember { mutableStateOf(false) }

    // An empty list renders nothing at all. This also keeps the availablePhases[selectedIndex]
    // lookup below from running on an empty list.
    if(availablePhases.isNotEmpty()){
        // When the locally chosen phase is not in the list, the index falls back to 0. For
        // example, with the list [X, Y] and a chosen Z, indexOf returns -1, so the menu marks X.
        // The title label reads selectedItem directly and so still shows Z.
        val selectedIndex = (availablePhases.indexOf(selectedItem.value)).takeIf { it >= 0 } ?: 0

        // The whole row is the tap target. With a single phase, tapping it does nothing and the
        // row is a static label.
        Row(
            modifier = modifier
                .padding(horizontal = UefaTheme.sizes.spacing.horizontalPadding)
                .clickable(
                    onClick = {
                        if(availablePhases.size > 1)  expanded.value = !expanded.value
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // DropdownMenu positions itself relative to its parent, so placing it inside this Box
            // anchors the menu to the title text.
            Box(
                contentAlignment = Alignment.TopStart
            ){
                Text(
                    text = selectedItem.value.title.resolveComposable(),
                    modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
                    color = UefaTheme.colors.text.secondary.copy(alpha = 0.7f),
                    style = UefaTheme.typography.selector,
                )


                // The checkmark in the menu follows the list element found through selectedIndex,
                // so it shows the index-0 fallback rather than selectedItem itself.
                PhasesDropDown(
                    expanded = expanded.value,
                    phases = availablePhases,
                    selectedPhase = availablePhases[selectedIndex],
                    onDismiss = remember(expanded) {{
                        expanded.value = false
                    }},
                    onPhaseSelected = remember(selectedItem, expanded, onPhaseSelected) {{ phase ->
                        selectedItem.value = phase
                        onPhaseSelected(phase)
                        expanded.value = false
                    }}
                )
            }

            // The chevron uses the same more-than-one-phase condition as the click handler, so it
            // appears only when the menu can open.
            if(availablePhases.size > 1){
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.itemGap))

                // The chevron is flipped 180 degrees while the menu is open and tinted to match
                // the title's dimmed secondary color.
                Image(
                    painter = painterResource(id = R.drawable.dropdown_icon),
                    contentDescription = null,
                    modifier = (if (expanded.value) Modifier.rotate(180f) else Modifier)
                        .width(9.dp)
                        .height(6.dp)
                        .align(Alignment.CenterVertically),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(UefaTheme.colors.text.secondary.copy(alpha = 0.7f))
                )
            }
        }
    }
}
