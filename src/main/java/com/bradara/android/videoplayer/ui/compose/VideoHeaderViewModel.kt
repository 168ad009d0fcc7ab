/*
 * Keeps the UI state of a video header in one MutableStateFlow of VideoStateUiModel and keeps it
 * in step with the shared VideoPlayerManager. Every user action and player callback works the same
 * way: it reads the current VideoPlayerStateModel, copies it with a few fields changed, and emits
 * the result through withVideoPlayerState inside viewModelScope. On creation it either takes over
 * playback that is already running for this asset or starts it, then registers itself with the
 * manager for status and ad callbacks. Status callbacks are ignored unless the manager's current
 * asset equals this view model's asset; ad callbacks have no such check. Several paths hide the
 * controls after a delay.
 */
package com.bradara.android.videoplayer.ui.compose

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlaybackException
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayer
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.ui.ContinuousPlayerControls
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Header view model, also used as the player's status, ad and controls callback. In init,
 * defaultVideoId is compared with the manager's current asset url. onNextVideo runs only after
 * onNextClicked finds a non-empty next id and pauses the player.
 */
internal class VideoHeaderViewModel(
    private val context: Context,
    defaultVideoId: String?,
    val videoAsset: VideoAsset,
    private val onNextVideo: () -> Unit = {}
) : ViewModel(),
    IVideoHeaderViewModel,
    VideoPlayer.StatusCallback,
    ContinuousPlayerControls.Callback,
    VideoPlayer.AdCallback {

    // Taken from VideoPlayerManager.getInstance(), the same call onNextClicked makes; all playback
    // commands and checks go through it.
    val playerManager: VideoPlayerManager = VideoPlayerManager.getInstance()

    // Toggles the player controls and hides them again after a few seconds while playing
    private val onItemClickListener: () -> Unit = {
        viewModelScope.launch {
            // displayPlayerControls is nullable, so ?.not() leaves a null flag as null; a null
            // state model also copies to null and is passed on as null.
            val currentVideoPlayerStateModel = state.value.videoPlayerStateModel

            val videoPlayerStateModel = currentVideoPlayerStateModel?.copy(
                displayPlayerControls = currentVideoPlayerStateModel.displayPlayerControls?.not()
            )

            val videoStateUiModel = state.value.withVideoPlayerState(videoPlayerStateModel)

            state.emit(videoStateUiModel)

            // Auto-hide is scheduled only when the player is playing. After the wait, state is
            // read again so progress emitted during the delay is not lost. Coroutines from earlier
            // taps are not cancelled, so their pending hide still runs.
            if (playerManager.isPlaying()) {
                delay(4000L)

                val currentVideoPlayerStateModel = state.value.videoPlayerStateModel

                val videoPlayerStateModel =
                    currentVideoPlayerStateModel?.copy(displayPlayerControls = false)

                val videoStateUiModel = state.value.withVideoPlayerState(videoPlayerStateModel)

                state.emit(videoStateUiModel)
            }
        }
    }

    // Lazy, so the flow is built on first access, with controls shown and loading set. It passes
    // this view model and onItemClickListener into the UI model, so that listener must be declared
    // above this property.
    private val stateHolder = lazy {
        MutableStateFlow(
            VideoStateUiModel(
                videoAsset,
                VideoPlayerStateModel(
                    displayPlayerControls = true,
                    progress = 0,
                    duration = 0,
                    switchToAdMode = false,
                    isPlaying = false,
                    isLoading = true,
                    switchToLiveMode = false,
                    playbackStarted = false
                ),
                this,
                onItemClickListener
            )
        )
    }

    // Each read returns the same flow instance from the lazy holder, so emits here reach every
    // collector.
    override val state: MutableStateFlow<VideoStateUiModel>
        get() = stateHolder.value

    // Runs after the property initializers above it. It reads state, so stateHolder and
    // onItemClickListener must already be set.
    init {
        // Playback is taken over without calling play() only if three things hold: the manager is
        // playing, its current asset url equals defaultVideoId, and that asset equals videoAsset.
        // For example, the url matches but the asset differs, so play() restarts with this asset.
        // Every other case also goes to onPlayButtonClicked.
        when {
            playerManager.isPlaying() -> {
                if (playerManager.currentVideoAsset?.url == defaultVideoId) {
                    if (playerManager.currentVideoAsset == videoAsset) {
                        viewModelScope.launch {
                            val currentVideoPlayerStateModel = state.value.videoPlayerStateModel

                            val videoPlayerStateModel = currentVideoPlayerStateModel?.copy(
                                isPlaying = true,
                                isLoading = false,
                                playbackStarted = true
                            )

                            val videoStateUiModel = state.value.withVideoPlayerState(videoPlayerStateModel)

                            state.emit(videoStateUiModel)

                            // Same 4 s hide as after a tap, so controls shown at creation fade
                            // once playback is taken over.
                            delay(4000L)

                            val currentVideoPlayerState = state.value.videoPlayerStateModel

                            val videoPlayerState =
                                currentVideoPlayerState?.copy(displayPlayerControls = false)

                            val videoStateUi = state.value.withVideoPlayerState(videoPlayerState)

                            state.emit(videoStateUi)
                        }
                    } else {
                        onPlayButtonClicked()
                    }
                } else {
                    onPlayButtonClicked()
                }
            }

            else -> onPlayButtonClicked()
        }

        // Registered only after playback has been started or taken over, in the order status
        // callback first, then ad callback.
        playerManager.setVideoPlayerStatusCallback(this)
        playerManager.setVideoPlayerAdCallback(this)
    }

    // Sets the state to playing and not loading right after play() is requested, without waiting
    // for the player. onBuffering and onReadyChanged adjust these flags later.
    override fun onPlayButtonClicked() {
        playerManager.play(
            context, videoAsset, false, false
        )

        viewModelScope.launch {
            val currentVideoPlayerStateModel = state.value.videoPlayerStateModel

            val videoPlayerStateModel = currentVideoPlayerStateModel?.copy(
                isPlaying = true,
                isLoading = false,
                playbackStarted = true
            )

            val videoStateUiModel = state.value.withVideoPlayerState(videoPlayerStateModel)

            state.emit(videoStateUiModel)

            delay(4000L)

            val currentVideoPlayerState = state.value.videoPlayerStateModel

            val videoPlayerState = currentVideoPlayerState?.copy(displayPlayerControls = false)

            val videoStateUi = state.value.withVideoPlayerState(videoPlayerState)

            state.emit(videoStateUi)
        }
    }

    // Does nothing when getNextVideoId() is null or empty, since TextUtils.isEmpty treats both as
    // empty. Otherwise it pauses the current asset and then calls onNextVideo.
    override fun onNextClicked() {
        val player = VideoPlayerManager.getInstance()

        if (!TextUtils.isEmpty(player.getNextVideoId())) {
            player.pause(player.currentVideoAsset?.videoId, true)
            onNextVideo()
        }
    }

    override fun onExitFullScreenClicked() {
    }

    // Pauses the current asset and shows the controls. isPlaying is not changed here, and no hide
    // is scheduled.
    override fun onPauseButtonClicked() {
        playerManager.pause(playerManager.currentVideoAsset?.videoId, true)

        viewModelScope.launch {

            val currentVideoPlayerStateModel = state.value.videoPlayerStateModel

            val videoPlayerStateModel =
                currentVideoPlayerStateModel?.copy(displayPlayerControls = true)

            val videoStateUiModel = state.value.withVideoPlayerState(videoPlayerStateModel)

            state.emit(videoStateUiModel)
        }
    }

    override fun onFullScreenClicked() {
    }

    override fun onAdStarted() {
        viewModelScope.launch {

            val currentVideoPlayerStateModel = state.value.videoPlayerStateModel

            // Controls stay hidden for the whole ad. Only onAdCompleted clears switchToAdMode, and it
            // leaves displayPlayerControls as it was.
            val videoPlayerStateModel = currentVideoPlayerStateModel?.copy(
                displayPlayerControls = false, switchToAdMode = true
            )

            val videoStateUiModel = state.value.withVideoPlayerState(videoPlayerStateModel)

            state.emit(videoStateUiModel)
        }
    }

    // Ad progress written by onAdPlaying stays in progress and duration until the next onProgress
    // for this asset.
    override fun onAdCompleted() {
        viewModelScope.launch {

            val previousState = state.value.videoPlayerStateModel

            val videoPlayerStateModel = previousState?.copy(switchToAdMode = false)

            val videoStateUiModel =
                state.value.withVideoPlayerState(videoPlayerStateModel)

            state.emit(videoStateUiModel)
        }
    }

    // Ad position and length go into the same progress and duration fields as content. There is no
    // asset check.
    override fun onAdPlaying(currentPosition: Long, totalDuration: Long) {
        viewModelScope.launch {

            val currentVideoPlayerStateModel = state.value.videoPlayerStateModel

            val videoPlayerStateModel = currentVideoPlayerStateModel?.copy(
                progress = currentPosition, duration = totalDuration
            )

            val videoStateUiModel = state.value.withVideoPlayerState(videoPlayerStateModel)

            state.emit(videoStateUiModel)
        }
    }

    // Clears loading and sets switchToLiveMode from the manager's isLive() at the moment content
    // starts.
    override fun onContentStarted() {
        if (playerManager.currentVideoAsset != videoAsset) {
            return
        }

        viewModelScope.launch {

            val currentVideoPlayerStateModel = state.value.videoPlayerStateModel

            val videoPlayerStateModel = currentVideoPlayerStateModel?.copy(
                isLoading = false, switchToLiveMode = playerManager.isLive()
            )

            val videoStateUiModel = state.value.withVideoPlayerState(videoPlayerStateModel)

            state.emit(videoStateUiModel)
        }
    }

    // Marks playback started. Controls are hidden after 1 s unless the player is paused; isPaused
    // is checked after the first emit and before the delay.
    override fun onPositionReached() {
        if (playerManager.currentVideoAsset != videoAsset) {
            return
        }

        viewModelScope.launch {
            val currentVideoPlayerStateModel = state.value.videoPlayerStateModel

            val videoPlayerStateModel = currentVideoPlayerStateModel?.copy(
                isLoading = false, playbackStarted = true
            )

            val videoStateUiModel = state.value.withVideoPlayerState(videoPlayerStateModel)

            state.emit(videoStateUiModel)

            if (playerManager.isPaused()) {
                return@launch
            }

            delay(1000L)

            val currentVideoPlayerState = state.value.videoPlayerStateModel

            val videoPlayerState = currentVideoPlayerState?.copy(displayPlayerControls = false)

            val videoStateUi = state.value.withVideoPlayerState(videoPlayerState)

            state.emit(videoStateUi)
        }
    }

    // isPlaying mirrors the player's ready flag, so isReady = false also shows as not playing.
    override fun onReadyChanged(isReady: Boolean) {
        if (playerManager.currentVideoAsset != videoAsset) {
            return
        }

        viewModelScope.launch {

            val currentVideoPlayerStateModel = state.value.videoPlayerStateModel

            val videoPlayerStateModel = currentVideoPlayerStateModel?.copy(
                isPlaying = isReady
            )

            val videoStateUiModel = state.value.withVideoPlayerState(videoPlayerStateModel)

            state.emit(videoStateUiModel)
        }
    }

    override fun onBuffering() {
        if (playerManager.currentVideoAsset != videoAsset) {
            return
        }

        viewModelScope.launch {

            val currentVideoPlayerStateModel = state.value.videoPlayerStateModel

            val videoPlayerStateModel = currentVideoPlayerStateModel?.copy(
                isLoading = true
            )

            val videoStateUiModel = state.value.withVideoPlayerState(videoPlayerStateModel)

            state.emit(videoStateUiModel)
        }
    }

    override fun onPlaybackError(exception: ExoPlaybackException?) {
    }

    // Rewinds the player to 0 and resets progress and duration to 0, marks it not playing and
    // shows the controls. isLoading and playbackStarted are left as they are.
    override fun onPlaybackEnded() {
        if (playerManager.currentVideoAsset != videoAsset) {
            return
        }

        playerManager.seekTo(0)

        viewModelScope.launch {

            val currentVideoPlayerStateModel = state.value.videoPlayerStateModel

            val videoPlayerStateModel = currentVideoPlayerStateModel?.copy(
                progress = 0, duration = 0, isPlaying = false, displayPlayerControls = true
            )

            val videoStateUiModel = state.value.withVideoPlayerState(videoPlayerStateModel)

            state.emit(videoStateUiModel)
        }
    }

    // Values are stored as given, for example pos 30000 and total 120000. Both fields are
    // overwritten on every call.
    override fun onProgress(pos: Long, total: Long) {
        if (playerManager.currentVideoAsset != videoAsset) {
            return
        }

        viewModelScope.launch {

            val currentVideoPlayerStateModel = state.value.videoPlayerStateModel

            val videoPlayerStateModel = currentVideoPlayerStateModel?.copy(
                progress = pos, duration = total
            )

            val videoStateUiModel = state.value.withVideoPlayerState(videoPlayerStateModel)

            state.emit(videoStateUiModel)
        }
    }

    // Copies the current isPlaying into the manager's wasPlaying flag; a null state model or a
    // null flag gives false.
    override fun refresh() {
        playerManager.wasPlaying = state.value.videoPlayerStateModel?.isPlaying == true
    }
}
