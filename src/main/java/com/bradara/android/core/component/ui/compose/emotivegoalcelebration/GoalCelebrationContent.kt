/*
 * Lays out the goal celebration inside a box: player image, delayed scorer text, both club logos,
 * a rounded score background, home and away scores with a separator, a Lottie goal animation and a
 * close button. Most children carry a layoutId from GoalCelebration.ID so they can be placed by
 * id. The score and visibility states belong to the caller and are changed by revealGoal. This
 * function only reads them, so a new target score flows into ScoreAnimation, and a true
 * goalVisibleState starts the score pulse and shows the goal animation.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.animations.easing
import com.bradara.android.core.component.ui.compose.buttons.close.CloseIconButtonComponent
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.EmotiveGoalNotificationData
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.GoalCelebration
import com.bradara.android.core.component.ui.compose.emotivegoalcelebration.models.GoalSlot
import com.bradara.android.core.component.ui.compose.lottie.LottieComponent
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun BoxScope.GoalCelebrationContent(
    onCloseClick: () -> Unit,
    notificationData: EmotiveGoalNotificationData,
    slotIndex: Int,
    awayScoreState: MutableTransitionState<Int>,
    homeScoreState: MutableTransitionState<Int>,
    goalVisibleState: MutableState<Boolean>,
    goalAnimationResId: Int,
) {
    // slotIndex and the headshot URL are passed through unchanged, and this child gets no layoutId
    // here.
    PlayerImage(
        slotIndex = slotIndex,
        imageUrl = notificationData.playerHeadshotUrl,
    )
    // The scorer text fades in over 300 ms after a 2000 ms delay.
    ScorerAnimation(scorerIndex = 300, textTimerDuration = 2000L) {
        ScorerText(
            modifier = Modifier,
            primaryText = notificationData.scorerName,
            secondaryText = notificationData.goalCelebrationScoreData.minute.resolveComposable(),
        )
    }
    // The home logo is fixed at 64 dp with the large logo size, and the away logo below uses the
    // same values.
    ClubLogoComponent(
        modifier = Modifier
            .size(64.dp)
            .layoutId(GoalCelebration.ID.LOGO_HOME),
        data = notificationData.homeClubLogo,
        size = ClubLogoSize.L,
    )

    // An empty box that only paints the 106 by 48 dp rounded score backdrop; it is centred in the
    // BoxScope and also tagged for the layout.
    Box(
        modifier = Modifier
            .layoutId(GoalCelebration.ID.SCORES_BACKGROUND)
            .align(Alignment.Center)
            .clip(RoundedCornerShape(UefaTheme.sizes.cornerRadius.medium))
            .background(UefaTheme.colors.surface.scoreBackground)
            .height(48.dp)
            .width(106.dp),
    )

    // Despite its name, this value drives alpha. It rests at 1f until goalVisibleState turns true.
    // The target then becomes 0.3f, and the infinite reverse spec keeps moving it between 1f and
    // 0.3f, each leg a 500 ms tween after a 400 ms delay.
    val scale by animateFloatAsState(
        targetValue = if (goalVisibleState.value) 0.3f else 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 500,
                delayMillis = 400,
                easing = easing,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "",
    )
    // The score is read from targetState, where revealGoal sets the new score.
    ScoreAnimation(
        id = GoalCelebration.ID.SCORE_HOME,
        index = homeScoreState.targetState,
    ) {
        // Both scores share the pulsing alpha, and ScoreText gets both its own slot and the slot
        // that scored.
        ScoreText(
            score = it,
            alpha = scale,
            slot = GoalSlot.HOME,
            scoredSlot = notificationData.goalCelebrationScoreData.slot,
        )
    }
    ScoreSeperator()
    // Mirrors the home score but reads the away target, so only the side that revealGoal updated
    // changes.
    ScoreAnimation(
        id = GoalCelebration.ID.SCORE_AWAY,
        index = awayScoreState.targetState,
    ) {
        ScoreText(
            score = it,
            alpha = scale,
            slot = GoalSlot.AWAY,
            scoredSlot = notificationData.goalCelebrationScoreData.slot,
        )
    }
    ClubLogoComponent(
        modifier = Modifier
            .size(64.dp)
            .layoutId(GoalCelebration.ID.LOGO_AWAY),
        data = notificationData.awayClubLogo,
        size = ClubLogoSize.L,
    )

    // The Lottie animation appears only after revealGoal sets goalVisibleState, and only over
    // whichever side scored; any other slot value draws nothing.
    if (goalVisibleState.value) {
        when (notificationData.goalCelebrationScoreData.slot) {
            GoalSlot.HOME -> {
                LottieComponent(
                    modifier = Modifier
                        .layoutId(GoalCelebration.ID.GOAL_HOME)
                        .size(200.dp),
                    rawRes = goalAnimationResId,
                )
            }
            GoalSlot.AWAY -> {
                LottieComponent(
                    modifier = Modifier
                        .layoutId(GoalCelebration.ID.GOAL_AWAY)
                        .size(200.dp),
                    rawRes = goalAnimationResId,
                )
            }
            else -> Unit
        }
    }
    // Clicks go straight to the caller's onCloseClick, with no state change here.
    CloseIconButtonComponent(
        modifier = Modifier.layoutId(GoalCelebration.ID.CLOSE_BUTTON),
        backgroundColor = UefaTheme.colors.button.background,
        iconColor = UefaTheme.colors.button.content,
        onClick = onCloseClick,
    )
}
