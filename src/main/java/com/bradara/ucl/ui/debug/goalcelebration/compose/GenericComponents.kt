/*
 * Builds reusable Compose pieces for a pick-from-list control: a read-only outlined text field
 * whose trailing arrow flips a Boolean state, a dropdown menu that is shown while such a state is
 * true, and a themed radio button. When the caller passes the same MutableState<Boolean> to both
 * the field and the dropdown, the arrow and the menu stay in step. Picking an item or dismissing
 * the menu sets that state back to false.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun <T> GenericDropDown(
    mExpanded: MutableState<Boolean>,
    items: List<T>?,
    onItemSelected: (T) -> Unit,
    displayNameBuilder: (T) -> String
) {
    DropdownMenu(
        expanded = mExpanded.value,
        onDismissRequest = { mExpanded.value = false },
        modifier = Modifier.fillMaxWidth()
    ) {
        // A null list shows an empty menu rather than failing. Each click runs the selection
        // callback first and then closes the menu.
        items?.forEach { dropDownItem ->
            DropdownMenuItem(
                onClick = {
                    onItemSelected(dropDownItem)
                    mExpanded.value = false
                }
            ) {
                Text(text = displayNameBuilder(dropDownItem))
            }
        }
    }
}

@Composable
fun GenericRadioButton(selected: Boolean, onClick: () -> Unit) {
    // The unselected colour is the same primary content colour at 30% alpha, so both states keep
    // one hue.
    RadioButton(
        selected = selected,
        onClick = onClick,
        colors = RadioButtonDefaults.colors(
            selectedColor = UefaTheme.colors.content.primary,
            unselectedColor = UefaTheme.colors.content.primary.copy(alpha = 0.3f)
        )
    )
}

@Composable
fun GenericTextFieldSelector(
    expandedState: MutableState<Boolean>,
    labelText: String,
    contentText: String,
) {
    // The field is read-only and onValueChange ignores input, so the shown text changes only when
    // the caller passes a new contentText.
    OutlinedTextField(
        value = contentText,
        onValueChange = { },
        modifier = Modifier.fillMaxWidth(),
        readOnly = true,
        label = { Text(labelText) },
        trailingIcon = {
            Icon(
                imageVector = if (expandedState.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = "contentDescription",
                modifier = Modifier.clickable {
                    // Flipping the shared state changes both the icon and the menu. For example,
                    // true becomes false, which shows the down arrow and closes a dropdown bound
                    // to the same state.
                    expandedState.value = !expandedState.value
                }
            )
        },
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = UefaTheme.colors.content.primary,
            disabledTextColor = UefaTheme.colors.content.primary,
            trailingIconColor = UefaTheme.colors.content.primary,
            disabledLabelColor = UefaTheme.colors.content.primary,
            focusedBorderColor = UefaTheme.colors.content.primary,
            focusedLabelColor = UefaTheme.colors.content.primary,
            unfocusedLabelColor = UefaTheme.colors.content.primary
        )
    )
}
