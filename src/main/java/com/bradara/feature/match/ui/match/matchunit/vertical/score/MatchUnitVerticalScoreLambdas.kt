/*
 * Holds reusable composable lambdas for the score area of a vertical match unit. scoreColumnLambda
 * stacks two dash placeholders in a centered column. The two Int-taking lambdas turn a score into
 * text inside an AnimatedVisibilityScope.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.score

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.matchunit.vertical.rowHolder

/**
 * Draws "-" in the primary text color with the placeholder typography when no number is shown.
 */
val dashScoreLambda = @Composable {
    ScoreText(color = UefaTheme.colors.text.primary, style = UefaTheme.typography.scorePlaceholder, score = "-")
}

/**
 * Renders exactly the same content as dashScoreLambda.
 */
val dashScoreBoxLambda = @Composable {
    ScoreText(color = UefaTheme.colors.text.primary, style = UefaTheme.typography.scorePlaceholder, score = "-")
}

val scoreColumnLambda: @Composable () -> Unit = @Composable {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each dash sits in its own centered row, so the two dashes appear one above the other.
        rowHolder(horizontalArrangement = Arrangement.Center) { dashScoreLambda() }
        rowHolder(horizontalArrangement = Arrangement.Center) { dashScoreBoxLambda() }
    }
}

/**
 * Shows targetState as plain digits using ScoreText's default color and style; the scope receiver
 * is not used.
 */
val animatedScoreTextLambda: @Composable AnimatedVisibilityScope.(Int) -> Unit = { targetState ->
    ScoreText(score = targetState.toString())
}

/**
 * Same body as animatedScoreTextLambda.
 */
val animatedScoreTextLambdaAlt: @Composable AnimatedVisibilityScope.(Int) -> Unit = { targetState ->
    ScoreText(score = targetState.toString())
}
