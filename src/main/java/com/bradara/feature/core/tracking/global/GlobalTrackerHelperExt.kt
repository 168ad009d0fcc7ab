package com.bradara.feature.core.tracking.global

import android.app.Application
import android.content.Context
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.ScreenTrackingDefinition

/**
 * Returns "" when no tracking config is set. The context is not used.
 */
fun ScreenTrackingDefinition.resolveScreenName(context: Context): String {
    return GlobalTrackerHelperExt.trackingConfig?.let { buildScreenName(it) }.orEmpty()
}

/**
 * Tracks nothing when GlobalTrackerHelperExt.trackingConfig is null.
 */
fun trackScreenWithConfig(application: Application, trackingScreen: ScreenTrackingDefinition) {
    GlobalTrackerHelperExt.trackingConfig?.let {
        GlobalTrackerHelper.trackScreen(application, trackingScreen, it)
    }
}

/**
 * The same as [trackScreenWithConfig] with the application as receiver.
 */
@JvmName("trackScreenWithConfigOf")
fun Application.trackScreenWithConfig(trackScreenConfig: ScreenTrackingDefinition) {
    trackScreenWithConfig(this, trackScreenConfig)
}

/**
 * Tracks the screen with the configuration the app set at start; nothing while none is set.
 */
fun trackScreen(application: Application, trackingScreen: ScreenTrackingDefinition) {
    trackScreenWithConfig(application, trackingScreen)
}

/**
 * Holds the tracking configuration the screen helpers above use; the app sets it at start.
 */
object GlobalTrackerHelperExt {
    var trackingConfig: TrackingConfig? = null
}
