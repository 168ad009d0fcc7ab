/*
 * Lays out a knockout bracket as a row of round columns that the user swipes sideways. The anchor
 * the swipe settles on is the selected round index. BracketViewComponent checks the round sizes,
 * builds one anchor per round, reports each settled index through onPageChange, and shifts a
 * non-scrolling LazyRow by the live swipe offset. RoundComponent turns each slot variant into a
 * PlayoffComponent call, which stacks match or team units between spacers. Each unit's height,
 * gap, top offset and visibility come from the pure height functions at the end, which are fed
 * only the distance between a round's index and the selected index.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.bracket.unit.BracketMatchUnitComponent
import com.bradara.feature.match.ui.bracket.unit.BracketTeamUnitComponent
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel

import kotlin.math.roundToInt

/**
 * Renders nothing when the round sizes don't fit a bracket. Horizontal movement comes only from
 * the swipeable modifier, because both lazy lists have user scrolling turned off; vertical
 * scrolling comes from verticalScroll on the row. Callers can pass their own swipeableState to
 * drive or read the selected round.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Composable
fun BracketViewComponent(
    modifier: Modifier = Modifier,
    bracketViewUiModel: BracketViewUiModel,
    swipeableState: SwipeableState<Int> = rememberSwipeableState(initialValue = 0),
    onPageChange: (Int) -> Unit = {},
    onMatchClick: (MatchUnitUiModel) -> Unit = {},
    onMatchPairClick: (middleMatch: MatchUnitUiModel, backMatch: MatchUnitUiModel) -> Unit = { a, b -> }
) {
    // A missing early round counts as zero slots, so the bracket may start at the semi finals,
    // quarter finals, round of 16 or round of 32.
    val roundOf32Size: Int = bracketViewUiModel.roundOf32?.playoffs?.size ?: 0
    val roundOf16Size = bracketViewUiModel.roundOf16?.playoffs?.size ?: 0
    val quarterFinalsSize = bracketViewUiModel.quarterFinals?.playoffs?.size ?: 0
    val semiFinalsSize = bracketViewUiModel.semiFinals.playoffs.size

    // Only a consistent bracket (each present round holds half the slots of the previous one) is drawn
    if (semiFinalsSize != 1) return
    // For example, semi finals 1, quarter finals 2 and round of 16 4 pass. A round of 32 with 8
    // slots but no round of 16 returns at the last check.
    if (quarterFinalsSize != 0 && quarterFinalsSize != 2) return
    if (roundOf16Size != 0 && (roundOf16Size != 4 || quarterFinalsSize != 2)) return
    if (roundOf32Size != 0 && (roundOf32Size != 8 || roundOf16Size != 4)) return

    // Serves as the unit height handed to every round, which the height functions multiply, and as
    // the gap between units in the height estimate below.
    val sponsoredMargin = remember { 8 }
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val density = LocalDensity.current
    // Width is screen width times round count, e.g. 360dp * 4 = 1440dp. It is recomputed when the
    // width or round count changes.
    val calculatedWidth = remember(screenWidth, bracketViewUiModel.rounds.size) {
        (screenWidth * bracketViewUiModel.rounds.size).dp
    }
    // Anchors are half a screen less 8dp apart, in pixels; a 360dp screen gives 172dp per step. It
    // is computed once, so it keeps the first width and density.
    val focalPointOffset = remember {
        with(density) { ((screenWidth / 2) - 8).dp.toPx() }
    }
    // Index i sits at -i steps because swiping left makes the offset negative. With 172dp steps, 0
    // maps to round 0, -172dp to round 1 and -344dp to round 2. The entries are put again into the
    // same remembered map on each recomposition.
    val anchors = remember {
        mutableMapOf<Float, Int>(0f to 0)
    }.apply {
        (1 until bracketViewUiModel.rounds.size).forEach {
            put(-focalPointOffset * it, it)
        }
    }

    // Runs on start and again each time the swipe settles on another anchor, so onPageChange sees
    // only settled indices, not the drag in between.
    LaunchedEffect(swipeableState.currentValue) {
        onPageChange(swipeableState.currentValue)
    }

    // The box is exactly as wide as all rounds together, whatever the parent allows, and it takes
    // the horizontal drag. FractionalThreshold(0.5f) lets a slow release move on only once it is
    // past half the distance to the next anchor.
    BoxWithConstraints(
        modifier = modifier
            .requiredWidth(calculatedWidth)
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                thresholds = { _, _ -> FractionalThreshold(0.5f) }
            )
    ) {
        val playoffRounds = bracketViewUiModel.rounds.filterIsInstance<BracketViewUiModel.Round.Playoffs>()
        // The swipe index is looked up among the playoff rounds only. An index past them falls
        // back to the last playoff round. With no playoff round at all, the slot count below is
        // zero.
        val currentPlayoffRound = if (swipeableState.currentValue in 0..playoffRounds.lastIndex) {
            playoffRounds[swipeableState.currentValue]
        } else {
            bracketViewUiModel.rounds.filterIsInstance<BracketViewUiModel.Round.Playoffs>().lastOrNull()
        }

        // Each slot holds up to two units, so the slot count doubles to a unit count: 4 slots give
        // 8 units.
        val slotSize = (currentPlayoffRound?.playoffs?.size ?: 0) * 2
        val slotHeight = 120
        // Worked example: 8 units give 8*120 + 7*8 + 10 = 1026. The box's max width in dp is the
        // floor, so the columns are never shorter than the box is wide. With no units the sum is
        // 2, so the floor wins.
        val calculatedHeight = maxOf(
            maxWidth.value.roundToInt(),
            (slotSize * slotHeight) + (slotSize - 1) * sponsoredMargin + 10
        )

        // requiredWidth wider than the parent centres the box on it, so with a screen-wide parent
        // the left edge sits this far off screen. For example, 1440dp on a 360dp screen gives 720
        // - 180 = 540dp, which brings round 0 back to the screen's left edge.
        val leftPadding = (calculatedWidth / 2) - (screenWidth / 2).dp

        // The second offset follows swipeableState.offset on every frame, so the rounds track the
        // finger between anchors. It is read inside the offset lambda, which applies at placement.
        LazyRow(
            modifier = Modifier
                .offset(x = leftPadding, y = 0.dp)
                .offset { IntOffset(swipeableState.offset.value.roundToInt(), 0) }
                .requiredWidth(calculatedWidth)
                .verticalScroll(rememberScrollState()),
            userScrollEnabled = false
        ) {
            // A round of any other type adds nothing to the row.
            itemsIndexed(bracketViewUiModel.rounds) { index: Int, round: BracketViewUiModel.Round ->
                when (round) {
                    is BracketViewUiModel.Round.Final -> {
                        RoundComponent(
                            modifier = Modifier.height(calculatedHeight.dp),
                            items = listOf(round.final),
                            imageRes = bracketViewUiModel.trophyAsset,
                            selectedIndex = swipeableState.currentValue,
                            roundIndex = index,
                            screenWidth = screenWidth,
                            unitHeight = sponsoredMargin,
                            onMatchClick = onMatchClick,
                            onMatchPairClick = onMatchPairClick
                        )
                    }

                    is BracketViewUiModel.Round.Playoffs -> {
                        // Only the first round, when it is a playoff round, gets a 16dp lead gap.
                        if (index == 0) {
                            Spacer(Modifier.width(16.dp))
                        }

                        RoundComponent(
                            modifier = Modifier.height(calculatedHeight.dp),
                            items = round.playoffs,
                            imageRes = bracketViewUiModel.trophyAsset,
                            selectedIndex = swipeableState.currentValue,
                            roundIndex = index,
                            screenWidth = screenWidth,
                            unitHeight = sponsoredMargin,
                            onMatchClick = onMatchClick,
                            onMatchPairClick = onMatchPairClick
                        )

                        // One connector per slot, drawn after the round's column with the same
                        // height. It receives the same selected and round indices as the units
                        // beside it. The final round gets no connectors.
                        LazyColumn(
                            modifier = Modifier.height(calculatedHeight.dp),
                            userScrollEnabled = false
                        ) {
                            itemsIndexed(round.playoffs) { slotIndex: Int, _: BracketViewUiModel.Slot ->
                                BracketViewPlayoffConnector(
                                    Modifier.animateItemPlacement(),
                                    sponsoredMargin,
                                    16,
                                    swipeableState.currentValue,
                                    index,
                                    slotIndex
                                )
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}

/**
 * Stacks one round's slots top to bottom in a non-scrolling column and picks the PlayoffComponent
 * arguments by slot type. A slot type outside the five handled ones draws nothing.
 */
