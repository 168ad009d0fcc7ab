/*
 * Defines two reusable composable lambdas for a match score layout. One draws the no-score
 * placeholder at size M. The other draws a single dash, sized to its text and centred, in the
 * theme's primary text colour and score typography.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.matchunit.MatchSize

// The modifier handed to this slot is not used
internal val noScoreContent: @Composable (Modifier) -> Unit = {
    NoScore(Modifier, MatchSize.M)
}

internal val scoreSeparatorContent: @Composable () -> Unit = {
    Text(
        text = "-",
        modifier = Modifier.wrapContentSize(),
        color = UefaTheme.colors.neutrals.text01,
        textAlign = TextAlign.Center,
        style = UefaTheme.typography.scoreLabel,
    )
}
