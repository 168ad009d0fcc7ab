package com.bradara.ucl.di.startup.initializer

import android.content.Context
import android.preference.PreferenceManager
import androidx.startup.Initializer
import com.facebook.device.yearclass.YearClass
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.utils.VideoTrackerHelper

class VideoPlayerInitializer : Initializer<Unit> {

    /**
     * androidx.startup creates TrackersInitializer before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            TrackersInitializer::class.java
        )
    }

    override fun create(context: Context) {
        with(VideoPlayerManager.getInstance()) {
            /**
             *  Configuration of the video player
             */
            initialise(context)

            // The device year class is computed once and cached by the library.
            val yearClass = YearClass.get(context)
            // True for a year class before 2014. For example, 2013 gives true, so audio is
            // on and autoplay is off.
            val lowRamDevice = yearClass < 2014
            // Defaults to the name of WIFI when nothing is stored.
            val autoPlayEnabledFromPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getString(
                        "PREF_AUTOPLAY_PERMISSION",
                        VideoPlayerManager.AutoPlayPermission.WIFI.toString()
                    )
            // An unknown or null stored value throws inside this try and is ignored.
            try {
                setAutoPlayPermission(VideoPlayerManager.AutoPlayPermission.valueOf(autoPlayEnabledFromPreferences!!))
            } catch (exception: Exception) {
            }

            setMute(!lowRamDevice)
            if (lowRamDevice) setAutoPlayPermission(VideoPlayerManager.AutoPlayPermission.NEVER)
            isAutoplaySettingHidden = lowRamDevice
            setVideoTracker(VideoTrackerHelper())
        }
    }
}
