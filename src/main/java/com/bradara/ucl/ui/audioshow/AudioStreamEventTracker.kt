/*
 * Forwards audio playback events and audio bar interactions to the global tracker, and holds no
 * state of its own. The audio bar methods send one of the fixed event names below, with the title,
 * through logAudioBarEvent. The playback methods instead send a literal action name through
 * logAudioEvent. It has no dependencies, so it can be injected anywhere.
 */
package com.bradara.ucl.ui.audioshow

import com.bradara.android.core.helper.tracking.global.GlobalTrackerHelper
import javax.inject.Inject

class AudioStreamEventTracker @Inject constructor() {

    fun trackLoadedAudioBar(audioTitle: String) {
        GlobalTrackerHelper.logAudioBarEvent(EVENT_LOADED, audioTitle)
    }

    fun trackPlayButtonAudioBar(audioTitle: String) {
        GlobalTrackerHelper.logAudioBarEvent(EVENT_PLAY, audioTitle)
    }

    fun trackPauseStopButtonAudioBar(audioTitle: String) {
        GlobalTrackerHelper.logAudioBarEvent(EVENT_PAUSE_STOP, audioTitle)
    }

    fun trackCloseButtonAudioBar(audioTitle: String) {
        GlobalTrackerHelper.logAudioBarEvent(EVENT_CLOSE, audioTitle)
    }

    fun trackExpandAudioBar(audioTitle: String) {
        GlobalTrackerHelper.logAudioBarEvent(EVENT_EXPAND, audioTitle)
    }

    /**
     * This is the only call that also reports the show id; resume, pause, stop, error and
     * buffering send just the title.
     */
    fun trackPlay(audioShowId: String, audioTitle: String) {
        GlobalTrackerHelper.logAudioEvent("Play", audioTitle, audioShowId)
    }

    fun trackResume(audioTitle: String) {
        GlobalTrackerHelper.logAudioEvent("Resume", audioTitle)
    }

    fun trackPause(audioTitle: String) {
        GlobalTrackerHelper.logAudioEvent("Pause", audioTitle)
    }

    fun trackStop(audioTitle: String) {
        GlobalTrackerHelper.logAudioEvent("Stop", audioTitle)
    }

    fun trackError(audioTitle: String) {
        GlobalTrackerHelper.logAudioEvent("Error", audioTitle)
    }

    fun trackBuffering(audioTitle: String) {
        GlobalTrackerHelper.logAudioEvent("Buffering", audioTitle)
    }

    /**
     * These names are used only by the audio bar methods, and the playback methods pass their
     * action strings inline.
     */
    private companion object {
        const val EVENT_LOADED = "Audio bar - Loaded"
        const val EVENT_PLAY = "Audio - Play"
        const val EVENT_PAUSE_STOP = "Audio - Stop/Pause"
        const val EVENT_CLOSE = "Audio bar - Close"
        const val EVENT_EXPAND = "Audio bar - Open expanded view"
    }
}
