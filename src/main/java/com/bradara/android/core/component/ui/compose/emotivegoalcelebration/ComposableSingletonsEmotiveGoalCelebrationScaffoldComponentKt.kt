package com.bradara.android.core.component.ui.compose.emotivegoalcelebration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Composable lambda singletons used by the emotive goal celebration scaffold.
 */
internal object ComposableSingletonsEmotiveGoalCelebrationScaffoldComponentKt {
    // Fills the whole scaffold content area with a plain background; the padding is ignored.
    val scaffoldBackgroundLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Box(modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
        )
    }
}
