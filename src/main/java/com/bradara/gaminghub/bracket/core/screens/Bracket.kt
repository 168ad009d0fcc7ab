package com.bradara.gaminghub.bracket.core.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Spacer sized by the system bar insets, so edge list items in the bracket are not drawn under
 * status or navigation bars.
 */
internal val bracketSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars))
}
