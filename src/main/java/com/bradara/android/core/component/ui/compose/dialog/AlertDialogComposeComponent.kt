/*
 * Shows a themed Material alert dialog with a title, an optional message, an optional
 * single-choice radio list, and positive and negative buttons. Sizes, typography and colors come
 * from the passed theme, or from UefaTheme when none is given. The chosen list index lives in
 * remembered state, and the positive button's enabled flag is derived from it. The positive
 * callback receives the current index, which may be null. Both buttons are drawn by the private
 * AlertDialogButton helper.
 */
package com.bradara.android.core.component.ui.compose.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaTypography

@Composable
@Suppress("LongMethod")
fun AlertDialogComposeComponent(
    data: AlertDialogComposeData,
    theme: Theme? = null,
) {
    // Each of the three style sources falls back to UefaTheme separately, but all three read from
    // the same theme object when one is passed.
    val sizes = theme?.sizes ?: UefaTheme.sizes
    val typography = theme?.typography ?: UefaTheme.typography
    val colors = theme?.colors ?: UefaTheme.colors

    val horizontalPadding = sizes.spacing.inset
    // The selection is remembered without keys, so it is set only on first composition. Later
    // changes to data.items, preselect or selectedIndex don't reset it. Example: three items with
    // preselect true start at 0. With preselect false it starts at data.selectedIndex, which can
    // be null.
    val selected = remember {
        mutableStateOf(
            when {
                data.items.isNotEmpty() && data.preselect -> 0
                else -> data.selectedIndex
            },
        )
    }

    // Without items the positive button is always enabled. With items it stays disabled until some
    // index is selected, and derivedStateOf recomputes this when selected changes.
    val positiveButtonEnabledState = remember {
        derivedStateOf {
            data.items.isEmpty() || selected.value != null
        }
    }

    AlertDialog(
        onDismissRequest = { data.onDismiss?.invoke() },
        confirmButton = {
            AlertDialogButton(
                sizes,
                typography,
                colors,
                data.positiveButton.text.resolveComposable(),
                positiveButtonEnabledState.value,
            ) {
                // The selection is read at click time, so the callback gets the latest tapped
                // index, or null when there are no items and no selectedIndex.
                data.positiveButton.onClick(selected.value)
            }
        },
        modifier = Modifier
            .padding(horizontal = sizes.spacing.edge),
        dismissButton = {
            AlertDialogButton(
                sizes,
                typography,
                colors,
                data.negativeButton.text.resolveComposable(),
                onClick = data.negativeButton.onClick,
            )
        },
        title = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A missing title leaves the column without a heading.
                data.title?.let {
                    Text(
                        text = it.resolveComposable(),
                        modifier = Modifier.padding(start = horizontalPadding),
                        color = colors.neutrals.text01,
                        style = typography.l_130_CompetitionSemi,
                    )
                }
                // The annotated message wins over the plain message. A non-null annotatedMessage
                // makes let return Unit, so the elvis branch is skipped. No style is set here, so
                // the default Text style applies.
                data.annotatedMessage?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(start = horizontalPadding),
                        color = colors.neutrals.text01,
                    )
                } ?: data.message?.let {
                    Text(
                        text = it.resolveComposable(),
                        modifier = Modifier.padding(start = horizontalPadding),
                        color = colors.neutrals.text01,
                        style = typography.m_130_CompetitionRegular,
                    )
                }
                when {
                    // The spacer and radio rows appear only for a non-empty list.
                    data.items.isNotEmpty() -> {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(sizes.spacing.medium),
                        )
                        // The index i is the value stored in the selection and later handed to the
                        // positive callback.
                        data.items.forEachIndexed { i, item ->
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .selectable(
                                        selected = selected.value == i,
                                        onClick = {
                                            selected.value = i
                                        },
                                    ),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // The radio button and its enclosing selectable row both write the
                                // same index, so tapping either the circle or the label selects
                                // the item.
                                RadioButton(
                                    selected = selected.value == i,
                                    onClick = {
                                        selected.value = i
                                    },
                                    colors = RadioButtonDefaults.colors(
                                        selectedColor = colors.brand.primary,
                                        unselectedColor = colors.neutrals.ui03,
                                    ),
                                )
                                Text(
                                    text = item.resolveComposable(),
                                    modifier = Modifier.padding(start = sizes.spacing.small),
                                    color = colors.neutrals.text04,
                                    style = typography.m_110_Competition,
                                )
                            }
                        }
                    }
                }
                // The small trailing spacer keeps the content from touching the button row.
                Spacer(modifier = Modifier.height(sizes.spacing.small))
            }
        },
        shape = RoundedCornerShape(sizes.roundCorners.dialog),
        backgroundColor = colors.elevation.surface,
    )
}

/**
 * Draws one dialog action button. When disabled, its label fades to 40% alpha of the brand color
 * instead of using a separate disabled color.
 */
@Composable
private fun AlertDialogButton(
    sizes: UefaSizes,
    typography: UefaTypography,
    colors: UefaColors,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Zeroing the TextButton's content padding leaves the Text's own small padding as the only
    // inset.
    TextButton(
        onClick = onClick,
        enabled = enabled,
        contentPadding = PaddingValues(
            horizontal = 0.dp,
            vertical = 0.dp,
        ),
    ) {
        // With enabled false, the label uses brand.primary at alpha 0.4F. Otherwise it uses full
        // brand.primary.
        Text(
            text = text,
            modifier = Modifier.padding(sizes.spacing.small),
            color = if (enabled) colors.brand.primary else colors.brand.primary.copy(alpha = 0.4F),
            style = typography.m_110_CompetitionBold,
            textAlign = TextAlign.End,
        )
    }
}
