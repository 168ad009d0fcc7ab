/*
 * Routes LiveData emissions to one of three handlers chosen by observerType, casting the stored
 * observable and argument to the types that handler needs. Types 0 and 1 both pass a map emission
 * to a ResultsFragment, gated in opposite directions by whether the ResultsViewModel reports an
 * applied filter, so two observers can split one fragment's updates between filtered and
 * unfiltered sources. Any other type treats the emission as a PlaybackStateCompat for an
 * AudioStreamService. It compares that emission with the service's stored state, sends a tracking
 * event on a change, then stores the new state and pushes it with the current now-playing item to
 * updatePlayback.
 */
package app.audio.observers

import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.example.android.uamp.common.MusicServiceConnection
import com.example.android.uamp.common.NOTHING_PLAYING
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.podcast.presentation.AudioStreamEventTracker
import com.bradara.feature.podcast.presentation.AudioStreamService
import sdk.core.ui.screens.search.fragment.ResultsFragment
import sdk.core.ui.screens.search.viewmodel.ResultsViewModel

/**
 * observable and argument are typed loosely, so a mismatch with observerType surfaces as a
 * ClassCastException when the first emission arrives, not at construction.
 */
class LiveDataObserver<T>(val observable: ViewModel,
                          val argument: Any,
                          val observerType: Int) : Observer<T> {

    override fun onChanged(t: T) {

        when (observerType) {
            0-> {
                val viewModel = observable as ResultsViewModel
                val fragment = argument as ResultsFragment
                if (viewModel.isFilterApplied()) {
                    @Suppress("UNCHECKED_CAST")
                    fragment.updateData(t as Map<String, Any?>)
                }
            }

            1-> {
                val viewModel = observable as ResultsViewModel
                val fragment = argument as ResultsFragment
                if (!viewModel.isFilterApplied()) {
                    @Suppress("UNCHECKED_CAST")
                    fragment.updateData(t as Map<String, Any?>)
                }
            }

            else -> {
                val audioStreamService = observable as AudioStreamService
                val musicServiceConnection = argument as MusicServiceConnection

                // This is read before the assignment near the end of this branch overwrites the
                // stored state, so both this and the paused check below see the previous state.
                val stateBefore = audioStreamService.playbackState.state
                val stateAfter = (t as PlaybackStateCompat).state

                // A repeated state sends no event, but the branch still goes on to store the state
                // and refresh playback.
                if (stateAfter != stateBefore) {
                    val isBuffering = stateAfter == PlaybackStateCompat.STATE_BUFFERING
                    val showWrapper = audioStreamService.showData
                    val tracker = audioStreamService.eventTracker
                    // Only the first matching branch runs, and each one tracks only if showData
                    // currently holds a show; with a null value the change is stored without any
                    // event.
                    when {
                        isBuffering -> {
                            showWrapper.value?.let { show ->
                                GlobalTrackerHelper.Audio.trackAudio(
                                    tracker.buildTrackingDefinition("audio_buffering", "Buffering", show, "auto",
                                        AudioStreamEventTracker.streamingTypeLabel(show.type), null),
                                )
                            }
                        }
                        stateAfter == PlaybackStateCompat.STATE_PLAYING ||
                            stateAfter == PlaybackStateCompat.STATE_BUFFERING -> {
                            // Playing time is measured from here, so the pause branch's duration
                            // counts from the latest start or resume.
                            audioStreamService.playStartTime = System.currentTimeMillis()
                            // A change from PAUSED to PLAYING is reported as a resume, while a
                            // start from any other prior state, such as NONE or STOPPED, is
                            // reported as a play.
                            if (audioStreamService.playbackState.state == PlaybackStateCompat.STATE_PAUSED &&
                                stateAfter == PlaybackStateCompat.STATE_PLAYING) {
                                showWrapper.value?.let { show ->
                                    GlobalTrackerHelper.Audio.trackAudio(
                                        tracker.buildTrackingDefinition("audio_resume", "Resume", show, "manual",
                                            AudioStreamEventTracker.streamingTypeLabel(show.type), null),
                                    )
                                }
                            } else {
                                showWrapper.value?.let { show ->
                                    GlobalTrackerHelper.Audio.trackAudio(
                                        tracker.buildTrackingDefinition("audio_start", "Play", show, "manual",
                                            AudioStreamEventTracker.streamingTypeLabel(show.type), null),
                                    )
                                }
                            }
                        }
                        stateAfter == PlaybackStateCompat.STATE_ERROR -> {
                            showWrapper.value?.let { show ->
                                GlobalTrackerHelper.Audio.trackAudio(
                                    tracker.buildTrackingDefinition("audio_error", "Error", show, "auto",
                                        AudioStreamEventTracker.streamingTypeLabel(show.type), null),
                                )
                            }
                        }
                        // Only a change away from PLAYING produces a pause event, and the same
                        // event name covers pause, stop and none.
                        stateBefore == PlaybackStateCompat.STATE_PLAYING &&
                            (stateAfter == PlaybackStateCompat.STATE_PAUSED ||
                                stateAfter == PlaybackStateCompat.STATE_STOPPED ||
                                    stateAfter == PlaybackStateCompat.STATE_NONE) -> {
                            // This gives whole seconds by integer division, e.g. 125,400 ms since
                            // the start gives 125.
                            val seconds = (System.currentTimeMillis() - audioStreamService.playStartTime) / 1000
                            showWrapper.value?.let { show ->
                                GlobalTrackerHelper.Audio.trackAudio(
                                    tracker.buildTrackingDefinition("audio_pause", "Pause", show, "manual",
                                        AudioStreamEventTracker.streamingTypeLabel(show.type), seconds),
                                )
                            }
                        }
                    }
                }

                audioStreamService.playbackState = t

                // When nowPlaying has no value, NOTHING_PLAYING is passed, so updatePlayback gets
                // a fallback item instead of null.
                audioStreamService.updatePlayback(audioStreamService.playbackState, musicServiceConnection.nowPlaying.value ?: NOTHING_PLAYING)

            }
        }
    }
}
