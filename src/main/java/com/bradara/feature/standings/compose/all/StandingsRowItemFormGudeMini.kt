/*
 * Draws a compact form-guide strip for one standings row: one small outcome icon per entry in
 * lastMatches, then a trailing chevron or an empty slot of the same size. The first list entry is
 * treated as the last-round match, shown rightmost, with a coloured bar under it. The caller owns
 * the rotation animation and the set of expanded row indexes. Tapping the row only adds or removes
 * this row's index in that shared set, and reacting to the set is left to the caller.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.features.datacard.components.generic.FormGuideIconComponent
import com.bradara.features.datacard.components.generic.FormGuideIconComponentSize
import com.bradara.android.core.api.datacard.model.formguide.FormGuideItem as FormGuideItemDTO
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import com.bradara.uel.R

@Composable
fun StandingsRowItemFormGudeMini(
    lastMatches: List<FormGuideMatchModel?>,
    rotation: Animatable<Float, AnimationVector1D>,
    expandedElementsIndexesState: MutableState<Set<Int>>,
    index: Int,
    singleSelection: Boolean
) {

    // Computed once when the row enters composition. It is not recomputed if a different
    // lastMatches list arrives later, because remember has no key. It is false for an empty list
    // or an all-null list.
    val isEnabled = remember { lastMatches.filterNotNull().isNotEmpty() }

    Row(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() }, // the clickable with null indication and interactionSource
                indication = null
            ) {
                // A disabled row still takes the tap, because no indication is shown, but the
                // expanded set is left unchanged.
                if (isEnabled) {
                    val expandedElementsIndexes = expandedElementsIndexesState.value
                    if (singleSelection){
                        // Single selection keeps at most one index. With {2}, tapping row 2 gives
                        // {} and tapping row 5 gives {5}, which collapses row 2.
                        expandedElementsIndexesState.value = if (expandedElementsIndexes.contains(index)) {
                            emptySet()
                        } else {
                            setOf(index)
                        }
                    } else {
                        // A new set is assigned rather than mutating the old one, so the
                        // MutableState sees a changed value and recomposes. With {1, 3}, tapping
                        // row 3 gives {1} and tapping row 4 gives {1, 3, 4}.
                        expandedElementsIndexesState.value = expandedElementsIndexes.toMutableSet().apply {
                            if (contains(index)) remove(index) else add(index)
                        }
                    }
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Reversed so the first entry lands at the right end: [A, B, C] is drawn as C, B, A. Null
        // entries still get a slot and pass a null model to the icon.
        lastMatches.asReversed().forEach { formGuide ->
            ConstraintLayout(
                modifier = Modifier
                    .padding(end = UefaTheme.sizes.dimens.gap)
                    .width(UefaTheme.sizes.dimens.itemWidth)
            ) {
                val icon = createRef()
                val indicator = createRef()
                // This compares by equality, not by position. Any entry equal to the first one is
                // also marked. Null entries match a null first entry, but their outcome is null,
                // so their bar stays transparent.
                val didPlayLastRound = lastMatches.firstOrNull() == formGuide
                val outcome = formGuide?.circleModel?.outcome

                FormGuideIconComponent(
                    modifier = Modifier
                        .constrainAs(icon) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // The icon is stacked above the indicator bar, which is pinned to the
                            // bottom, so every slot has the same height.
                            bottom.linkTo(indicator.top)
                        }
                        .padding(bottom = UefaTheme.sizes.dimens.gap),
                    formGuide?.circleModel,
                    FormGuideIconComponentSize.SMALL
                )

                // Only the last-round match gets a win, draw or loss colour. Every other slot, or
                // an unknown outcome, gets a transparent bar that still takes up space and keeps
                // the icons aligned.
                val indicatorColor = if (didPlayLastRound) {
                    when (outcome) {
                        FormGuideItemDTO.Outcome.WIN -> UefaTheme.colors.status.win
                        FormGuideItemDTO.Outcome.DRAW -> UefaTheme.colors.neutral.draw
                        FormGuideItemDTO.Outcome.LOSS -> UefaTheme.colors.status.loss
                        else -> Color.Transparent
                    }
                } else {
                    Color.Transparent
                }

                Spacer(
                    modifier = Modifier
                        .size(UefaTheme.sizes.dimens.indicatorHeight)
                        .constrainAs(indicator) {
                            start.linkTo(icon.start)
                            end.linkTo(icon.end)
                            bottom.linkTo(parent.bottom)
                            // The bar spans exactly the icon's width between its start and end
                            // links, instead of the square size set above.
                            width = Dimension.fillToConstraints // Expande para preencher a largura
                        }
                        .clip(RoundedCornerShape(UefaTheme.sizes.dimens.radius + UefaTheme.sizes.dimens.inset))
                        .background(indicatorColor)
                )
            }
        }

        // The rotation value is read inside graphicsLayer, so the running animation updates the
        // layer without recomposing the row.
        if (isEnabled) {
            Image(
                modifier = Modifier
                    .padding(
                        end = UefaTheme.sizes.dimens.inset,
                        bottom =  UefaTheme.sizes.dimens.indicatorHeight +  UefaTheme.sizes.dimens.gap,
                    )
                    .width(UefaTheme.sizes.dimens.itemWidth)
                    .alpha(0.35f)
                    .graphicsLayer { this.rotationZ = rotation.value },
                painter = painterResource(id = R.drawable.navigation_chevron_down_xs),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.White)
            )
        } else {
            // This placeholder has the chevron's padding and width, so disabled rows keep the same
            // total width and their icons line up with enabled rows.
            Box(
                modifier = Modifier
                    .padding(
                        end =  UefaTheme.sizes.dimens.inset,
                        bottom = UefaTheme.sizes.dimens.indicatorHeight +  UefaTheme.sizes.dimens.gap,
                    )
                    .width(UefaTheme.sizes.dimens.itemWidth)
            )
        }
    }
}
