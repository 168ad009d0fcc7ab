/*
 * Renders a settings section for choosing host cities: a heading taken from the model's title,
 * then a card picked by the model's runtime type. A single-city model becomes a list of radio
 * rows. Their taps update a remembered index and report an enum option. A multi-city model becomes
 * either a tappable empty prompt or a row that shows the chosen city with edit and delete buttons.
 * Apart from that radio index, no state lives here: each action goes up through the three
 * callbacks, and the multi-city card changes only when a new model comes back.
 */
package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.android.core.component.ui.compose.divider.VerticalDividerComponent
import com.bradara.android.core.component.ui.compose.drawable.drawablePainter
import com.bradara.android.core.component.ui.compose.eventcompanion.EventCompanionCity
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsHostCity
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsMultiHostCities
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.uel.R

@Composable
internal fun EcSettingsHostCityComponent(
    model: EcSettingsHostCity,
    onSingleCitySelected: (EcSettingsSingleCity.Option) -> Unit,
    onMultiCityClicked: () -> Unit,
    onDeleteButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = UefaTheme.sizes.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(
                    top = UefaTheme.sizes.spacing.large,
                    bottom = UefaTheme.sizes.spacing.medium,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading appears for both model types, above whichever card follows.
            Text(
                text = model.title,
                style = UefaTheme.typography.heading,
                color = UefaTheme.colors.neutrals.primary
            )
        }
        // This when is a statement without else, so a model that matches neither branch shows only
        // the heading. The callbacks that the chosen card does not take are simply ignored.
        when (model) {
            is EcSettingsSingleCity -> EcSettingsSingleCityComponent(
                model = model,
                onSingleCitySelected = onSingleCitySelected
            )
            is EcSettingsMultiHostCities -> EcSettingsMultiCityComponent(
                model = model,
                onMultiCityClicked = onMultiCityClicked,
                onDeleteButtonClicked = onDeleteButtonClicked
            )
        }
    }
}

@Composable
internal fun EcSettingsMultiCityComponent(
    model: EcSettingsMultiHostCities,
    onMultiCityClicked: () -> Unit,
    onDeleteButtonClicked: () -> Unit,
) {
    // Reading selectedCity once into a local gives one stable value for both the null check and
    // the call that receives it as non-null.
    val selectedCity = model.selectedCity
    if (selectedCity == null) {
        NoCitySelectedComponent(
            model = model,
            onMultiCityClicked = onMultiCityClicked,
        )
    } else {
        CitySelectedComponent(
            selectedCity = selectedCity,
            onMultiCityClicked = onMultiCityClicked,
            onDeleteButtonClicked = onDeleteButtonClicked,
        )
    }
}

@Composable
internal fun NoCitySelectedComponent(
    model: EcSettingsMultiHostCities,
    onMultiCityClicked: () -> Unit,
) {
    // The whole row is the tap target, so a tap on the text or on the add icon calls
    // onMultiCityClicked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.radius.medium))
            .background(UefaTheme.colors.elevation.surface)
            .clickable { onMultiCityClicked() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // When emptyCityText is null, no text is drawn. Nothing then takes the weighted space, so
        // the add icon sits at the row's start instead of its end.
        model.emptyCityText
            ?.let {
                Text(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(UefaTheme.sizes.spacing.medium),
                    text = it,
                    style = UefaTheme.typography.body,
                    color = UefaTheme.colors.neutral.secondary
                )
            }
        // The icon has no click of its own; the row-level clickable carries the action.
        Image(
            modifier = Modifier
                .padding(UefaTheme.sizes.spacing.medium)
                .size(24.dp),
            painter = drawablePainter(R.drawable.actions_add),
            contentDescription = "",
            colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.secondary),
        )
    }
}

