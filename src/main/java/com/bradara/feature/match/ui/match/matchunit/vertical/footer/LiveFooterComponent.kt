/*
 * Renders the live footer of a vertical match card: a first row showing either the live row or,
 * when isGoal is set, a fading goal label, and a second row with the match minute.
 * LiveFooterComponent hands both rows to FooterContainer, and LiveGoalComponent picks the
 * first-row branch. The goal branch keeps its own remembered flag, so the goal label lasts a fixed
 * time and then gives way to the same live row used when there is no goal.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.footer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.liveindicator.LiveIndicator
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations
import com.bradara.feature.match.ui.match.matchunit.vertical.FooterContainer
import com.bradara.uel.R

import kotlinx.coroutines.delay

@Composable
internal fun LiveFooterComponent(title: String, minute: String, isGoal: Boolean, translations: MatchItemTranslations?) {
    FooterContainer(
        firstRow = { LiveGoalComponent(isGoal, translations, title) },
        secondRow = {
            Text(
                text = minute,
                color = UefaTheme.colors.neutral.textSecondary,
                style = UefaTheme.typography.minuteLabel,
            )
        }
    )
}

@Composable
private fun LiveGoalComponent(isGoal: Boolean, translations: MatchItemTranslations?, text: String) {
    // AnimatedGoalComponent holds remembered state, so if isGoal turns false and then true again
    // it leaves and re-enters composition, which restarts its goal phase.
    if (isGoal) {
        AnimatedGoalComponent(modifier = Modifier.fillMaxWidth(), translations = translations, text = text)
    } else {
        LiveTextComponent(text = text)
    }
}

@Composable
private fun AnimatedGoalComponent(
    modifier: Modifier = Modifier,
    translations: MatchItemTranslations?,
    text: String,
    durationMillis: Long = 4000L
) {
    // The flag starts true and, once set false, stays false for as long as this composable stays
    // in composition.
    val showGoal = remember { mutableStateOf(true) }
    val infiniteTransition = rememberInfiniteTransition()
    // Alpha runs from 1 to 0 linearly over 800 ms and jumps back to 1 on each cycle, so with the
    // default 4000 ms the label fades out five times before it is replaced.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f, targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
    )
    // Shows the goal label for durationMillis, then falls back to the live text.
    LaunchedEffect(showGoal.value) {
        delay(durationMillis)
        showGoal.value = false
    }
    if (showGoal.value) {
        // The string resource is used when translations or its goal value is null.
        val goalText = translations?.goal ?: stringResource(R.string.core_lib_match_card_live_goal)
        Text(
            text = goalText,
            modifier = modifier.wrapContentWidth(),
            color = UefaTheme.colors.live.text.copy(alpha = alpha),
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.goalLabel
        )
    } else {
        // Once the goal phase ends, the text shows with the live indicator, as in the non-goal
        // branch.
        LiveTextComponent(text = text)
    }
}

@Composable
private fun LiveTextComponent(modifier: Modifier = Modifier, text: String) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // The indicator is sized from the same modifier as the Row, so any modifier passed in here
        // also applies to the indicator.
        LiveIndicator(modifier = modifier.size(12.dp))
        Text(
            text = text,
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = UefaTheme.sizes.spacing.small),
            color = UefaTheme.colors.live.text,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.liveLabel
        )
    }
}
