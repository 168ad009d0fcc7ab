/*
 * Passes only screen names to the VideoPlayerManager singleton. Events and user properties are
 * accepted and dropped, so this tracker only shares screen context with the player and records
 * nothing else.
 */
package com.bradara.android.core.helper.tracking.trackers

import android.app.Activity
import android.os.Bundle
import com.bradara.android.core.helper.tracking.global.BaseTracker
import com.bradara.android.videoplayer.VideoPlayerManager

object VideoPlayerManagerTrackerWrapper : BaseTracker {
    override fun setCurrentScreen(activity: Activity, screenName: String) {
        VideoPlayerManager.getInstance().setCurrentScreen(screenName)
    }

    override fun logEvent(event: String, parameters: Bundle?) { /* Do nothing */ }

    override fun setUserProperty(key: String, value: String?) { /* Do nothing */ }

    override fun getPlatformName(): String = "VideoPlayerManagerTrackerWrapper"
}
