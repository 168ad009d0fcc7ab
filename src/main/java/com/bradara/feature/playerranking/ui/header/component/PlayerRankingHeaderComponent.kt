/*
 * Declares a header composable that draws nothing and takes no input.
 */
package com.bradara.feature.playerranking.ui.header.component

import androidx.compose.runtime.Composable

@Composable
fun PlayerRankingHeaderComponent() {
    // Renders nothing.
}
