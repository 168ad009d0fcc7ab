/*
 * Renders a clickable draw card with a width-to-height ratio of 1.77. It shows a cropped
 * background image with darkening top and bottom gradients, a title with either a subtitle or a
 * ticking countdown, an optional action chip and an optional live indicator. Children are placed
 * inside a ConstraintLayout by layoutId, and the ids are matched against the references built in
 * drawCardConstraintSet. TitleSubtitleSection owns the countdown state and passes the remaining
 * milliseconds to CountdownText, which formats them as HH:MM:SS. Card taps and action-button taps
 * both go to the same onCardClick callback.
 */
package com.bradara.feature.draw.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.misc.LiveNowComponent
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.uel.R
import kotlinx.coroutines.delay
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * The clickable Surface overload used below needs the ExperimentalMaterialApi opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DrawCardComponent(
    modifier: Modifier = Modifier,
    competitionLabel: CompetitionLabelUiModel?,
    imageRes: Int,
    data: DrawCardData,
    onCardClick: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition, which keeps press and
    // ripple state attached to the Surface.
    val interactionSource = remember { MutableInteractionSource() }
    val backgroundColor = MaterialTheme.colors.surface

    // The whole surface is the tap target, and the aspect ratio fixes the height from the width: a
    // 354dp-wide card is 200dp tall.
    Surface(
        onClick = onCardClick, // Pass the action to the Surface
        modifier = modifier.aspectRatio(1.77f),
        shape = RoundedCornerShape(UefaTheme.sizes.corners.large),
        color = backgroundColor,
        contentColor = contentColorFor(backgroundColor),
        elevation = 1.dp,
        interactionSource = interactionSource
    ) {
        // Children are drawn in the order they are emitted, so the background and gradients end up
        // under the label, content and live indicator.
        ConstraintLayout(
            constraintSet = drawCardConstraintSet(),
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Background Image & Scrims
            BackgroundImage(imageRes)

            // Competition Label
            competitionLabel?.let {
                // The label appears only when the model is non-null and its display flag is true;
                // otherwise nothing is emitted for it.
                if(it.shouldDisplayCompetitionLabel) {
                    CompetitionLabel(
                        competitionLogo = competitionLabel.competitionLogo,
                        competitionName = competitionLabel.competitionName,
                        modifier = Modifier.padding(UefaTheme.sizes.spacing.medium)
                    )
                }
            }

            // Content Column
            Column(
                modifier = Modifier
                    .layoutId(DrawCardIds.CONTENT)
                    .padding(UefaTheme.sizes.spacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title & Subtitle
                TitleSubtitleSection(modifier = Modifier.fillMaxWidth(), cardData = data)

                // Action Button
                data.action?.let {
                    // Emitted only when data.action is non-null, and tapping it calls the same
                    // onCardClick as the card, so callers cannot tell the two taps apart.
                    ActionButton(
                        modifier = Modifier.padding(top = UefaTheme.sizes.spacing.medium),
                        text = data.action.text.resolveComposable(),
                        number = data.action.iconResId,
                        onClick = onCardClick
                    )
                }
            }

            // Live "icon" indicator
            if (data.showLiveNowIndicator) {
                // Emitted only when showLiveNowIndicator is true, and the LIVE_INDICATOR
                // constraint places it in the top-end corner.
                LiveNowComponent(
                    modifier = Modifier
                        .layoutId(DrawCardIds.LIVE_INDICATOR)
                        .padding(UefaTheme.sizes.spacing.medium),
                    textResId = R.string.core_lib_draw_card_live_now
                )
            }
        }
    }
}

/**
 * It uses the shared resolveDrawText logic but conditionally builds the String or the Composable.
 */
@Composable
private fun TitleSubtitleSection(modifier: Modifier, cardData: DrawCardData) {

    // Seeded when this section enters composition. The remember is keyed on cardData.date, so a
    // new date resets the value. abs keeps the start value non-negative whichever side of now the
    // date lies.
    var currentTimeMillis by remember(cardData.date) { mutableStateOf(abs(cardData.date.time - Date().time)) }
    // Ticking runs only in the UPCOMING state; in any other state the seeded value is kept
    // unchanged.
    if (cardData.state == DrawUIState.UPCOMING) {
        // The effect is keyed on the value it changes, so each decrement changes the key, which
        // cancels and relaunches the effect and yields a one-second tick loop. For example, 2500
        // becomes 1500, then 500, then -500, which is clamped to 0.
        LaunchedEffect(currentTimeMillis) {
            delay(1000L)
            currentTimeMillis -= 1000L
            // Clamping stops the countdown from going negative. After one further tick at zero the
            // value is written back to 0, the key stays 0 and the effect is not relaunched again.
            if (currentTimeMillis <= 0) {
                currentTimeMillis = 0L
                return@LaunchedEffect
            }
        }
    }

    // The title always comes first, followed by either the countdown row or a static subtitle.
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CardTitle(Modifier.fillMaxWidth().wrapContentHeight(), cardData.title.resolveComposable())

        // The countdown branch takes only the pre-text from the result, while the time shown is
        // the locally ticking currentTimeMillis. The DrawText branch shows a fixed one-line
        // subtitle.
        when (val result = DrawTextUtil.resolveDrawText(cardData.state, cardData.date)) {
            is CountdownText -> {
                TextAndCountdown(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                    preText = result.preText.resolveComposable(),
                    millis = currentTimeMillis
                )
            }

            is DrawText -> {
                CardSubtitle(Modifier.fillMaxWidth().wrapContentHeight(), result.displayText.resolveComposable())
            }
        }
    }
}

