/*
 * Renders one standings row as a collapsible container. Its header shows the team, its stats and a
 * small form strip, and its expanded body shows the form guide of recent matches. Whether the row
 * is open comes from whether index is in the shared set of expanded indexes. That state drives
 * both the background color animation and the rotation Animatable handed to the form strip. Clicks
 * on the team area report the row model, and match clicks inside the expanded form guide go to
 * onStandingClick.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentContainer
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import kotlinx.coroutines.launch

@Composable
internal fun StandingItemRowComponent(
    dataModel: StandingsTeamRowDataModel,
    isExpanded: Boolean,
    showNumbers: Boolean,
    showForm: Boolean = true,
    index: Int,
    expandedElementsIndexesState: MutableState<Set<Int>>,
    onTeamClick: ((StandingsTeamRowDataModel) -> Unit),
    onStandingClick: (FormGuideMatchModel) -> Unit,
) {

    val coroutineScope = rememberCoroutineScope()
    // Starts at 180 degrees, the open angle. On first composition the effect below moves it to 0
    // if the row is closed and has matches, and it stays at 180 when there are none.
    val rotationState = remember { Animatable(180f) }
    // Recomputed only when the lastMatches list changes, so this effect key stays stable across
    // recompositions.
    val hasLastMatches =  remember(dataModel.lastMatches) { dataModel.lastMatches.isNotEmpty() }
    // Open state for this row: a set of {0, 3} makes index 3 open and index 1 closed. The
    // isExpanded parameter is a separate flag, passed only to the team component.
    val isExpandedState = expandedElementsIndexesState.value.contains(index)
    // Fades between the selected and primary surface colors over 300 ms whenever the open state
    // flips.
    val collapsibleContentContainerColor by animateColorAsState(
        targetValue = if (isExpandedState) UefaTheme.colors.surface.selected else UefaTheme.colors.surface.primary,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing,
        ),
        label = "",
    )

    LaunchedEffect(hasLastMatches, isExpandedState) {
        // Launched in the composition-bound scope rather than the effect's own, so a restarted
        // effect does not cancel an animation already running; a later animateTo on the same
        // Animatable takes over instead.
        coroutineScope.launch {
            if (hasLastMatches) {
                // Reads the set again when the coroutine runs, so open rows rotate to 180 and
                // closed rows to 0.
                val rotateTo = if (expandedElementsIndexesState.value.contains(index)) 180f else 0f
                rotationState.animateTo(
                    targetValue = rotateTo,
                    animationSpec = tween(300)
                )
            }
        }
    }

    CollapsibleContentContainer(
        headerContent = {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = UefaTheme.sizes.spacing.small
                    )
                    .height(44.dp)
            ) {
                val (mainRef, statsRef) = createRefs()
                // The team area takes all the width left of the stats block.
                val constraintModifier1 = Modifier.constrainAs(mainRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(statsRef.start)
                    width = Dimension.fillToConstraints
                }
                StandingTeamMainComponent(
                    modifier = constraintModifier1.clickable {
                        onTeamClick(dataModel)
                    },
                    model = dataModel,
                    isExpanded = isExpanded,
                )
                // The stats block sizes to its content and pins to the end, so it decides how much
                // width the team area gets.
                val constraintModifier2 = Modifier.constrainAs(statsRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    width = Dimension.wrapContent
                }
                Row(
                    modifier = constraintModifier2,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    StandingItemTeamNumbersRowComponent(
                        model = dataModel.standingStats,
                        isExpanded = showNumbers
                    )
                    // Shares this row's rotation Animatable and the expanded set with the form
                    // strip, keyed by the same index.
                    StandingsRowItemFormGudeMini(
                        lastMatches = dataModel.lastMatches,
                        rotation = rotationState,
                        expandedElementsIndexesState = expandedElementsIndexesState,
                        index = index,
                        singleSelection = showForm
                    )
                }
            }
        },
        expandedContent = {
            StandingFormGuideComponent(
                data = dataModel.lastMatches.filterNotNull(),
                onStandingClick = onStandingClick
            )
        },
        isExpanded = isExpandedState,
        color = collapsibleContentContainerColor
    )


}
