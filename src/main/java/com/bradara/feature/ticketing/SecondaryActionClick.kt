/*
 * Turns a ticketing secondary button into a no-argument callback; invoking it forwards the
 * button's url to onClick with tracking tagged as the ticketing secondary action.
 */
package com.bradara.feature.ticketing

import android.content.Context
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.ticketing.api.model.ButtonData

class SecondaryActionClick(
    private val onClick: CTAPressed,
    private val context: Context,
    private val buttonData: ButtonData
) : () -> Unit {
    override fun invoke() {
        // A missing button url is sent as an empty string, and the third argument is left null.
        onClick(
            context,
            buttonData.url ?: "",
            null,
            ClickTrackingDefinition(
                providerType = "gaEvent",
                interaction = "Ticketing secondary action",
                section = "ticketing",
                extraMetadata = mapOf(
                    "section_reference" to "ticketing",
                    "interaction" to "Ticketing secondary action"
                )
            )
        )
    }
}
