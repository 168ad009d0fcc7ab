/*
 * Renders a competition selector row that shows the current competition's icon and name, and opens
 * a dropdown of all available competitions when there is more than one and the row is not
 * disabled. CompetitionDropdownSelector owns two pieces of state: a local copy of the selection
 * and the menu's expanded flag. Tapping the row flips the flag, and CompetitionDropDown reads it
 * to show the menu. Picking a different item updates the local copy, reports it through
 * onCompetitionSelected and closes the menu. SelectableIcon draws the check badge beside the
 * current item.
 */
package com.bradara.android.core.component.ui.compose.competitiondropdownselector

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.conditional
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Draws nothing at all when availableCompetitons is empty. The enabled flag only decides whether
 * the name stretches across the row, while disabled blocks expanding and dims the content.
 */
@Composable
fun CompetitionDropdownSelector(
    modifier: Modifier = Modifier,
    availableCompetitons: List<CompetitionSwitcherItem>,
    selectedCompetition: CompetitionSwitcherItem,
    offset: DpOffset = DpOffset(x = 0.dp, 0.dp),
    enabled: Boolean = false,
    disabled: Boolean = false,
    onCompetitionSelected: (CompetitionSwitcherItem) -> Unit,
) {
    // A local copy lets the row show a new pick right away, before the caller passes a new
    // selectedCompetition. The LaunchedEffect overwrites it whenever the caller's value changes,
    // so a later caller value replaces a local pick.
    val localSelected = remember { mutableStateOf(selectedCompetition) }
    LaunchedEffect(selectedCompetition) {
        localSelected.value = selectedCompetition
    }

    val dropdownExpanded = remember { mutableStateOf(false) }
    // Content is dimmed to half opacity for a single competition, when disabled, or while the menu
    // is open. For example, with two competitions, not disabled and the menu closed, alpha is 1f.
    val alpha = if (availableCompetitons.size == 1 || disabled || dropdownExpanded.value) 0.5f else 1f

    if (availableCompetitons.isNotEmpty()) {
        // indexOf gives -1 when the local selection is not in the list, and takeIf turns that into
        // 0. The menu then marks the first competition as selected, and indexing stays in range
        // because the list is known to be non-empty here.
        val initiallySelectedIndex = availableCompetitons.indexOf(localSelected.value).takeIf { position -> position >= 0 } ?: 0
        // Remembered against the state holder so the same modifier lambda is reused across
        // recompositions. Because it toggles, tapping the row while the menu is open closes it
        // again.
        val toggleDropdown: Modifier.() -> Modifier = remember(dropdownExpanded) {
            return@remember {
                clickable { dropdownExpanded.value = !dropdownExpanded.value }
            }
        }
        // The row becomes clickable only when there is something else to choose and it is not
        // disabled. A single-item or disabled selector never opens the menu.
        val shouldAllowExpanding = availableCompetitons.size > 1 && !disabled

        Box(
            modifier = modifier.conditional(
                condition = shouldAllowExpanding,
                modifier = toggleDropdown,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                Image(
                    painter = painterResource(id = localSelected.value.competitionIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp),
                    alpha = alpha
                )
                Spacer(Modifier.width(UefaTheme.sizes.spacing.small))
                Text(
                    modifier = Modifier
                        .conditional(enabled) {
                            // With enabled, the text takes all remaining width, which pushes the
                            // arrow to the far end. Otherwise the arrow sits right after the name.
                            weight(1f)
                        },
                    text = localSelected.value.competitionName,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = UefaTheme.typography.selectorTitle,
                    color = UefaTheme.colors.text.secondary.copy(alpha)
                )
                // The arrow is also shown when disabled, even for a single competition, but
                // shouldAllowExpanding keeps the row from opening. Its alpha is 0.25 lower than
                // the rest, so 1f becomes 0.75 and 0.5f becomes 0.25.
                if (availableCompetitons.size > 1 || disabled) {
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_down_rounded),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = UefaTheme.sizes.spacing.small)
                            .conditional(dropdownExpanded.value) {
                                // Turns the arrow to point up while the menu is open.
                                rotate(180f)
                            }
                            .size(20.dp)
                            .align(Alignment.CenterVertically),
                        contentScale = ContentScale.Fit,
                        alpha = alpha - 0.25f
                    )
                }
            }
        }

        // expanded is read from the same state the row toggles. Dismissal only closes the menu. A
        // selection first stores the pick locally, then notifies the caller, then closes.
        CompetitionDropDown(
            expanded = dropdownExpanded.value,
            competitions = availableCompetitons,
            onDismiss = { dropdownExpanded.value = false },
            selected = availableCompetitons[initiallySelectedIndex],
            offset = offset,
            onSelected = {
                localSelected.value = it
                onCompetitionSelected(it)
                dropdownExpanded.value = false
            }
        )
    }
}

/**
 * Holds no state of its own. The caller owns the expanded flag and the selection, and must close
 * the menu itself in onDismiss and onSelected.
 */
@Composable
fun CompetitionDropDown(
    expanded: Boolean,
    competitions: List<CompetitionSwitcherItem>,
    onDismiss: () -> Unit,
    selected: CompetitionSwitcherItem,
    offset: DpOffset,
    onSelected: (CompetitionSwitcherItem) -> Unit,
) {
    // A copied MaterialTheme makes the menu's surface colour and corner shapes come from
    // UefaTheme. All three shape sizes use the same medium radius.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(surface = UefaTheme.colors.background.surface),
        shapes = MaterialTheme.shapes.copy(
            small = RoundedCornerShape(UefaTheme.sizes.radius.medium),
            medium = RoundedCornerShape(UefaTheme.sizes.radius.medium),
            large = RoundedCornerShape(UefaTheme.sizes.radius.medium)
        )
    ) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss,
            modifier = Modifier
                .background(UefaTheme.colors.background.surface, shape = RectangleShape)
                .width(IntrinsicSize.Max),
            offset = offset
        ) {
            competitions.forEachIndexed { index, competitionSwitcherItem ->
                DropdownMenuItem(
                    onClick = { if (selected != competitionSwitcherItem) onSelected(competitionSwitcherItem) },
                    modifier = Modifier
                        .height(49.dp)
                        .widthIn(min = 294.dp)
                        .background(UefaTheme.colors.background.surface)
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(fraction = 1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            modifier = Modifier
                                .height(48.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = competitionSwitcherItem.competitionIcon),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(20.dp)
                            )
                            Spacer(Modifier.width(UefaTheme.sizes.spacing.medium))
                            Text(
                                modifier = Modifier
                                    .weight(1f, true)
                                    .padding(end = UefaTheme.sizes.spacing.medium),
                                text = competitionSwitcherItem.competitionName,
                                style = UefaTheme.typography.menuItem,
                                color = UefaTheme.colors.text.primary
                            )
                            // The check badge appears only on the item equal to selected, which is
                            // the resolved item from index 0 fallback, not necessarily the raw
                            // local selection.
                            if (selected == competitionSwitcherItem) {
                                SelectableIcon()
                            }
                        }
                        // Dividers go between items only, never after the last one. A one-item
                        // list shows none.
                        if (index < competitions.lastIndex) {
                            DividerComponent()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a 20dp circle in the accent colour with a 16dp check mark centred in it and tinted with
 * the on-accent colour.
 */
@Composable
fun SelectableIcon() {
    Box(
        modifier = Modifier
            .size(20.dp)
            .background(UefaTheme.colors.accent.primary, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            imageVector = Icons.Filled.Done,
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
            colorFilter = ColorFilter.tint(UefaTheme.colors.accent.onPrimary)
        )
    }
}
