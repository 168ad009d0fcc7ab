/*
 * Holds cached composable lambdas for the featured card showcase. lambda_2 renders a ShowcaseGroup
 * titled "Featured card" with lambda_1 as its content. lambda_1 walks mockCardData and wraps each
 * entry's Card in a ShowcaseItem labelled by that entry's key.
 */
package com.bradara.gaminghub.predictor.core.showcase

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.bradara.gaminghub.predictor.core.CardComponent
import com.bradara.gaminghub.predictor.core.model.Card
import com.bradara.gaminghub.ui.shared.showcase.ShowcaseGroup
import com.bradara.gaminghub.ui.shared.showcase.ShowcaseItem

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$CardShowcaseKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-2083613784, false) { composer: Composer, it: Int ->
        if ((it and 0xb) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // One ShowcaseItem is emitted per entry, in mockCardData's iteration order. An empty
            // mockCardData leaves the group with no items.
            for ((key, value) in mockCardData) {
                // Unlike the two fields, the item content is built through composableLambda with
                // the current composer during composition, and it captures this entry's value.
                ShowcaseItem(key, composableLambda(composer, -860732737, true) { composer: Composer, it: Int ->
                    if ((it and 0xb) == 0x2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        // Each card is drawn with true and an empty callback. Card.$stable is
                        // OR-ed into the flag argument.
                        CardComponent(value, true, {}, composer, Card.`$stable` or 0x1b0)
                    }
                } as Function2<Composer, Int, Unit>, composer, 48, 0)
            }
        }
    } as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1840715486, false) { composer: Composer, it: Int ->
        if ((it and 0xb) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ShowcaseGroup("Featured card", lambda_1, composer, 0x36)
        }
    } as Function2<Composer, Int, Unit>
}
