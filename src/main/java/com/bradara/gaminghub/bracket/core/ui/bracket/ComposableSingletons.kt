package com.bradara.gaminghub.bracket.core.ui.bracket

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable singletons to prevent unnecessary recompositions
 */
internal object ComposableSingletons {
    /**
     * Both lambdas turn the animated Double into a square spacer of that many dp; for example, 8.0
     * gives an 8x8 dp gap. They are held as fields so each recomposition reuses one instance.
     */
    object BracketKt {
        /**
         * Lambda 1: spacer sized by the animated value (in dp)
         */
        @JvmField
        val lambda_1: @Composable AnimatedContentScope.(Double) -> Unit = { space ->
            Spacer(Modifier.size(space.dp))
        }

        /**
         * Lambda 2: spacer sized by the animated value (in dp)
         */
        @JvmField
        val lambda_2: @Composable AnimatedContentScope.(Double) -> Unit = { space ->
            Spacer(Modifier.size(space.dp))
        }
    }
}
