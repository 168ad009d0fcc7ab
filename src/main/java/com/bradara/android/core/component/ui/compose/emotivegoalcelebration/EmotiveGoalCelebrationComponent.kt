/*
 * Builds a full-screen goal celebration from an EmotiveGoalNotificationData. Competition-specific
 * drawables and Lottie animations are resolved once. They are then stacked inside a box with
 * rounded top corners, in draw order: a static background, the team image, the team colour
 * gradient and finally an overlay animation. Score and scorer content sits in a ConstraintLayout
 * that places its children by GoalCelebration.ID layoutId values, so PlayerImage, ScoreAnimation,
 * ScoreSeperator and ScorerAnimation only get their positions inside such a layout. Two
 * MutableTransitionState timelines and a visibility flag are created here and handed both to
 * revealGoal in a one-time effect and to GoalCelebrationContent, so both work on the same state
 * objects.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieConstants
import com.bradara.android.core.component.ui.compose.LocalDependenciesProvider
import com.bradara.android.core.component.ui.compose.base.AutoFitTextView
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.EmotiveGoalNotificationData
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.GoalCelebration
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.GoalSlot
import com.bradara.android.core.component.ui.compose.lottie.LottieComponent
import com.bradara.android.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.utils.TextViewStyle

/**
 * Draws the whole celebration for one dataModel; onCloseClicked is not used here and is passed
 * through to GoalCelebrationContent as onCloseClick.
 */
@Composable
fun EmotiveGoalCelebrationComponent(
    dataModel: EmotiveGoalNotificationData,
    onCloseClicked: () -> Unit,
) {
    // Whatever is resolved for competitionCode must be a CoreUiResources, or this cast throws
    // ClassCastException.
    val resources = LocalDependenciesProvider.current.uiResources.getCompetitionResources(
        dataModel.competitionCode,
        null,
        null
    ) as CoreUiResources
    // remember has no keys, so these resources are read once for this composition and do not
    // follow a later dataModel with a different competitionCode.
    val backgroundAnimation = remember { resources.backgroundAnimation() }
    val goalCelebrationLottieAnimation = remember { resources.goalCelebrationLottieAnimation() }
    val goalCelebrationOverlayAnimation = remember { resources.goalCelebrationOverlayAnimation() }
    val goalCelebrationBackground = remember { resources.goalCelebrationBackground() }
    val scorerImagePlaceholder = remember {
        // The scoring side picks the placeholder: the first team's for HOME, the second's for AWAY.
        when (dataModel.goalCelebrationScoreData.slot) {
            GoalSlot.HOME -> resources.firstTeamScorerImagePlaceholder()
            GoalSlot.AWAY -> resources.secondTeamScorerImagePlaceholder()
        }
    }
    val celebrationLottieAnimation = remember { resources.celebrationLottieAnimation() }
    // Starts false and is shared between revealGoal and GoalCelebrationContent (as
    // goalVisibleState), so a change made by the effect is seen by the content on the next
    // recomposition.
    val scorerTextVisible = remember { mutableStateOf(false) }
    val scoreData = dataModel.goalCelebrationScoreData

    //Globally controlled timelines
    val goalCelebrationTimeline =
        remember { MutableTransitionState(scoreData.homeTeamScore) }
    val scorerTextTimeline = remember { MutableTransitionState(scoreData.awayTeamScore) }

    // A Unit key starts the timeline once, with a 2000 ms delay. Recomposition or a new
    // dataModel does not restart it.
    LaunchedEffect(Unit) {
        revealGoal(
            delayMillis = 2000,
            dataModel,
            goalCelebrationTimeline,
            scorerTextTimeline,
            scorerTextVisible
        )
    }

    // The outer box fills the parent; the inner box clips only the top corners to the theme's
    // large radius and paints the primary background colour beneath every layer.
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    RoundedCornerShape(
                        topStart = UefaTheme.sizes.corners.large,
                        topEnd = UefaTheme.sizes.corners.large
                    )
                )
                .background(UefaTheme.colors.background.primary)
        ) {
            // Children of a Box draw in call order, so each later call paints over the earlier
            // ones and this drawable is the lowest layer.
            CelebrationBackgroundImage(backgroundResId = goalCelebrationBackground) // Shown behind the team image until it is loaded
            // Loops forever above the static background and below the team image.
            LottieAnim(goalCelebrationLottieAnimation, repeat = true)
            TeamBackgroundImage(dataModel.backgroundAssetUrl) //shows team background
            // Emits nothing when teamColor is null, leaving the layers below uncovered.
            TeamGradient(dataModel.teamColor)
            LottieAnim(animationRes = backgroundAnimation, repeat = true)

            // Rebuilt on every recomposition from the theme sizes; the ids it constrains have to
            // match the layoutId values set by the child composables.
            val constraintSet = GoalCelebration.constraintSet(UefaTheme.sizes)

            ConstraintLayout(
                constraintSet = constraintSet,
                modifier = Modifier.fillMaxSize(),
            ) {
                // slotIndex receives the drawable id of the placeholder chosen by scoring side
                // above, not a slot number.
                GoalCelebrationContent(
                    notificationData = dataModel,
                    slotIndex = scorerImagePlaceholder,
                    goalVisibleState = scorerTextVisible,
                    homeScoreState = goalCelebrationTimeline,
                    awayScoreState = scorerTextTimeline,
                    goalAnimationResId = celebrationLottieAnimation,
                    onCloseClick = onCloseClicked,
                )
            }

            // Plays a single time because repeat defaults to false, and stays above the score
            // content because it is drawn last.
            LottieAnim(goalCelebrationOverlayAnimation) // This is shown on top of scorer image.
        }
    }
}

