/*
 * Connects the audio show card to AudioStreamService and posts snackbar messages for actions that
 * are refused or redundant. At construction it registers a forever observer on the playing flag
 * and collects poll results on the IO dispatcher. Any false poll result stops transport and clears
 * the live flag. The card's IAudioStreamCardData methods map to other actions: play closes the
 * bar, pause rewinds 15 seconds, stop skips forward 15 seconds, setPlaybackSpeed seeks to a
 * fraction of the duration, skipToNext starts the stream, and seekTo sets the volume.
 */
package com.bradara.feature.podcast.presentation

import android.media.AudioManager
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DURATION
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.feature.podcast.components.AudioShowSnackbarMessages
import com.bradara.feature.podcast.components.AudioStreamingType
import com.bradara.feature.podcast.components.IAudioStreamCardData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

@HiltViewModel
class AudioShowViewModel @Inject constructor(
  private val audioStreamService: AudioStreamService,
  private val snackbarMessages: AudioShowSnackbarMessages,
  private val audioShowPollingService: AudioShowPollingService,
) : ViewModel(), IAudioStreamCardData, LifecycleObserver {
  val showData = audioStreamService.showData
  val liveFlag = audioStreamService.liveFlag
  val snackbarMessage = MutableLiveData<SnackbarData>()
  /**
   * Kept in a field so that onCleared can remove the same instance; observeForever is not tied to
   * a lifecycle.
   */
  private val isPlayingObserver: Observer<Any?>

  init {
    /* -- while an audio show is playing or buffering, a change of the playing flag posts a snackbar message */
    isPlayingObserver = Observer<Any?> {
      // The observer ignores the value it receives and reads the current playback state and
      // playing flag instead.
      val state = audioStreamService.playbackState.state
      if ((state == STATE_BUFFERING || state == STATE_PLAYING) &&
        audioStreamService.isPlaying.value == true
      ) {
        showData.value?.let {
          if (it.type == AudioStreamingType.AUDIO_SHOW) {
            snackbarMessage.postValue(snackbarMessages.audioStreamNotAvailable)
          }
        }
      }
    }
    audioStreamService.isPlaying.observeForever(isPlayingObserver)
    // The collection ends with viewModelScope. Because the flow replays one value, a false left
    // over from an earlier loop arrives as soon as collection starts.
    viewModelScope.launch(Dispatchers.IO) {
      audioShowPollingService.pollResults.collect { collectedFlag ->
        if (!collectedFlag) {
          println("AudioShowPollingService: collect in AudioShowViewModel: $collectedFlag")
          // True results are ignored; only false stops playback and hides the live button.
          audioStreamService.connection.transportControls.stop()
          liveFlag.postValue(false)
        }
      }
    }
  }

  fun playAudioShow(streamId: String?) {

    if (!LanguageHelper.isCurrentLanguageEnglish()) {
      snackbarMessage.postValue(snackbarMessages.audioStreamOnlyEnglish)
      return
    }

    // The show starts only when no live stream is flagged and an id is present; a null id also
    // leads to the already-playing snackbar.
    if (audioStreamService.isLiveStream.value != true && streamId != null) {
      audioStreamService.startStream("__AUDIO_SHOW__", streamId)
    } else {
      snackbarMessage.postValue(snackbarMessages.audioStreamPlaying)
    }
  }

  /* -- user interactions in the card for the audio show -- */
  override val playbackState = liveFlag
  /**
   * Marks the service closed, and from then on setLiveButtonEnabled always posts false. It then
   * tracks the close click, hides the live flag and stops transport.
   */
  override fun play() {
    audioStreamService.isClosed = true

    audioStreamService.showData.value?.title?.let {
      GlobalTrackerHelper.Click.trackClick(
        AudioStreamEventTracker.audioBarClickDefinition(
          "Audio bar - Close",
          it,
        ),
      )
    }
    audioStreamService.liveFlag.postValue(false)
    audioStreamService.connection.transportControls.stop()
  }

  override fun pause() {
    val playbackState = audioStreamService.playbackState
    val state = playbackState.state
    val position = playbackState.position
    // While playing, the stored position dates from lastPositionUpdateTime, so elapsed time times
    // speed is added: position 60 000 with 2 000 ms elapsed at speed 1.0 gives 62 000.
    val pos = if (state == STATE_PLAYING) {
      val timeDiff = SystemClock.elapsedRealtime() -
        playbackState.lastPositionUpdateTime
      val actualPos = position + (timeDiff * playbackState.playbackSpeed)
      actualPos.toLong()
    } else {
      position
    }
    var newPos = pos - 15000
    // Clamped at zero: from 10 000 the rewind lands on 0, not on -5 000.
    if (newPos <= 0) newPos = 0
    audioStreamService.updatePosition(newPos)
    audioStreamService.connection.transportControls.seekTo(newPos)
  }

  override fun stop() {
    val playbackState = audioStreamService.playbackState
    val state = playbackState.state
    val position = playbackState.position
    val pos = if (state == STATE_PLAYING) {
      val timeDiff = SystemClock.elapsedRealtime() -
        playbackState.lastPositionUpdateTime
      val actualPos = position + (timeDiff * playbackState.playbackSpeed)
      actualPos.toLong()
    } else {
      position
    }
    // No upper clamp: 62 000 becomes 77 000 even past the end of the track.
    val newPos = pos + 15000
    audioStreamService.updatePosition(newPos)
    audioStreamService.connection.transportControls.seekTo(newPos)
  }

  override val playbackProgress = showData
  override fun setPlaybackSpeed(progress: Float) {
    val connection = audioStreamService.connection
    // Without metadata the duration is 1 ms. With 600 000 and progress 0.25 it seeks to 150 000
    // and shows 150 000 of 600 000 as passed.
    val duration = connection.nowPlaying.value?.getLong(METADATA_KEY_DURATION) ?: 1
    val jumpForwardInMillis = (duration * progress).toLong()
    // When showData is null nothing is posted, but the seek below still runs.
    audioStreamService.showData.postValue(
      showData.value?.copy(timePassed = jumpForwardInMillis, totalTime = duration),
    )
    connection.transportControls.seekTo(jumpForwardInMillis)
  }

  override fun skipToNext() {

    if (!LanguageHelper.isCurrentLanguageEnglish()) {
      snackbarMessage.postValue(snackbarMessages.audioStreamOnlyEnglish)
      return
    }

    // This branch does not return, so tracking and playAudioStream still run after the snackbar.
    if (audioStreamService.isLiveStream.value == true) {
      snackbarMessage.postValue(snackbarMessages.audioStreamPlaying)
    }

    // The label names the action the tap performs: "Audio - Stop/Pause" while buffering or
    // playing, otherwise "Audio - Play", which includes the case of no playback state.
    val label =
      if (audioStreamService.connection.playbackState.value?.let {
          it.state == STATE_BUFFERING ||
            it.state == STATE_PLAYING
        } == true
      ) {
        "Audio - Stop/Pause"
      } else {
        "Audio - Play"
      }
    audioStreamService.showData.value?.title?.let {
      GlobalTrackerHelper.Click.trackClick(
        AudioStreamEventTracker.audioBarClickDefinition(
          label,
          it,
        ),
      )
    }
    audioStreamService.showData.value?.let {
      audioStreamService.playAudioStream(it.id, false)
    }
  }

  override fun seekTo(progress: Float) {
    val audioManager = audioStreamService.audioManager.value
    // The volume is set to progress times the maximum, truncated: progress 0.5 with a maximum of
    // 15 gives 7. Flags 0 request no system volume UI.
    audioManager.setStreamVolume(
      AudioManager.STREAM_MUSIC,
      (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * progress / 1).toInt(),
      0,
    )
  }

  override fun onCleared() {
    // Removing the observer here keeps the service's LiveData from holding this ViewModel after it
    // is cleared.
    audioStreamService.isPlaying.removeObserver(isPlayingObserver)
    super.onCleared()
  }

  fun setLiveButtonEnabled(enabledRequested: Boolean) {
    val isClose = audioStreamService.isClosed
    val liveFlag = audioStreamService.liveFlag
    // A closed bar or a false request always posts false, whatever the radio content says.
    if (isClose || !enabledRequested) {
      liveFlag.postValue(false)
      return
    }
    val competitionId = audioStreamService.competitionSwitcher.getCompetition().competitionId
    val streamEnabled =
      audioStreamService.contentRepository.getContent(
        CoreContent.Type.RADIO,
        competitionId,
      )?.enabled ?: false
    // Missing radio content for the current competition counts as disabled, and the stream also
    // requires English.
    liveFlag.postValue(streamEnabled && LanguageHelper.isCurrentLanguageEnglish())
  }
}
