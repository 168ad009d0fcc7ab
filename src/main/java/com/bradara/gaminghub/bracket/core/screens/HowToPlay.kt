package com.bradara.gaminghub.bracket.core.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Pads by the system bar insets so How to Play items are not hidden behind the system bars.
 */
internal val howToPlaySpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars))
}
