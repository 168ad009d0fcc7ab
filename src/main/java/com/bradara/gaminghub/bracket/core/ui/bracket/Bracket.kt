/*
 * Draws a tournament bracket as a horizontally swipeable row of phase columns, roughly one screen
 * wide per phase. Bracket builds swipe anchors from the screen width and shifts the row by the
 * live swipe offset. Each phase after the first gets a connector column before its slot column.
 * ConnectorSpacer and SlotSpacer work out the vertical gaps from the phase index, the slot index
 * and the currently settled phase, so slots in phases already swiped to close up while later
 * phases keep wide gaps. Tapping a slot logs an event and opens the slot-info bottom sheet.
 */
package com.bradara.gaminghub.bracket.core.ui.bracket

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.bradara.gaminghub.bracket.core.model.PhaseWithSlots
import com.bradara.gaminghub.bracket.core.model.PointsPhaseFull
import com.bradara.gaminghub.bracket.core.model.SlotPrediction
import com.bradara.gaminghub.bracket.core.model.SlotWithData
import com.bradara.gaminghub.bracket.core.model.Team
import com.bradara.gaminghub.bracket.core.screens.BottomSheets
import com.bradara.gaminghub.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info.SlotInfoData
import com.bradara.gaminghub.bracket.core.theme.themeParams
import com.bradara.gaminghub.bracket.core.theme.themeStrings
import com.bradara.gaminghub.bracket.core.ui.Trophy
import com.bradara.gaminghub.bracket.core.ui.TrophySize
import com.bradara.gaminghub.bracket.core.ui.bracket.components.BracketConnector
import com.bradara.gaminghub.bracket.core.ui.bracket.components.PhaseHeading
import com.bradara.gaminghub.bracket.core.ui.bracket.components.Slot
import com.bradara.gaminghub.bracket.core.util.Event
import com.bradara.gaminghub.bracket.core.util.Screen
import com.bradara.gaminghub.bracket.core.util.trackEvent
import com.bradara.gaminghub.ui.shared.theme.core.provider.Theme

import kotlin.math.roundToInt

