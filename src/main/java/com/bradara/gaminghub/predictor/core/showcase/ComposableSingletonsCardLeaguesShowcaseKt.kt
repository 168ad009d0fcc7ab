/*
 * Holds two cached composable lambdas for the leagues card showcase: lambda_2 renders a
 * ShowcaseGroup titled "Leagues card" and passes lambda_1 as its content, and lambda_1 draws
 * CardLeagues with false and an empty callback.
 */
package com.bradara.gaminghub.predictor.core.showcase

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.bradara.gaminghub.predictor.core.screens.predictions.CardLeagues
import com.bradara.gaminghub.ui.shared.showcase.ShowcaseGroup

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$CardLeaguesShowcaseKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(332168362, false) { composer: Composer, it: Int ->
        if ((it and 0xb) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            CardLeagues(false, {}, composer, 48, 1)
        }
    } as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-241257308, false) { composer: Composer, it: Int ->
        if ((it and 0xb) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ShowcaseGroup("Leagues card", lambda_1, composer, 0x36)
        }
    } as Function2<Composer, Int, Unit>
}