@Composable
private fun RoundComponent(
    modifier: Modifier = Modifier,
    items: List<BracketViewUiModel.Slot>,
    @DrawableRes imageRes: Int,
    selectedIndex: Int,
    roundIndex: Int,
    screenWidth: Int,
    unitHeight: Int,
    onMatchClick: (MatchUnitUiModel) -> Unit,
    onMatchPairClick: (middleMatch: MatchUnitUiModel, backMatch: MatchUnitUiModel) -> Unit
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        userScrollEnabled = false
    ) {
        itemsIndexed(
            items = items,
        ) { slotIndex: Int, slot: BracketViewUiModel.Slot ->

            when (slot) {
                is BracketViewUiModel.Slot.Double -> {
                    // Two matches and no team data, drawn as two match units.
                    PlayoffComponent(
                        model = slot.playoff1,
                        model1 = slot.playoff2,
                        index = roundIndex,
                        selectedIndex = selectedIndex,
                        screenWidth = screenWidth,
                        slotIndex = slotIndex,
                        unitHeight = unitHeight,
                        imageRes = imageRes,
                        onMatchClick = onMatchClick,
                        onMatchPairClick = onMatchPairClick
                    )
                }

                is BracketViewUiModel.Slot.DoubleFirstLeg -> {
                    // Both leg variants show the first legs as units. The second legs go in model2
                    // and model3, which are read only for paired clicks.
                    PlayoffComponent(
                        model = slot.playoff1FirstLeg,
                        model1 = slot.playoff2FirstLeg,
                        model2 = slot.playoff1SecondLeg,
                        model3 = slot.playoff2SecondLeg,
                        index = roundIndex,
                        selectedIndex = selectedIndex,
                        screenWidth = screenWidth,
                        slotIndex = slotIndex,
                        unitHeight = unitHeight,
                        imageRes = imageRes,
                        onMatchClick = onMatchClick,
                        onMatchPairClick = onMatchPairClick
                    )
                }

                is BracketViewUiModel.Slot.DoubleSecondLeg -> {
                    PlayoffComponent(
                        model = slot.playoff1FirstLeg,
                        model1 = slot.playoff2FirstLeg,
                        model2 = slot.playoff1SecondLeg,
                        model3 = slot.playoff2SecondLeg,
                        index = roundIndex,
                        selectedIndex = selectedIndex,
                        screenWidth = screenWidth,
                        slotIndex = slotIndex,
                        unitHeight = unitHeight,
                        imageRes = imageRes,
                        onMatchClick = onMatchClick,
                        onMatchPairClick = onMatchPairClick
                    )
                }

                is BracketViewUiModel.Slot.DoubleQualified -> {
                    PlayoffComponent(
                        model = slot.playoff1,
                        // The team already through is the next tie's team that doesn't play this one.
                        data = slot.teamData.matchTeamData.let { next ->
                            val titles = setOf(slot.playoff1.matchTeamData.homeTeam.title, slot.playoff1.matchTeamData.awayTeam.title)
                            // For example, playoff1 A v B and next tie C v A give titles {A, B},
                            // so C is picked. If no next team falls outside the set, the home team
                            // is used.
                            listOf(next.homeTeam, next.awayTeam).firstOrNull { it.title !in titles } ?: next.homeTeam
                        },
                        index = roundIndex,
                        selectedIndex = selectedIndex,
                        screenWidth = screenWidth,
                        slotIndex = slotIndex,
                        unitHeight = unitHeight,
                        imageRes = imageRes,
                        onMatchClick = onMatchClick,
                        onMatchPairClick = onMatchPairClick
                    )
                }

                is BracketViewUiModel.Slot.Single -> {
                    // One match with neither model1 nor data, so PlayoffComponent takes its TBD
                    // branch with the trophy image.
                    PlayoffComponent(
                        model = slot.playoff,
                        index = roundIndex,
                        selectedIndex = selectedIndex,
                        screenWidth = screenWidth,
                        slotIndex = slotIndex,
                        unitHeight = unitHeight,
                        imageRes = imageRes,
                        onMatchClick = onMatchClick,
                        onMatchPairClick = onMatchPairClick
                    )
                }

                else -> {}
            }

        }
    }
}

