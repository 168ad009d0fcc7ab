/*
 * Provides reusable composable lambdas for a match score slot: one for a missing score and one
 * that draws a dash.
 */
package com.bradara.android.core.component.ui.compose.match

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.bradara.android.core.theme.compose.UefaTheme

// Ignores the passed modifier and shows the empty score placeholder
internal val noScoreContent: @Composable (Modifier) -> Unit = {
    NoScore(Modifier)
}

/**
 * wrapContentSize lets the dash measure at its own size and centres it within any larger space the
 * parent offers.
 */
internal val scoreDashText: @Composable () -> Unit = {
    Text(
        text = "-",
        modifier = Modifier.wrapContentSize(),
        color = UefaTheme.colors.neutrals.text01,
        textAlign = TextAlign.Center,
        style = UefaTheme.typography.l_110_SystemSemi,
    )
}
