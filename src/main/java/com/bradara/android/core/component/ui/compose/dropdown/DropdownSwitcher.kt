/*
 * Shows the current selection as a row with an optional leading icon and an arrow, and opens a
 * dropdown menu of all items with a check mark on the selected one. DropdownSwitcher keeps two
 * pieces of local state: the displayed selection and whether the menu is open. A transparent
 * overlay opens the menu, and DropDownList reports dismissal back through onDismiss(false). A
 * picked item updates the local selection and reaches onSelected only when it differs. Items are
 * shown with toString and matched with ==.
 */
package com.bradara.android.core.component.ui.compose.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

/**
 * Stateless menu: the caller owns the expanded flag and the selection, and this only reports
 * dismissal and picks.
 */
@Composable
fun DropDownList(
    expended: Boolean = false,
    items: List<Any>,
    selectedItem: Any?,
    onDismiss: (Boolean) -> Unit,
    onChangeItem: (Any) -> Unit
) {
    DropdownMenu(
        expanded = expended,
        onDismissRequest = { onDismiss(false) },
        modifier = Modifier.wrapContentWidth()
    ) {
        for (item in items) {
            // Equality uses the items' own equals, so a null selectedItem matches no entry and
            // every check stays hidden.
            val isTrue = selectedItem == item
            // With items A, B, C and B selected, only B's check gets alpha 1. The others still
            // take up the icon's width, so all labels line up.
            val value: Float = if (isTrue) 1f else 0f
            // Clicking closes the menu before reporting the item, so the caller sees isOpen false
            // by the time onChangeItem runs.
            DropdownMenuItem(
                onClick = {
                    onDismiss(false)
                    onChangeItem(item)
                },
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(end = UefaTheme.sizes.space.space_s)
            ) {
                Image(
                    painter = drawablePainter(data = R.drawable.ic_actions_check),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = UefaTheme.sizes.space.space_xs)
                        .width(24.dp)
                        .height(24.dp),
                    alpha = value,
                    colorFilter = ColorFilter.tint(color = UefaTheme.colors.content.dark)
                )
                Text(
                    text = item.toString(),
                    modifier = Modifier.wrapContentWidth(),
                    color = UefaTheme.colors.content.dark,
                    style = UefaTheme.typography.kicker1Secondary
                )
            }
        }
    }
}

@Composable
fun DropdownSwitcher(
    modifier: Modifier = Modifier,
    data: List<Any>,
    selectedItem: Any?,
    icon: Int = 0,
    forceOpen: Boolean = true,
    onSelected: (Any) -> Unit,
) {
    // Keyed on selectedItem, so a new value from the parent resets the local state. Until then, a
    // local pick shows at once even if the parent never passes it back.
    var selectedValue by remember(selectedItem) {
        mutableStateOf(selectedItem)
    }
    // Not keyed on data, so the open flag survives changes to the item list.
    var isOpen by remember { mutableStateOf(false) }
    // Recomputed when the item count or forceOpen changes.
    // One item with forceOpen false shows no arrow and ignores taps.
    val shouldOpenMenu = remember(data.size, forceOpen) { data.size > 1 || forceOpen }

    Box(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .height(UefaTheme.sizes.emptyScreen.countdownMinuteBoxDim)
                .padding(horizontal = UefaTheme.sizes.space.space_xs),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // An icon of 0 is treated as no icon, so the text starts the row.
            if (icon != 0) {
                Image(
                    painter = drawablePainter(data = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            start = UefaTheme.sizes.space.space_m,
                            end = UefaTheme.sizes.space.space_m,
                        )
                        .height(27.75f.dp)
                )
            }
            // A null selection is drawn as the text "null" by toString.
            Text(
                text = selectedValue.toString(),
                color = UefaTheme.colors.content.mid,
                style = UefaTheme.typography.t1ItemHeadlineL
            )
            // Also false for an empty list when forceOpen is false.
            if (shouldOpenMenu) {
                Image(
                    painter = drawablePainter(R.drawable.ic_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = UefaTheme.sizes.space.space_m)
                        .width(10.dp)
                        .height(10.dp)
                        .rotate(degrees = 90f),
                    colorFilter = ColorFilter.tint(color = UefaTheme.colors.content.mid)
                )
            }
        }

        // Placed inside the Box so the menu anchors to the switcher's bounds.
        DropDownList(
            expended = isOpen,
            items = data,
            selectedItem = selectedValue,
            onDismiss = { isOpen = it },
            onChangeItem = {
                if (selectedValue != it) {
                    // The local value is set before the callback, so the row shows the new pick
                    // even if the parent keeps passing the old selectedItem.
                    selectedValue = it
                    // Picking the item that is already selected closes the menu without calling
                    // onSelected.
                    onSelected(it)
                }
            },
        )

        // Transparent overlay over the whole box that opens the menu on tap
        Spacer(
            modifier = Modifier
                .matchParentSize()
                .background(Color.Transparent)
                .padding(0.dp)
                .clickable(
                    onClick = {
                        if (shouldOpenMenu) isOpen = true
                    }
                ))
    }
}
