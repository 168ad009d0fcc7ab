/*
 * Turns a ticketing primary button into a no-argument callback that forwards the button's url to
 * onClick, along with a click-tracking definition for the primary action.
 */
package com.bradara.feature.ticketing

import android.content.Context
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.ticketing.api.model.ButtonData

class PrimaryActionClick(
    private val onClick: CTAPressed,
    private val context: Context,
    private val buttonData: ButtonData
) : () -> Unit {
    override fun invoke() {
        onClick(
            context,
            buttonData.url ?: "",
            null,
            ClickTrackingDefinition(
                providerType = "gaEvent",
                interaction = "Ticketing primary action",
                section = "ticketing",
                extraMetadata = mapOf(
                    "section_reference" to "ticketing",
                    "interaction" to "Ticketing primary action"
                )
            )
        )
    }
}