/**
 * Draws one slot as a vertical run of units inside the round's lazy column. Each unit uses
 * animateItemPlacement, so units can animate as their heights change with the selected round.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyItemScope.PlayoffComponent(
    model: MatchUnitUiModel,
    model1: MatchUnitUiModel? = null,
    model2: MatchUnitUiModel? = null,
    model3: MatchUnitUiModel? = null,
    data: BaseMatchUnitTeamData? = null,
    index: Int,
    selectedIndex: Int,
    screenWidth: Int,
    slotIndex: Int,
    unitHeight: Int,
    @DrawableRes imageRes: Int,
    isSecondLeg: Boolean = false,
    onMatchClick: (MatchUnitUiModel) -> Unit,
    onMatchPairClick: (middleMatch: MatchUnitUiModel, backMatch: MatchUnitUiModel) -> Unit,
) {
    // A slot with neither a second match nor team data takes the TBD branch below.
    val isTBD = model1 == null && data == null
    // Rounds before the selected one shrink; the selected round and later ones keep the full unit height
    val heightModifier = playoffUnitHeight(index, selectedIndex, unitHeight)
    // True for the selected round and later ones. A negative distance means a round already swiped
    // past.
    val isExpanded = index - selectedIndex >= 0
    // With unitHeight 8 and selected round 1, round 1 gets a gap of 8 and top 0, round 2 a gap of
    // 136 and top 56, and round 3 a gap of 368 and top 192.
    val spacerHeight = playoffSpacerHeight(index, selectedIndex, unitHeight)
    val heightTop = playoffTopHeight(index, selectedIndex, unitHeight)

    // Two units fit across a screen less margins; a 360dp screen gives 180 - 24 = 156dp.
    val containerWidth = (screenWidth / 2) - 16 - 8

    if (!isTBD) {
        // The top offset is added only above the first slot, so it moves the whole column down.
        if (slotIndex == 0) {
            Spacer(Modifier.height(heightTop.dp))
        }

        // False only for rounds two or more before the selected one, which also get height 0.
        val isVisibleRound = (index - selectedIndex) > -2

        BracketMatchUnitComponent(
            Modifier
                .animateItemPlacement()
                .width(containerWidth.dp)
                .height(heightModifier.dp),
            model,
            heightModifier,
            isExpanded,
            isVisibleRound
        ) {
            // A paired click fires only when isSecondLeg is set and model2 exists. Otherwise the
            // unit reports its own match.
            when {
                isSecondLeg && model2 != null -> {
                    onMatchPairClick(model, model2)
                }

                else -> {
                    onMatchClick(model)
                }
            }
        }

        Spacer(Modifier.height(spacerHeight.dp))

        // The slot's second match, clicked the same way, with model3 as its pair.
        model1?.let {
            BracketMatchUnitComponent(
                Modifier
                    .animateItemPlacement()
                    .width(containerWidth.dp)
                    .height(heightModifier.dp),
                it,
                heightModifier,
                isExpanded,
                (index - selectedIndex) > -2
            ) {
                when {
                    isSecondLeg && model3 != null -> {
                        onMatchPairClick(it, model3)
                    }

                    else -> {
                        onMatchClick(it)
                    }
                }
            }
        }

        // The qualified team's unit takes the second place when there is no second match, and it
        // has no click handler.
        data?.let {
            BracketTeamUnitComponent(
                Modifier
                    .animateItemPlacement()
                    .width(containerWidth.dp)
                    .height(heightModifier.dp),
                it,
                (index - selectedIndex) > -2
            )
        }

        // This gap also follows the slot, so consecutive slots are split by it. With unitHeight 8,
        // a selected-round slot spans 120 + 8 + 120 + 8 = 256dp, and a next-round slot spans 120 +
        // 136 + 120 + 136 = 512dp, twice as much.
        Spacer(Modifier.height(spacerHeight.dp))
    } else {
        // Here the top offset is added for every slot, not only slot 0.
        Spacer(Modifier.height(heightTop.dp))

        // The row holds the unit plus the 102dp image pulled 12dp left over it, so it needs
        // containerWidth + 90; for example 156 + 90 = 246dp. It is remembered without keys and
        // keeps the first width.
        val widthRow = remember { containerWidth + 102 - 12 }
        Row(
            modifier = Modifier
                .animateItemPlacement()
                .width(widthRow.dp)
                .height(heightModifier.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A TBD unit uses unitHeight instead of heightModifier and is visible as the other
            // units of its round.
            BracketMatchUnitComponent(
                Modifier
                    .animateItemPlacement()
                    .width(containerWidth.dp),
                model,
                unitHeight,
                isExpanded,
                (index - selectedIndex) > -2
            ) {
                onMatchClick(model)
            }

            // The drawable id is loaded through Coil and scaled to the row's height, which is
            // heightModifier.
            Image(
                painter = rememberAsyncImagePainter(imageRes),
                contentDescription = null,
                modifier = Modifier
                    .width(102.dp)
                    .fillMaxHeight()
                    .offset(x = (-12).dp),
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

/** A playoff unit's height: rounds before the selected one shrink; the selected round and later ones keep the full unit height. */
internal fun playoffUnitHeight(index: Int, selectedIndex: Int, unitHeight: Int): Int = when (index - selectedIndex) {
    -1 -> unitHeight * 7
    in Int.MIN_VALUE..-2 -> 0
    else -> 120
}

/**
 * Gap after each unit: unitHeight in the selected and earlier rounds, then 17 and 46 times
 * unitHeight one and two rounds ahead (136 and 368 with 8). Rounds three or more ahead get 0.
 */
internal fun playoffSpacerHeight(index: Int, selectedIndex: Int, unitHeight: Int): Int = when {
    index <= selectedIndex -> unitHeight
    selectedIndex + 1 == index -> unitHeight * 17
    selectedIndex + 2 == index -> unitHeight * 46
    else -> 0
}

/**
 * Space above a round's first unit: 0 at or before the selected round, then 7, 24 and 56 times
 * unitHeight for one, two and three rounds ahead (56, 192 and 448 with 8). Rounds further ahead
 * get 0.
 */
internal fun playoffTopHeight(index: Int, selectedIndex: Int, unitHeight: Int): Int = when {
    index <= selectedIndex -> 0
    selectedIndex + 1 == index -> unitHeight * 7
    selectedIndex + 2 == index -> unitHeight * 24
    selectedIndex + 3 == index -> unitHeight * 56
    else -> 0
}