/**
 * The pre-text and the countdown sit side by side, top-aligned, with the countdown directly after
 * the text.
 */
@Composable
fun TextAndCountdown(modifier: Modifier, preText: String, millis: Long) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = preText,
            color = UefaTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            style = UefaTheme.typography.subtitle
        )

        CountdownText(millis = millis)
    }
}

@Composable
private fun CountdownText(millis: Long) {
    // Whole days are dropped by the modulo, and minutes and seconds wrap at 60. For example,
    // 90,061,000 ms is 25 h 1 min 1 s, which is shown as 01:01:01.
    val hours = TimeUnit.MILLISECONDS.toHours(millis) % 24
    val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60

    // Each part is zero-padded to two digits, so 0 ms is shown as 00:00:00.
    val timeString = "%02d".format(hours) + ":" +
            "%02d".format(minutes) + ":" +
            "%02d".format(seconds)

    Text(
        text = timeString,
        modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.small),
        color = UefaTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        style = UefaTheme.typography.countdown
    )
}

@Composable
private fun CardTitle(modifier: Modifier, text: String) {
    // The title can wrap onto a second line and is then ellipsized.
    Text(
        text = text, modifier = modifier,
        color = UefaTheme.colors.textPrimary,
        style = UefaTheme.typography.title,
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

@Composable
private fun CardSubtitle(modifier: Modifier, text: String) {
    // Limited to a single line with an ellipsis, so long draw text is truncated rather than
    // pushing the content upward.
    Text(
        text = text,
        modifier = modifier,
        color = UefaTheme.colors.textPrimary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = UefaTheme.typography.subtitle
    )
}

@Composable
private fun ActionButton(modifier: Modifier, text: String, number: Int?, onClick: () -> Unit) {
    // Chip-shaped primary button; number is passed straight through as the button icon and may be
    // null.
    PrimaryButton(
        text = text,
        modifier = modifier,
        shape = ButtonShape.CHIP,
        icon = number,
        onClick = onClick
    )
}

@Composable
private fun BackgroundImage(imageRes: Int) {
    // Crop fills the full-card bounds given by the BACKGROUND_IMAGE constraint while keeping the
    // image ratio, trimming whatever overflows.
    Image(
        painter = painterResource(id = imageRes),
        contentDescription = "",
        modifier = Modifier.layoutId(DrawCardIds.BACKGROUND_IMAGE),
        contentScale = ContentScale.Crop
    )

    // Emitted after the image so the gradients draw on top of it, darkening the top edge behind
    // the label and indicator and the lower part behind the text.
    TopGradient()
    BottomGradient()
}

@Composable
private fun TopGradient() {
    // Runs from 40% black at the card top to almost transparent at the 20% guideline.
    Box(
        modifier = Modifier
            .layoutId(DrawCardIds.TOP_GRADIENT)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Black.copy(alpha = 0.4f), Color.Black.copy(alpha = 0.01f))
                )
            )
    )
}

@Composable
private fun BottomGradient() {
    // The reverse of the top gradient: almost transparent at the 40% guideline, deepening to 40%
    // black at the bottom edge.
    Box(
        modifier = Modifier
            .layoutId(DrawCardIds.BOTTOM_GRADIENT)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.Black.copy(alpha = 0.01f), Color.Black.copy(alpha = 0.4f))
                )
            )
    )
}

/**
 * Builds the layout rules that the children join through their layoutId; it is rebuilt on each
 * composition of DrawCardComponent.
 */
private fun drawCardConstraintSet(): ConstraintSet = ConstraintSet {
    // Define references for all components
    val backgroundRef = createRefFor(DrawCardIds.BACKGROUND_IMAGE)
    val topGradientRef = createRefFor(DrawCardIds.TOP_GRADIENT)
    val bottomGradientRef = createRefFor(DrawCardIds.BOTTOM_GRADIENT)
    val contentRef = createRefFor(DrawCardIds.CONTENT)
    val liveIndicatorRef = createRefFor(DrawCardIds.LIVE_INDICATOR)
    val competitionLabelRef = createRefFor(DrawCardIds.COMPETITION_LABEL) // Reference for the label

    // Both guidelines are fractions of the card height measured from the top, so a 200dp card has
    // them at 40dp and 80dp.
    val guidelineTop = createGuidelineFromTop(0.2f)
    val guidelineBottom = createGuidelineFromTop(0.4f)

    // 1. BACKGROUND IMAGE
    constrain(backgroundRef) {
        // Linking all four edges with fillToConstraints makes the image cover the whole card.
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }

    // 2. TOP GRADIENT
    constrain(topGradientRef) {
        top.linkTo(parent.top)
        // The top gradient's height is whatever lies between the parent top and the 20% guideline.
        bottom.linkTo(guidelineTop)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }

    // 3. BOTTOM GRADIENT
    constrain(bottomGradientRef) {
        // Covers from the 40% guideline down to the bottom, which is the area where the
        // bottom-anchored content usually sits.
        top.linkTo(guidelineBottom)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }

    // 4. CONTENT
    constrain(contentRef) {
        // With no top link and no height set, the content wraps its height and stays anchored to
        // the bottom, growing upward as the title, subtitle and button are added.
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        width = Dimension.fillToConstraints
    }

    // 5. LIVE INDICATOR
    constrain(liveIndicatorRef) {
        // Wraps its own size and stays pinned to the top-end corner.
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    }

    // 6. COMPETITION LABEL
    constrain(competitionLabelRef) {
        // Places anything carrying the COMPETITION_LABEL id in the top-start corner at its own
        // wrapped size.
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    }
}
