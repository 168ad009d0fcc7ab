package com.bradara.android.core.component.tracking

import android.content.Context

/**
 * Reports that a card was shown to the user.
 */
interface CardTrackerDefinition {
    fun trackCardImpression(context: Context, card: CardTrackingModelDefinition)
}
