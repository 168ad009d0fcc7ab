/*
 * Reports a carousel swipe on a top performers card to the global tracker, with the given id as
 * both the action and the interaction metadata under a stats label.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.core.tracking.SwipeTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper

class CardTopPerformersSwipe(
    private val viewModel: HomeFeedV2ViewModel,
) : Function1<String, Unit> {
    override fun invoke(id: String) {
        GlobalTrackerHelper.Swipe.trackSwipe(
            event = SwipeTrackingDefinition(
                eventName = "swipe_carousel",
                action = id,
                label = "stats",
                extraMetadata = mapOf("interaction" to id)
            )
        )
    }
}