/**
 * Fills the box, centres the animation and scales it to full width; repeat true maps to
 * LottieConstants.IterateForever, otherwise the iteration count is 1.
 */
@Composable
private fun LottieAnim(animationRes: Int, repeat: Boolean = false) {
    LottieComponent(
        Modifier.fillMaxSize(),
        animationRes,
        Alignment.Center,
        ContentScale.FillWidth,
        if (repeat) LottieConstants.IterateForever else 1,
    )
}


/**
 * Fills the width and keeps the image's aspect ratio, so its height follows the loaded picture and
 * the layers drawn earlier stay visible below it.
 */
@Composable
private fun TeamBackgroundImage(imageUrl: String?) {
    val teamBackgroundPainter = rememberAsyncImagePainter(imageUrl)

    Image(
        painter = teamBackgroundPainter,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Loads a drawable resource id through Coil, cropped to fill the box, with the same top-corner
 * clip as the container.
 */
@Composable
private fun CelebrationBackgroundImage(@DrawableRes backgroundResId: Int) {
    val celebrationBackgroundPainter = rememberAsyncImagePainter(backgroundResId)

    Image(
        painter = celebrationBackgroundPainter,
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .clip(
                RoundedCornerShape(
                    topStart = UefaTheme.sizes.corners.large,
                    topEnd = UefaTheme.sizes.corners.large
                )
            ),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun TeamGradient(teamPrimaryBackgroundColor: Color?) {
    // The gradient is transparent at the top, reaches the full team colour halfway down and stays
    // solid to the bottom, so the lower half is fully covered.
    teamPrimaryBackgroundColor?.let {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        0.0f to Color.Transparent,
                        0.5f to it,
                        1.0f to it
                    )
                )
        )
    }
}

/**
 * When imageUrl is null, the placeholder drawable id itself becomes the request data. The same
 * drawable therefore shows while a URL loads and also when there is no URL. FillHeight scales the
 * image to whatever height the constraint set gives SCORER_IMAGE.
 */
@Composable
internal fun PlayerImage(imageUrl: String?, slotIndex: Int) {
    val playerPainter = rememberAsyncImagePainter(
        ImageRequest
            .Builder(LocalContext.current)
            .data(imageUrl ?: slotIndex)
            .placeholder(slotIndex)
            .build()
    )

    Image(
        painter = playerPainter,
        modifier = Modifier.layoutId(GoalCelebration.ID.SCORER_IMAGE),
        contentDescription = null,
        contentScale = ContentScale.FillHeight,
    )
}

/**
 * When index changes, the new value slides in from below (offset +height) while the old one slides
 * out upwards (offset -height). The content lambda receives the Int it is drawing, so during a
 * change it is called for both the old and the new value.
 */
@Composable
internal fun ScoreAnimation(
    id: GoalCelebration.ID,
    index: Int,
    content: @Composable AnimatedContentScope.(targetState: Int) -> Unit
) {
    AnimatedContent(
        targetState = index,
        modifier = Modifier.layoutId(id),
        transitionSpec = {
            slideInVertically { height -> height } togetherWith slideOutVertically { height -> -height }
        },
        content = content,
        label = ""
    )
}

/**
 * A plain hyphen between the two scores in headline style, positioned through the SCORE_SEPERATOR
 * id.
 */
@Composable
internal fun ScoreSeperator() {
    Text(
        text = "-",
        Modifier.layoutId(GoalCelebration.ID.SCORE_SEPERATOR),
        style = UefaTheme.typography.headline
    )
}

/**
 * The alpha argument applies only to the side that scored; the other number stays fully opaque.
 * Example: slot AWAY with scoredSlot HOME gives alphaValue 1f whatever alpha is passed.
 */
@Composable
internal fun ScoreText(
    score: Int,
    alpha: Float,
    slot: GoalSlot,
    scoredSlot: GoalSlot
) {
    val alphaValue = if (scoredSlot == slot) alpha else 1f

    AutoFitTextView(
        modifier = Modifier.alpha(alphaValue),
        text = score.toString(),
        textColor = UefaTheme.colors.text.emphasis.toArgb(),
        32,
        1,
        1,
        1,
        false,
        17,
        null,
        textStyle = TextViewStyle.fromTextStyle(
            LocalContext.current,
            UefaTheme.typography.headline
        )
    )
}

/**
 * The effect has a Unit key, so scorerAnimationDelay runs once per entry into composition, using
 * the textTimerDuration from that first composition. The enter fade lasts scorerIndex milliseconds
 * and starts from alpha 0.
 */
@Composable
internal fun ScorerAnimation(
    scorerIndex: Int,
    textTimerDuration: Long,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Starting hidden makes AnimatedVisibility run the enter fade once scorerAnimationDelay turns
    // the state visible.
    val scorerTextVisibility = remember { MutableTransitionState(false) }

    LaunchedEffect(Unit) {
        scorerAnimationDelay(textTimerDuration, scorerTextVisibility)
    }

    AnimatedVisibility(
        visibleState = scorerTextVisibility,
        modifier = Modifier.layoutId(GoalCelebration.ID.SCORER_TEXT),
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = scorerIndex,
                easing = AnticipateOvershootEasing(0)
            ), initialAlpha = 0f
        ),
        content = content
    )
}

/**
 * Either part may be missing. A null primary adds nothing, a null or blank secondary adds nothing,
 * and a non-blank secondary is prefixed with a space. Example: "Name" and "45'" give "Name 45'"
 * with the second part in the secondary colour, while null and "x" give " x".
 */
@Composable
internal fun ScorerText(
    modifier: Modifier,
    primaryText: String?,
    secondaryText: String?
) {
    val baseTextStyle = UefaTheme.typography.body

    val primarySpanStyle = SpanStyle(
        color = UefaTheme.colors.text.primary,
        fontSize = baseTextStyle.fontSize,
        fontWeight = baseTextStyle.fontWeight,
        fontStyle = baseTextStyle.fontStyle
    )

    // Only the colour differs; size, weight and style come from the body typography.
    val secondarySpanStyle = primarySpanStyle.copy(
        color = UefaTheme.colors.text.secondary
    )

    Text(
        text = buildAnnotatedString {
            primaryText?.let {
                withStyle(primarySpanStyle) {
                    append(it)
                }
            }

            secondaryText?.takeUnless { it.isBlank() }?.let {
                withStyle(secondarySpanStyle) {
                    append(" $it")
                }
            }
        },
        modifier = modifier
    )
}