/**
 * The settled value of swipeableState is the index of the phase at the left edge, and every spacer
 * and connector below reads it. Passing predict drops the heading borders and sets the sheet's
 * last flag.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun Bracket(
    phases: List<PhaseWithSlots>,
    teams: List<Team>,
    predictions: List<SlotPrediction>,
    pointsPhases: List<PointsPhaseFull>?,
    isLate: Boolean,
    willBeLate: Boolean,
    screen: Screen,
    onLayout: ((LayoutCoordinates) -> Unit)? = null,
    onLayoutFirstItem: ((LayoutCoordinates) -> Unit)? = null,
    onSwipe: (() -> Unit)? = null,
    predict: ((SlotWithData, Int) -> Unit)? = null
) {

    val context = LocalContext.current
    val params = themeParams()
    val bottomSheetDispatcher = LocalBottomSheetDispatcher.current

    val configuration = LocalConfiguration.current
    // Widths here are dp held as plain floats. connectorWidth is the width of every non-last phase
    // column, and lastPhaseWidth, which is screenWidth minus 96, is the width of the final column.
    val screenWidth = configuration.screenWidthDp.dp.value
    val connectorWidth = screenWidth - 93
    val lastPhaseWidth = screenWidth - (LAST_PHASE_MARGIN + SLOT_TEAM_SIZE).dp.value
    // The row gets one screen width per phase, so 4 phases on a 360dp screen give 1440dp.
    val bracketWidth = screenWidth * phases.size

    val density = LocalDensity.current
    // Pixels are needed because swipeable anchors and swipeableState.offset work in px. Each page
    // step is the screen width minus PEEK.
    val slotWidthPx = with(density) { (configuration.screenWidthDp - PEEK).dp.toPx() }
    val connectorWidthPx = with(density) { CONNECTOR_WIDTH.dp.toPx() }
    val swipeableState = rememberSwipeableState(0)

    // One swipe anchor per phase; the last one leaves room for a connector.
    val anchors = mutableMapOf<Float, Int>(0f to 0)
    // With 4 phases, a 360dp screen and density 2, slotWidthPx is 596 and connectorWidthPx is 64,
    // which gives anchors 0→0, -596→1, -1192→2 and -1724→3. With only 2 phases, the i > 1 check
    // leaves the last anchor at -596 with no shift.
    for (i in 1 until phases.size) {
        anchors[-slotWidthPx * i + (if (i > 1 && i == phases.size - 1) connectorWidthPx else 0f)] =
            i
    }

    // Runs again each time the swipe settles on a new phase, and only settling away from phase 0
    // calls onSwipe.
    LaunchedEffect(swipeableState.currentValue) {
        if (swipeableState.currentValue > 0) onSwipe?.invoke()
    }

    // A zero fractional threshold lets a drag settle on the neighbouring anchor as soon as it
    // moves toward it, instead of snapping back.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                thresholds = { _, _ -> FractionalThreshold(0f) }
            )
            .onGloballyPositioned { onLayout?.invoke(it) },
    ) {

        // Because requiredWidth exceeds the box width, Compose centres the row. The first offset
        // of half the excess (540dp for 1440dp on a 360dp screen) moves the row's left edge back
        // to the box edge, and the second adds the swipe offset in px.
        Row(
            modifier = Modifier
                .offset(x = ((bracketWidth / 2 - configuration.screenWidthDp / 2)).dp, 0.dp)
                .offset { IntOffset(swipeableState.offset.value.roundToInt(), 0) }
                .requiredWidth(bracketWidth.dp)
        ) {

            // Slots are drawn in ascending slot.order, and a phase with null slots draws only its
            // heading.
            phases.forEachIndexed { index, phase ->

                val phaseSlots = phase.slots
                    ?.sortedWith(compareBy { it.slot.order }) ?: listOf()

                val first = index == 0
                val last = index == phases.size - 1
                // Matched by phase id, this is null when pointsPhases is null or has no phase with
                // that id.
                val pointsSlots = pointsPhases?.firstOrNull { it.phase.id == phases[index].phase.id }?.slots

                // The first phase gets a half-width spacer instead of a connector column, so from
                // the second phase onward every phase column has a connector column before it.
                if (first) HorizontalBracketSpacer() else {
                    Column(
                        Modifier
                            .width(CONNECTOR_WIDTH.dp)
                    ) {

                        // The empty heading keeps connector rows level with the slot rows of the
                        // phase column next to it.
                        PhaseHeading("", showBorder = predict == null)

                        phaseSlots.indices.forEach { i ->
                            ConnectorSpacer(phases = phases, index, i, swipeableState.currentValue)
                            // Connectors leading into phases at or before the settled phase fade
                            // out, except those into the last phase, which always stay.
                            AnimatedVisibility(
                                visible = index > swipeableState.currentValue || last,
                                enter = fadeIn(),
                                exit = fadeOut(),
                                label = "connectorAnimation"
                            ) {
                                // Height is 161dp, or 320dp (161 + SLOT_SIZE + SLOT_SPACING) when
                                // this phase is more than one step ahead of the settled phase,
                                // where SlotSpacer also spreads the slots out.
                                BracketConnector(
                                    CONNECTOR_WIDTH.dp,
                                    ((if (index > swipeableState.currentValue + 1) SLOT_SIZE + SLOT_SPACING else 0) + 161).dp
                                )
                            }
                        }
                    }
                }

                Column(
                    Modifier.width(if (last) lastPhaseWidth.dp else connectorWidth.dp)
                ) {

                    PhaseHeading(phases[index].phase.name, showBorder = predict == null)

                    phaseSlots.indices.forEach { i ->
                        SlotSpacer(phases = phases, index, i, swipeableState.currentValue)
                        // In the last phase, every slot is preceded by the final title and a
                        // trophy.
                        if (last) {
                            val finalSlot = phaseSlots.find { it.slot.type == "knockout_final" }
                            val finalSlotTeamIds = finalSlot?.teams?.map { it.slotTeam.id } ?: listOf()

                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(76.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = stringResource(themeStrings().finalTitle),
                                    textAlign = TextAlign.Center,
                                    style = Theme.typography.MR.copy(color = Theme.colors.neutral.text01)
                                )
                            }
                            // The trophy gets the team whose id equals the teamId of the first
                            // prediction with standing 1 whose id is among the final slot's team
                            // ids. Without a knockout_final slot, the id list is empty and no
                            // prediction matches.
                            Trophy(
                                TrophySize.S,
                                team = teams.find {
                                    predictions.find { bracketTeam ->
                                        bracketTeam.standing == 1 && finalSlotTeamIds.contains(
                                            bracketTeam.id
                                        )
                                    }?.teamId == it.id
                                }
                            )
                        }
                        // Points are matched by slot id and shown on the slot only once it is
                        // finished, but the bottom sheet gets them either way.
                        val slot = pointsSlots?.firstOrNull { it.id == phaseSlots[i].slot.id }

                        Slot(
                            phaseSlots[i],
                            teams,
                            predictions,
                            isLate,
                            if (phaseSlots[i].slot.isFinished) slot?.points else null,
                            if (first && i == 0) {
                                // Only the first slot of the first phase receives
                                // onLayoutFirstItem.
                                onLayoutFirstItem
                            } else null,
                            { slotNumber, home, away, slotId ->
                                trackEvent(
                                    context,
                                    params,
                                    screen,
                                    Event.MatchDetails
                                )
                                // The event is tracked before the sheet opens. The last argument
                                // is true only when predict was passed.
                                bottomSheetDispatcher.show(
                                    BottomSheets.SlotInfo,
                                    SlotInfoData(
                                        phases[index].phase.name,
                                        slotNumber,
                                        home,
                                        away,
                                        slotId,
                                        slot?.bonusPointsWinnerTeams,
                                        slot?.points,
                                        slot?.bonus,
                                        isLate,
                                        willBeLate,
                                        predict!= null
                                    )
                                )
                            },
                            predict

                        )
                    }
                }

                if (last) {
                    // This trailing half-width spacer matches the one placed before the first
                    // phase.
                    HorizontalBracketSpacer()
                }
            }
        }
    }
}

@Composable
private fun HorizontalBracketSpacer() {
    // 16dp, half of CONNECTOR_WIDTH.
    Spacer(Modifier.width(((CONNECTOR_WIDTH / 2).dp)))
}

/**
 * Sets the gap above each connector in dp, and AnimatedContent animates it when activePhase
 * changes.
 */
