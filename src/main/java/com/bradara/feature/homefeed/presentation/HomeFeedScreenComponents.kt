/*
 * Builds the home feed's Compose pieces. A card area shows nothing, a spectator card or a targeted
 * message, depending on a state value. A header draws a cropped image behind the status bar and a
 * toolbar with a profile avatar. A subcompose layout stacks the header and the content and pulls
 * the content up over the header by half the card's height, within a dp cap. Each of its slots is
 * measured through measureSlot, which applies the full width and a chosen height limit.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.UserAvatarComponent
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardModel
import com.bradara.android.core.component.ui.compose.spectatorcard.SpectatorCardComponent
import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageComponent
import com.bradara.android.core.component.ui.compose.targetedmessage.TargetedMessageModel
import com.bradara.android.core.component.ui.compose.toolbar.Toolbar
import com.bradara.android.core.component.ui.compose.toolbar.ToolbarSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.presentation.models.HomeFeedEcCards
import com.bradara.feature.homefeed.presentation.models.HomeFeedNoCard
import com.bradara.feature.homefeed.presentation.models.HomeFeedSpectatorCard
import com.bradara.feature.homefeed.presentation.models.HomeFeedTargetedMessageCard
import kotlin.math.max
import kotlin.math.min

/**
 * Reads ecCardsState.value during composition, so a new state value recomposes the column with the
 * matching card, and each click callback gets that card's own data.
 */
@Composable
fun EventCompanionCards(
    modifier: Modifier = Modifier,
    ecCardsState: State<HomeFeedEcCards>,
    onSpectatorCardClicked: (String, Boolean?, SpectatorCardModel) -> Unit,
    onTargetSkipClicked: (TargetedMessageModel) -> Unit,
    onTargetStartClicked: (TargetedMessageModel) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A HomeFeedNoCard value leaves the column empty, so it takes no height in the layout.
        when (val ecCard = ecCardsState.value) {
            is HomeFeedNoCard -> {}
            is HomeFeedSpectatorCard -> {
                // The click hands the caller the competition id, the card's badge flag (nullable)
                // and the model that was shown.
                SpectatorCardComponent(data = ecCard.spectatorCardModel,
                    onClick = {
                        onSpectatorCardClicked(
                            ecCard.ecCompetitionId,
                            ecCard.spectatorCard.badgeFlag,
                            ecCard.spectatorCardModel
                        )
                    })
            }
            is HomeFeedTargetedMessageCard -> {
                with(ecCard) {
                    TargetedMessageComponent(
                        onStartClick = { onTargetStartClicked(ecCard.targetedMessage) },
                        onSkipClick = { onTargetSkipClicked(ecCard.targetedMessage) },
                        data = ecCard.targetedMessage
                    )
                }
            }
        }
    }
}

@Composable
fun HomeFeedHeader(
    modifier: Modifier,
    componentSwitcher: @Composable () -> Unit,
    photoIndex: Int,
    onProfileClicked: () -> Unit,
    userProfilePhoto: String,
    topInset: Float = 0f
) {
    Box(modifier = modifier
        .fillMaxWidth()
        .background(UefaTheme.colors.background.primary), contentAlignment = Alignment.TopStart) {
        // The status bar height is added to the image height so the image also fills the area
        // behind the status bar.
        val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
        // The image height is statusBar + ToolbarSize.NORMAL.height + topInset. For example, 24dp
        // + toolbar height + 0dp when no inset is given.
        Image(
            painter = rememberAsyncImagePainter(photoIndex),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth().height(statusBarHeight + (ToolbarSize.NORMAL.height + topInset.dp)),
            contentScale = ContentScale.Crop
        )
        // The toolbar is declared after the image, so the Box draws it on top of the image at the
        // top start corner.
        Toolbar(modifier = Modifier.padding(
            start = UefaTheme.sizes.spacing.toolbarStart,
            end = UefaTheme.sizes.spacing.toolbarEnd,
        ),
            navigationIcon = componentSwitcher,
            actions = {
                UserAvatarComponent(
                    profileImageUrl = userProfilePhoto,
                    onClicked = { onProfileClicked() }
                )
            }
        )

    }
}


@Composable
fun HomeFeedPlacementSmartLayout(
    modifier: Modifier,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
    ecCard: @Composable () -> Unit
) {
    SubcomposeLayout(modifier = modifier) { constraints ->
        var slotId = 0
        val headerPlaceable = measureSlot(slotId++, constraints, constraints.maxHeight, header)
        val headerHeight = headerPlaceable?.height ?: 0
        // The ec card slot is only measured; its height decides how far the content overlaps the header.
        val ecCardHeight = measureSlot(slotId++, constraints, constraints.maxHeight, ecCard)?.height ?: 0
        // Example: maxHeight 2000, header 300, card 200 gives content a height limit of 1700 + 100
        // = 1800, so content placed 100px up still reaches the bottom.
        val height = (constraints.maxHeight - headerHeight) + (ecCardHeight / 2)
        val contentPlaceable = measureSlot(slotId, constraints, height, content)
        // The layout takes the full maximum size, so the incoming height must be bounded.
        layout(constraints.maxWidth, constraints.maxHeight) {
            headerPlaceable?.place(0, 0)
            // The overlap is half the card height, capped at 50dp. At density 3 with header 300
            // and card 200, the overlap is min(100, 150) = 100, and the content goes at y =
            // max(200, 120) = 200. Because the cap is below 60dp, the first max term always wins.
            val placeHeaderHeightDiff = min(ecCardHeight / 2, 50.dp.toPx().toInt())
            contentPlaceable?.let { contentPlaceable ->
                contentPlaceable.place(
                    0,
                    max(headerHeight - placeHeaderHeightDiff, headerHeight - 60.dp.toPx().toInt())
                )
            }
        }
    }
}

/**
 * Measures a slot with minimum size zero, the parent's max width and the given height limit. It
 * returns null when the slot emits no layout, and only the first placeable when it emits several.
 */
private fun SubcomposeMeasureScope.measureSlot(
    slotId: Int,
    constraints: Constraints,
    maxHeight: Int,
    content: @Composable () -> Unit
): Placeable? {
    return subcompose(slotId) { content() }.map {
        it.measure(
            Constraints(
                maxWidth = constraints.maxWidth,
                maxHeight = maxHeight
            )
        )
    }.firstOrNull()
}
