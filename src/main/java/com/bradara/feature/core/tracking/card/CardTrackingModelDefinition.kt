package com.bradara.feature.core.tracking.card

import android.os.Bundle

/**
 * A card as an item of a tracked item list.
 */
interface CardTrackingModelDefinition {
    /**
     * The item's parameters, or null when the card can't be tracked.
     */
    fun toBundle(config: TrackingConfig): Bundle?
}
