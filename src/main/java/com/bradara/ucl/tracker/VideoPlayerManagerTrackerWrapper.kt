/*
 * Bridges the tracker interface to the video player. Only screen names reach the
 * VideoPlayerManager singleton, as its current screen; app events and user properties are accepted
 * and ignored.
 */
package com.bradara.ucl.tracker

import android.app.Application
import android.os.Bundle
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.core.tracking.global.BaseTracker

object VideoPlayerManagerTrackerWrapper : BaseTracker
{
    override val trackerName = "VideoPlayerManagerTrackerWrapper"

    override fun trackAppEvent(bundle: Bundle?, event: String)
    {
    }

    override fun trackScreen(application: Application?, screenName: String)
    {
        VideoPlayerManager.getInstance().setCurrentScreen(screenName)
    }

    override fun setUserProperty(key: String, value: String?)
    {
    }
}
