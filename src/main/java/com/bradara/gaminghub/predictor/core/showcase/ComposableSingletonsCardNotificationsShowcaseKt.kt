/*
 * Holds cached composable lambdas for the notifications card showcase. lambda_2 renders a
 * ShowcaseGroup titled "Notifications card" whose content is lambda_1, and lambda_1 draws
 * CardNotifications.
 */
package com.bradara.gaminghub.predictor.core.showcase

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.bradara.gaminghub.core.library.model.NotificationsData
import com.bradara.gaminghub.predictor.core.screens.predictions.CardNotifications
import com.bradara.gaminghub.ui.shared.showcase.ShowcaseGroup

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$CardNotificationsShowcaseKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1685423382, false) { composer: Composer, it: Int ->
        if ((it and 0xb) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The card is given a NotificationsData built from false and an empty list, two empty
            // callbacks, null and 0. NotificationsData.$stable is OR-ed into the flag argument.
            CardNotifications(NotificationsData(false, emptyList()), {}, {}, null, 0, composer, NotificationsData.`$stable` or 0x6db0)
        }
    } as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1622576100, false) { composer: Composer, it: Int ->
        if ((it and 0xb) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // lambda_1 is read only when this lambda runs, after the object has set both fields.
            ShowcaseGroup("Notifications card", lambda_1, composer, 0x36)
        }
    } as Function2<Composer, Int, Unit>
}