@Composable
internal fun CitySelectedComponent(
    selectedCity: EventCompanionCity,
    onMultiCityClicked: () -> Unit,
    onDeleteButtonClicked: () -> Unit,
) {
    // Min intrinsic height sizes the row to its tallest child. This lets the vertical divider's
    // fillMaxHeight stretch to that height rather than to all the height available.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(UefaTheme.sizes.radius.medium))
            .background(UefaTheme.colors.elevation.surface),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        val context = LocalContext.current
        val theme = UefaTheme.colors
        // Keyed on selectedCity, so the drawable is fetched and tinted again only when the city
        // changes. If getDrawable returns null, the request gets no placeholder image.
        val placeholderDrawable = remember(selectedCity) {
            context.getDrawable(R.drawable.city_placeholder)?.apply {
                setTint(theme.neutrals.primary.toArgb())
            }
        }
        // One tinted drawable covers loading, a failed load and a null imageUrl (placeholder,
        // error and fallback). A loaded image fades in over 300 ms.
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(selectedCity.imageUrl)
                    .placeholder(placeholderDrawable)
                    .error(placeholderDrawable)
                    .fallback(placeholderDrawable)
                    .crossfade(300)
                    .build()
            ),
            modifier = Modifier
                .padding(
                    start = UefaTheme.sizes.spacing.medium,
                    top = UefaTheme.sizes.spacing.medium,
                    end = UefaTheme.sizes.spacing.small,
                    bottom = UefaTheme.sizes.spacing.medium,
                )
                .size(24.dp),
            contentDescription = null
        )
        // Weighted children are measured after the icon and the two 48dp buttons, so the name gets
        // only the width that is left, and a long name wraps rather than pushing the buttons out.
        Text(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(vertical = UefaTheme.sizes.spacing.medium),
            text = selectedCity.displayName,
            color = UefaTheme.colors.neutrals.primary,
            style = UefaTheme.typography.body,
        )
        // A 48dp box around a 24dp icon enlarges the tap area. A tap on the icon and a tap on the
        // margin around it both call onMultiCityClicked.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clickable { onMultiCityClicked() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onMultiCityClicked() },
                painter = drawablePainter(data = R.drawable.actions_edit),
                contentDescription = "",
                colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.secondary),
            )
        }
        // Separates edit from delete. Its vertical padding keeps it short of the row's top and
        // bottom edges by the small spacing.
        VerticalDividerComponent(
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = UefaTheme.sizes.spacing.small)
        )
        // Same 48dp target layout as the edit button, wired to onDeleteButtonClicked.
        Box(
            modifier = Modifier
                .size(48.dp)
                .clickable { onDeleteButtonClicked() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onDeleteButtonClicked() },
                painter = drawablePainter(data = R.drawable.action_delete),
                contentDescription = "",
                colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.secondary),
            )
        }
    }
}

@Composable
internal fun EcSettingsSingleCityComponent(
    model: EcSettingsSingleCity,
    onSingleCitySelected: (EcSettingsSingleCity.Option) -> Unit
) {
    // Holds the radio selection locally so a tapped row shows as checked at once. Because remember
    // has no key, it is seeded only once from model.selectedOption; later models do not reset it.
    // A null index leaves every row unchecked, since an Int never equals null.
    var selectedIntroductionIndex by remember {
        mutableStateOf(value = model.selectedOption?.optionIndex)
    }

    val cities = model.options
    // Option is an enum, and each row's optionIndex is used as a position in its declared values:
    // optionIndex 2 reports the third constant. An optionIndex outside 0 until the number of
    // constants throws when that row is tapped.
    val hostCities = remember(cities) { EcSettingsSingleCity.Option.values() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.radius.medium))
            .background(UefaTheme.colors.elevation.surface),
        verticalArrangement = Arrangement.Center,
    ) {
        // Each option destructures into its index and label. The whole row is selectable, so
        // tapping the label does the same as tapping the radio button.
        cities.forEach { (optionIndex, optionLabel) ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UefaTheme.sizes.spacing.medium)
                    .selectable(
                        selected = optionIndex == selectedIntroductionIndex,
                        onClick = {
                            selectedIntroductionIndex = optionIndex
                            onSingleCitySelected(hostCities[optionIndex])
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f, fill = true),
                    text = optionLabel,
                    color = UefaTheme.colors.neutrals.primary,
                    style = UefaTheme.typography.body,
                )

                val isSelected = optionIndex == selectedIntroductionIndex
                // Repeats the row's click, so a tap that lands on the button itself updates the
                // same state and reports the same option.
                RadioButton(
                    selected = isSelected,
                    onClick = {
                        selectedIntroductionIndex = optionIndex
                        onSingleCitySelected(hostCities[optionIndex])
                    },
                    modifier = Modifier.size(24.dp),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = UefaTheme.colors.accent.checked,
                        unselectedColor = UefaTheme.colors.content.uncheckedControl
                    )
                )
            }
            // Draws a divider after every row but the last by comparing optionIndex with size - 1.
            // With three options indexed 0, 1 and 2, dividers follow 0 and 1. This holds only
            // while each optionIndex equals its option's position in the list.
            if (optionIndex != cities.size - 1) {
                DividerComponent()
            }
        }
    }
}
