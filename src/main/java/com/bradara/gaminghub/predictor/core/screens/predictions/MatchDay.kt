package com.bradara.gaminghub.predictor.core.screens.predictions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An empty spacer sized only by the system bar insets, keeping list content clear of those bars.
 */
internal val matchDayLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
    )
}
