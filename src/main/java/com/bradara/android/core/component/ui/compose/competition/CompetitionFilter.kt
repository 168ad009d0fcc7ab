/*
 * Shows a horizontally scrolling row of chip buttons, one per filter model, and tracks which chip
 * is selected. The selection lives in local Compose state seeded from selected. Each chip compares
 * its value with that state to choose accent or neutral colors and its icon. A click stores the
 * chip's value and then reports it through onSelect.
 */
package com.bradara.android.core.component.ui.compose.competition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun CompetitionFilterComponent(
    modifier: Modifier = Modifier,
    data: List<CompetitionFilterModel>,
    selected: String? = null,
    onSelect: (String) -> Unit = {},
) {
    // The remember block has no key, so the state takes selected only on first composition; a
    // later change to selected does not move the highlight.
    val selectedValueState = remember { mutableStateOf(selected) }
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.horizontal)
    ) {
        // The match is by value alone, so every item sharing the selected value is highlighted;
        // with a null selection, no item matches.
        items(data) { itemModel ->
            val containerColor =
                if (itemModel.value == selectedValueState.value) UefaTheme.colors.accent.chipSelected else UefaTheme.colors.neutral.chipUnselected
            val contentColor =
                if (itemModel.value == selectedValueState.value) UefaTheme.colors.accent.onChipSelected else UefaTheme.colors.text.primary

            PrimaryButton(
                modifier = Modifier.padding(end = UefaTheme.sizes.spacing.inner),
                shape = ButtonShape.CHIP,
                text = itemModel.label,
                icon = if (itemModel.value == selectedValueState.value) itemModel.selectedIcon else itemModel.icon,
                backgroundColor = containerColor,
                contentColor = contentColor,
                textStyle = UefaTheme.typography.buttonSmall,
                onClick = remember(selectedValueState, itemModel, onSelect) {
                    {
                        // Local state is written before onSelect runs, so the highlight moves even
                        // if the caller ignores the callback.
                        selectedValueState.value = itemModel.value
                        onSelect(itemModel.value)
                    }
                }
            )
        }
    }
}