@Composable
fun ConnectorSpacer(
    phases: List<PhaseWithSlots>,
    phaseIndex: Int,
    slotIndex: Int,
    activePhase: Int
) {
    // For a first slot, the gap is 47.5 plus 79.5 for each phase past the first, so phase 1 gives
    // 47.5 and phase 2 gives 127. Later slots always get 157.
    val topOffset = when (phaseIndex) {
        phases.size - 1 -> {
            if (activePhase >= phases.size - 2) {
                // Once the settled phase reaches the second-to-last, the last phase's connectors
                // start at 192.5 (224 - 79.5 + 47.5 + 0.5).
                LAST_PHASE_TOP_CONTENT - 79.5 + 47.5 + 0.5
            } else maxOf(phaseIndex - 1, 0) * 79.5 + 47.5
        }

        else -> {
            if (slotIndex == 0) maxOf(phaseIndex - 1, 0) * 79.5 + 47.5
            else 157.0
        }
    }

    AnimatedContent(
        targetState = topOffset,
        label = "connectorSpacerAnimation"
    ) { height ->
        Spacer(Modifier.height(height.dp))
    }
}

/**
 * Sets the gap above each slot in dp, which changes as activePhase moves.
 */
@Composable
fun SlotSpacer(phases: List<PhaseWithSlots>, phaseIndex: Int, slotIndex: Int, activePhase: Int) {

    val first = phaseIndex == 0
    val last = phaseIndex == phases.size - 1

    val topOffset = when (slotIndex) {
        0 -> {
            // The first slot sits at 0 in the first and last phases. In the second-to-last phase,
            // once that phase is settled or passed, it sits at 144.5 (LAST_PHASE_TOP_CONTENT -
            // 79.5). Elsewhere it sits at phaseIndex × 79.5, so phase 2 gives 159.
            if (first || last) 0.0
            else if (phaseIndex == phases.size - 2 && phaseIndex <= activePhase)
                LAST_PHASE_TOP_CONTENT - 79.5
            else phaseIndex * 79.5
        }

        else -> {
            // Slots are 16dp apart in the first phase and in phases at or before the settled one.
            // In phases still ahead they are 175dp apart (SLOT_SIZE + 2 × SLOT_SPACING), so slots
            // close up once the user swipes to their phase.
            if (first || phaseIndex <= activePhase) SLOT_SPACING.toDouble()
            else SLOT_SIZE + 2.0 * SLOT_SPACING
        }
    }

    AnimatedContent(
        targetState = topOffset,
        label = "spacerAnimation"
    ) { height ->
        Spacer(Modifier.height(height.dp))
    }
}

/**
 * These are layout sizes in dp shared by the bracket and its spacers.
 */
const val CONNECTOR_WIDTH = 32
const val LAST_PHASE_MARGIN = 48
/**
 * Base top offset used for the last phase's connectors and for the second-to-last phase's first
 * slot once the swipe reaches that phase.
 */
const val LAST_PHASE_TOP_CONTENT = 224
const val SLOT_SIZE = 143
const val INFO_SIZE = 45
const val SLOT_TEAM_SIZE = 48
const val PEEK = 62
const val SLOT_SPACING = 16
