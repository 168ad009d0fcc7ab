package com.bradara.android.core.component.tracking

import android.content.Context
import android.os.Bundle

/**
 * A card as the analytics see it: it turns itself into the item bundle of an impression or click.
 */
interface CardTrackingModelDefinition {
    fun toBundle(context: Context): Bundle
}
