/*
 * Draws a horizontal row of selectable pass types, one bordered item per entry, where only the
 * first and last items get rounded outer corners. The parent holds a single selection state and
 * passes it to every item, so selecting one item deselects the others. A tap on an unselected item
 * writes the new selection into that state, then reports it through the callback. Every tap also
 * clears keyboard focus.
 */
package com.bradara.feature.hospitality.compose.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.hospitality.data.model.HospitalityUserDataModel.HospitalityPassDataType
import com.bradara.uel.R

@Composable
fun PassTypeSelectionComponent(
    passTypes: List<HospitalityPassDataType>,
    type: HospitalityPassDataType?,
    onPassSelected: (HospitalityPassDataType) -> Unit,
    focusManager: FocusManager
) {
    // Keyed on type, so when the caller supplies a different type the state is rebuilt and
    // replaces a local tap; while type is unchanged, the tapped selection survives recomposition.
    val state = remember(type) {
        mutableStateOf(type)
    }

    // Used as the main container
    Row(
        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Generate Pass Type Selection elements from the list
        passTypes.forEachIndexed { index, passType ->
            // Select corner sizes for pass item
            val sizes = when (index) {
                // With three items this yields START, NONE, END; with a single item index 0
                // matches first, so it gets START rather than END.
                0 -> CornerSizes.START
                passTypes.lastIndex -> CornerSizes.END
                else -> CornerSizes.NONE
            }

            // The weight of 1f inside the Row splits the width evenly, so with two pass types each
            // item takes half the row.
            PassTypeItemComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(UefaTheme.sizes.spacing.itemHeight)
                    .weight(1f),
                passType = passType,
                sizes = sizes,
                state = state,
                onPassSelected = onPassSelected,
                focusManager = focusManager
            )
        }
    }
}

@Composable
fun PassTypeItemComponent(
    modifier: Modifier,
    passType: HospitalityPassDataType,
    sizes: CornerSizes,
    focusManager: FocusManager,
    onPassSelected: (HospitalityPassDataType) -> Unit,
    state: MutableState<HospitalityPassDataType?>
) {
    // A null state means no item is selected, so every item then draws the unselected border and a
    // transparent background.
    val isSelected = state.value == passType
    val shape = RoundedCornerShape(
        topStart = sizes.topStart,
        topEnd = sizes.topEnd,
        bottomEnd = sizes.bottomEnd,
        bottomStart = sizes.bottomStart
    )

    Row(
        modifier = modifier
            .background(
                color = if (isSelected) UefaTheme.colors.base.selectedBackground else Color.Transparent,
                shape = shape
            )
            .border(
                width = 1.dp,
                color = if (isSelected) UefaTheme.colors.base.selectedBorder else UefaTheme.colors.base.border,
                shape = shape
            )
            .padding(horizontal = UefaTheme.sizes.spacing.horizontalPadding)
            .clickable {
                // Tapping the item that is already selected does nothing to the state and does not
                // fire the callback again.
                if (!isSelected) {
                    state.value = passType
                    onPassSelected(passType)
                }
                // Runs on every tap, selected or not, so any focused input field loses focus when
                // the user touches the selector.
                focusManager.clearFocus()
            },
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the selected item shows the check mark and its spacer, placed before the label,
        // which shifts the centered label sideways.
        if (isSelected) {
            val painter = rememberAsyncImagePainter(R.drawable.ic_check_mark)
            // The null content description marks the icon as decorative, so accessibility services
            // read only the label text.
            Image(
                modifier = Modifier.size(UefaTheme.sizes.spacing.iconSize + UefaTheme.sizes.spacing.iconPadding),
                painter = painter,
                contentDescription = null
            )

            Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.iconSpacing))
        }
        // The label comes from the pass type's own string resource id.
        Text(
            text = stringResource(id = passType.stringResId),
            style = UefaTheme.typography.label,
            color = UefaTheme.colors.base.text
        )
    }
}
