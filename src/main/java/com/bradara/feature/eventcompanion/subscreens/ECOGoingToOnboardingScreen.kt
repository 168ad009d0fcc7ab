/*
 * Draws a screen where the user picks one option from a list under a collapsing toolbar.
 * `ECOGoingToOnboardingScreen` reads its title and subtitle from a `GoingToScreen` model and
 * passes the whole model to `SelectionComponent`. `SelectionComponent` builds one radio row per
 * option. It reports a tap by mapping the option's index to the `EcSettingsSingleCity.Option`
 * entry at that position and passing it to the model's callback. The selected row is derived from
 * the model on each recomposition, not kept as local state.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.appbar.CollapsibleAppBar
import com.bradara.android.core.component.ui.compose.divider.DividerComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun ECOGoingToOnboardingScreen(modifier: Modifier, model: ECOSubScreen.GoingToScreen) {
    // The same scaffold state goes to the scaffold and to the app bar, so the bar's collapse
    // follows the body's scroll.
    val state = rememberCollapsingToolbarScaffoldState()

    // The caller's modifier is applied to the body column, not to the scaffold, which always fills
    // the screen.
    CollapsingToolbarScaffold(
        modifier = Modifier.fillMaxSize(),
        state = state,
        scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
        config = AppBarConfig.Small,
        toolbar = {
            CollapsibleAppBar(
                state = state,
                expandedTitle = model.title,
                collapsedTitle = model.title,
                backgroundColor = UefaTheme.colors.background.surface,
            )
        },
        body = {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(color = UefaTheme.colors.background.surface)
                    .padding(horizontal = UefaTheme.sizes.padding.spacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                SubtitleComponent(
                    modifier = Modifier.padding(bottom = UefaTheme.sizes.padding.spacing),
                    text = model.subtitle,
                )
                // The model is passed whole because the rows need its options, its current
                // selection and its callback.
                SelectionComponent(screen = model)
            }
        },
    )
}

@Composable
fun SelectionComponent(screen: ECOSubScreen.GoingToScreen) {
    // All enum entries are looked up once and recomputed only when the options change. An option's
    // index selects the entry at that position, so an index past the number of entries would throw
    // on tap.
    val items = remember(screen.options) { EcSettingsSingleCity.Option.values() }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.shape.cornerRadius))
            .background(color = UefaTheme.colors.background.surfaceContainer),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each option is destructured into an index, used for selection and lookup, and a display
        // label.
        for ((index, label) in screen.options) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(all = UefaTheme.sizes.padding.spacing)
                    .selectable(
                        selected = index == screen.selectedOption?.optionIndex,
                        onClick = {
                            screen.onOptionSelected(items[index])
                        },
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = label,
                    color = UefaTheme.colors.content.onSurface,
                    style = UefaTheme.typography.body,
                )
                RadioButton(
                    modifier = Modifier.size(24.dp),
                    selected = index == screen.selectedOption?.optionIndex,
                    onClick = { screen.onOptionSelected(items[index]) },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = UefaTheme.colors.accent.primary,
                        unselectedColor = UefaTheme.colors.content.outline,
                    ),
                )
            }
            // This compares the option's own index with the count, so it assumes indices run from
            // 0 to size minus 1. For example, indices 0, 1 and 2 put dividers after 0 and 1 only.
            if (index != screen.options.size - 1) {
                DividerComponent()
            }
        }
    }
}

@Composable
fun SubtitleComponent(modifier: Modifier, text: String) {
    Text(
        modifier = modifier,
        text = text,
        color = UefaTheme.colors.content.onSurfaceVariant,
        style = UefaTheme.typography.body,
    )
}
