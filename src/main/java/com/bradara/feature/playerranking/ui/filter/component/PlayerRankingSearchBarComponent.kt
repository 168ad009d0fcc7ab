/*
 * Shows a search field that keeps its own text state and forwards every edit to onValueChange.
 * Taps are detected by collecting the text field's interaction source as state: when the latest
 * interaction is a Release, onClick is called. A synthetic Cancel is then emitted so the stored
 * value stops being a Release. A placeholder hint is drawn only while the text is empty. The
 * caller's modifier styles the inner text field, not the outer padded Box.
 */
package com.bradara.feature.playerranking.ui.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R

@Composable
fun PlayerRankingSearchBarComponent(
    modifier: Modifier = Modifier,
    onValueChange: (value: String) -> Unit,
    onClick: () -> Unit
) {

    // The text lives here rather than in a parameter, so the caller can observe it but cannot set
    // or clear it; plain remember drops it when this leaves the composition.
    var value by remember { mutableStateOf("") }
    val interactionSource = remember { MutableInteractionSource() }
    // Seeding with a Cancel rather than a Release keeps the first composition from calling
    // onClick. Collection only runs while the lifecycle is at least started.
    val interactions by interactionSource.interactions.collectAsStateWithLifecycle(
        initialValue = PressInteraction.Cancel(PressInteraction.Press(Offset.Zero))
    )

    // A released press on the field counts as a click; reset it so it fires only once
    if (interactions is PressInteraction.Release) {
        onClick()
        // Cancel needs a Press to wrap, so a dummy press at Offset.Zero is built just to satisfy
        // that.
        interactionSource.tryEmit(PressInteraction.Cancel(PressInteraction.Press(Offset.Zero)))
    }

    // This Box uses a fresh Modifier, so the full width, background and large padding here are
    // never affected by the caller's modifier.
    Box(
        modifier = Modifier
            .fillMaxWidth(1F)
            .wrapContentHeight()
            .background(color = UefaTheme.colors.search.background)
            .padding(UefaTheme.sizes.spacing.large),
        contentAlignment = Alignment.TopStart
    ) {
        // The local value is updated before being forwarded, so the caller receives the same
        // string the field will display.
        BasicTextField(value = value, onValueChange = {
            value = it
            onValueChange(value)
        }, modifier = modifier
            .background(
                color = UefaTheme.colors.search.field,
                shape = RoundedCornerShape(UefaTheme.sizes.corners.medium)
            )
            .height(34.dp)
            .fillMaxWidth(),
            singleLine = true,
            textStyle = UefaTheme.typography.body.copy(
                color = UefaTheme.colors.input.text
            ),
            keyboardOptions = KeyboardOptions(autoCorrect = false, imeAction = ImeAction.Search),
            cursorBrush = SolidColor(UefaTheme.colors.input.cursor),
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                Row(
                    Modifier.padding(UefaTheme.sizes.spacing.extraSmall),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Null content description leaves the icon decorative, and 0.25 alpha dims it
                    // to match the hint.
                    Icon(
                        Icons.Filled.Search,
                        null,
                        modifier = Modifier.size(16.dp),
                        tint = UefaTheme.colors.input.text
                            .copy(alpha = 0.25F)
                    )
                    Spacer(Modifier.width(UefaTheme.sizes.spacing.small))
                    // Weight gives this Box all width left after the icon and spacer, so the hint
                    // and the typed text occupy the same slot.
                    Box(Modifier.weight(1f)) {
                        // The hint is drawn beneath the inner field in the same Box and vanishes
                        // as soon as the first character is typed.
                        if (value.isEmpty()) {
                            Text(
                                text = stringResource(id = R.string.player_ranking_filters_search_hint),
                                color = UefaTheme.colors.input.text
                                    .copy(alpha = 0.25F),
                                style = UefaTheme.typography.body,
                            )
                        }
                        // BasicTextField requires the decoration box to call innerTextField
                        // exactly once; it renders the editable text and cursor.
                        innerTextField()
                    }
                }
            },
        )
    }
}
