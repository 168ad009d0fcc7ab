/*
 * Drives a miniplayer card for a single audio show from a media browser connection and reports its
 * playback events. The init block puts forever-observers on the connection's connected flag,
 * no-data flag, playback state and now-playing metadata, and also registers a settings observer
 * for volume and a video player callback. onCleared removes every one of these. When the
 * connection comes up, the subscription callback loads the children and publishes the first one as
 * the card data. Playback state and metadata then flow through updateState into the card and its
 * visibility, and play requests go through playMediaId.
 */
package com.bradara.ucl.ui.audioshow

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_NONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.example.android.uamp.common.EMPTY_PLAYBACK_STATE
import com.example.android.uamp.common.MusicServiceConnection
import com.example.android.uamp.common.NOTHING_PLAYING
import com.example.android.uamp.media.extensions.toUri
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.component.ui.compose.audio.AudioShowData
import com.bradara.android.core.component.ui.compose.audio.AudioStreamingState
import com.bradara.android.core.component.ui.compose.audio.AudioStreamingType
import com.bradara.android.core.component.ui.compose.audio.miniplayer.IAudioStreamCardData
import com.bradara.android.core.component.ui.compose.snackbar.SnackbarData
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.android.videoplayer.VideoPlayer
import com.bradara.android.videoplayer.VideoPlayerManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements IAudioStreamCardData, so the card UI reads the LiveData fields below and sends its
 * button and volume events back here.
 */
@HiltViewModel
class AudioStreamViewModel @Inject constructor(
  @ApplicationContext private val applicationContext: Context,
  private val musicServiceConnection: MusicServiceConnection,
  private val snackbarMessages: AudioShowSnackbarMessages,
  private val audioStreamEventTracker: AudioStreamEventTracker,
) : ViewModel(), LifecycleObserver, IAudioStreamCardData {

  /**
   * Last state seen by playbackStateObserver, starting empty; trackState reads it as the previous
   * state before the observer replaces it.
   */
  private var playbackState: PlaybackStateCompat = EMPTY_PLAYBACK_STATE

  override val audioStreamCardData = MutableLiveData<AudioShowData>()
  override val isMiniplayerVisibleState = MutableLiveData<Boolean>(false)
  override val snackbarState = MutableLiveData<SnackbarData>()

  /**
   * The same parent id is used to subscribe and unsubscribe, so the subscription callback pairs
   * with it.
   */
  private val mediaId = "__AUDIO_SHOW__"
  private var subscriptionCallback: MediaBrowserCompat.SubscriptionCallback? = getSubscriptionCallback()
  /**
   * Set by onStartStream when no card data exists yet; onChildrenLoaded consumes it once and
   * starts playback.
   */
  private var playAfterLoading = false
  /**
   * Mirrors the connection's noDataFailure value; while true, play requests also post the
   * noAudioShowAvailable snackbar.
   */
  private var noDataFailure = false

  private val audioManager by lazy {
    applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
  }

  /**
   * Stops the audio stream when video playback starts unmuted, so the two don't play together; a
   * muted video leaves audio running.
   */
  private val videoPlayerStatusCallback = object : VideoPlayer.StatusCallback {
    override fun onPlaybackStarted() {
      if (!VideoPlayerManager.getInstance().isMuted) {
        musicServiceConnection.transportControls.stop()
      }
    }
  }

  /**
   * Tracking only fires when the state code changes, so repeated updates with the same state send
   * no duplicate events. trackState must run before the assignment because it compares against the
   * old value.
   */
  private val playbackStateObserver = Observer<PlaybackStateCompat> {
    if(it.state != playbackState.state) {
      trackState(it)
    }
    playbackState = it
    val metadata = musicServiceConnection.nowPlaying.value ?: NOTHING_PLAYING
    updateState(playbackState, metadata)
  }

  /**
   * Pairs new metadata with the cached playback state instead of reading the state again from the
   * connection.
   */
  private val mediaMetadataObserver = Observer<MediaMetadataCompat> {
    updateState(playbackState, it)
  }

  private val noDataFailureObserver: Observer<Boolean>
  private val connectionObserver: Observer<Boolean>
  private val volumeObserver: ContentObserver

  init {
    // Hides the miniplayer on every emission, whether the failure flag turns on or off.
    noDataFailureObserver = Observer {
      noDataFailure = it
      isMiniplayerVisibleState.postValue(false)
    }
    musicServiceConnection.noDataFailure.observeForever(noDataFailureObserver)

    // On connect, subscribes to the show's children. On disconnect, marks any existing card as
    // stopped, hides the player and unsubscribes. The callback is recreated if it was ever
    // cleared.
    connectionObserver = Observer { isServiceConnected ->
      if (subscriptionCallback == null) {
        subscriptionCallback = getSubscriptionCallback()
      }

      if (isServiceConnected) {
        subscriptionCallback
          ?.let { musicServiceConnection.subscribe(mediaId, it) }
      } else {
        audioStreamCardData.value?.copy(state = AudioStreamingState.STOPPED)
          ?.let { audioStreamCardData.postValue(it) }
        isMiniplayerVisibleState.postValue(false)

        subscriptionCallback
          ?.let { musicServiceConnection.unsubscribe(mediaId, it) }
      }
    }
    musicServiceConnection.isConnected.observeForever(connectionObserver)

    VideoPlayerManager.getInstance().setVideoPlayerStatusCallback(videoPlayerStatusCallback)

    audioStreamCardData.postValue(
      audioStreamCardData.value?.copy(volumeValue = percentageVolume)
    )
    // Runs on the main looper and watches all system settings, descendants included, so any
    // change, volume among them, recomputes percentageVolume into the card.
    volumeObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
      override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        audioStreamCardData.postValue(
          audioStreamCardData.value?.copy(volumeValue = percentageVolume)
        )
      }
    }
    applicationContext.contentResolver.registerContentObserver(
      Settings.System.CONTENT_URI, true, volumeObserver)

    musicServiceConnection.playbackState.observeForever(playbackStateObserver)
    musicServiceConnection.nowPlaying.observeForever(mediaMetadataObserver)
  }

  /**
   * Does nothing but show a snackbar unless the language is English, and pauses video before
   * anything else. If this media is already prepared (buffering, playing or paused), a buffering
   * or playing stream is stopped unless dontPauseIfPlaying is set; otherwise it plays when play is
   * allowed. Any other case starts the media fresh. For example, onStartStream passes true, so
   * starting a stream that is already playing keeps it playing, while the card's button passes
   * false and stops it.
   */
  private fun playMediaId(mediaId: String, dontPauseIfPlaying: Boolean = false) {
    if (!LanguageHelper.isCurrentLanguageEnglish) {
      snackbarState.postValue(snackbarMessages.englishNotAvailable)
      return
    }

    VideoPlayerManager.getInstance().pausePlayback()

    val nowPlaying = musicServiceConnection.nowPlaying.value
    val transportControls = musicServiceConnection.transportControls
    val playbackState = musicServiceConnection.playbackState.value

    val isPrepared = playbackState?.state == PlaybackStateCompat.STATE_BUFFERING ||
      playbackState?.state == PlaybackStateCompat.STATE_PLAYING ||
      playbackState?.state == PlaybackStateCompat.STATE_PAUSED

    if (isPrepared && mediaId == nowPlaying?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
      musicServiceConnection.playbackState.value?.let { playbackState ->
        when {
          playbackState.state == STATE_BUFFERING || playbackState.state == STATE_PLAYING ->
            if (!dontPauseIfPlaying) {
              transportControls.stop()
            }
          // play is enabled
          (playbackState.actions and ACTION_PLAY) != 0L ||
            ((playbackState.actions and ACTION_PLAY_PAUSE) != 0L && playbackState.state == STATE_PAUSED) ->
            transportControls.play()
          else -> {
            Timber.w("Playable item clicked but neither play nor pause are enabled! (mediaId=$mediaId)")
          }
        }
      }
    } else {
      transportControls.playFromMediaId(mediaId, null)
    }
  }

  /**
   * Marks a child PLAYING when its id matches the now-playing media id, and keeps the sponsor logo
   * from the current card. checkNotNull throws if a child has no media id. Only the first item is
   * used, so an empty list posts nothing and leaves playAfterLoading pending.
   */
  private fun getSubscriptionCallback() = object : MediaBrowserCompat.SubscriptionCallback() {
    override fun onChildrenLoaded(
      parentId: String,
      children: List<MediaBrowserCompat.MediaItem>
    ) {
      val items = children.map {
        AudioShowData(
          id = checkNotNull(it.mediaId),
          type = AudioStreamingType.AUDIO_SHOW,
          title = it.description.title.toString(),
          streamUrl = it.description.mediaUri.toString(),
          coverUrl = it.description.iconUri.toString(),
          sponsorLogoUrl = "",
          state = if (musicServiceConnection.nowPlaying.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == it.mediaId) {
            AudioStreamingState.PLAYING
          } else {
            AudioStreamingState.STOPPED
          },
          volumeValue = percentageVolume,
          subtitle = it.description.subtitle?.toString() ?: "",
          isLive = true
        ).let { audioShowData ->
          audioStreamCardData.value?.let {
            audioShowData.copy(sponsorLogoUrl = it.sponsorLogoUrl)
          } ?: audioShowData
        }
      }

      items.firstOrNull()?.let {
        audioStreamCardData.postValue(it)

        if (playAfterLoading) {
          playAfterLoading = false
          playMediaId(it.id, false)
        }
      }
    }
  }

  /**
   * Each event needs card data with a title, and a play event also needs its id. A stop is counted
   * only for a move out of PLAYING: PLAYING to PAUSED sends trackStop, but BUFFERING to PAUSED
   * sends nothing.
   */
  private fun trackState(playbackState: PlaybackStateCompat) {
    if(playbackState.state == STATE_BUFFERING) {
      audioStreamCardData.value?.title?.let { audioStreamEventTracker.trackBuffering(it) }
    }else if (playbackState.state == STATE_BUFFERING || playbackState.state == STATE_PLAYING) {
      audioStreamCardData.value?.id?.let { audioShowId ->
        audioStreamCardData.value?.title?.let { audioShowTitle ->
          audioStreamEventTracker.trackPlay(audioShowId, audioShowTitle)
        }
      }
    }else if(playbackState.state == STATE_ERROR) {
      audioStreamCardData.value?.title?.let { audioStreamEventTracker.trackError(it) }
    } else if (this.playbackState.state == STATE_PLAYING &&
      (playbackState.state == STATE_PAUSED || playbackState.state == STATE_STOPPED ||
        playbackState.state == STATE_NONE)) {
      // this.playbackState still holds the previous state: playing changed to paused, stopped or none
      audioStreamCardData.value?.title?.let { audioStreamEventTracker.trackStop(it) }
    }
  }

  /**
   * The default result is the current card marked STOPPED, which covers the paused, stopped, none
   * and error states. Buffering gives LOADING and playing gives PLAYING, and both show the
   * miniplayer. An error hides it, and the other states leave visibility unchanged.
   */
  private fun updateState(playbackState: PlaybackStateCompat, mediaMetadata: MediaMetadataCompat) {

    var newData = audioStreamCardData.value?.copy(state = AudioStreamingState.STOPPED)

    when {
      playbackState.state == STATE_BUFFERING -> {
        isMiniplayerVisibleState.postValue(true)
        newData = audioStreamCardData.value
          ?.copy(
            state = AudioStreamingState.LOADING
          )
      }
      playbackState.state == STATE_BUFFERING || playbackState.state == STATE_PLAYING -> {
        newData = audioStreamCardData.value
          ?.copy(
            state = AudioStreamingState.PLAYING
          )
        isMiniplayerVisibleState.postValue(true)
      }
      playbackState.state == STATE_ERROR -> {
        isMiniplayerVisibleState.postValue(false)
      }
      else -> {
      }
    }

    // Metadata overrides the id, title, URL and subtitle only when it has a non-zero duration and
    // a media id; otherwise the card keeps the values loaded from the browser.
    if (mediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) != 0L &&
      mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) != null) {
      newData = newData?.copy(
        id = checkNotNull(mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)),
        title = mediaMetadata.description.title.toString(),
        streamUrl = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI).toUri().toString(),
        subtitle = mediaMetadata.description.subtitle?.toString() ?: ""
      )
    }

    // Compared by data-class equality, so unchanged cards are not posted again.
    if (newData != audioStreamCardData.value) {
      audioStreamCardData.postValue(newData)
    }
  }

  /**
   * Shown only when the bar is visible, radio is enabled in settings and the language is English;
   * any other combination hides it.
   */
  fun onBottomBarVisibilityChanged(isVisible: Boolean) {
    if(isVisible && SettingsHelper.isRadioEnabled(applicationContext) && LanguageHelper.isCurrentLanguageEnglish){
      isMiniplayerVisibleState.postValue(true)
    }else {
      isMiniplayerVisibleState.postValue(false)
    }
  }

  override fun onCleared() {
    super.onCleared()
    // Releases the browser subscription, the video callback and the observers registered in init.
    subscriptionCallback?.let { musicServiceConnection.unsubscribe(mediaId, it) }
    VideoPlayerManager.getInstance().removeStatusCallback(videoPlayerStatusCallback)
    applicationContext.contentResolver.unregisterContentObserver(volumeObserver)
    musicServiceConnection.noDataFailure.removeObserver(noDataFailureObserver)
    musicServiceConnection.isConnected.removeObserver(connectionObserver)
    musicServiceConnection.playbackState.removeObserver(playbackStateObserver)
    musicServiceConnection.nowPlaying.removeObserver(mediaMetadataObserver)
  }

  /**
   * Music-stream volume as a fraction of its maximum; for example, 7 of 15 gives about 0.467.
   */
  val percentageVolume: Float
    get() {
      val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
      val maxVolume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
      return currentVolume.toFloat() / maxVolume
    }

  /**
   * Tracks the close with the card title if there is one, then hides the player and stops
   * playback.
   */
  override fun onCloseButtonClick() {
    audioStreamCardData.value?.title?.let { audioStreamEventTracker.trackCloseButtonAudioBar(it) }
    isMiniplayerVisibleState.postValue(false)
    musicServiceConnection.transportControls.stop()
  }

  /**
   * Tracks a pause or stop when the stream is buffering or playing, and a play otherwise. The
   * no-data snackbar does not block the request: playMediaId still runs whenever card data exists.
   */
  override fun onPlayPauseButtonClick() {
    val playbackState = musicServiceConnection.playbackState.value
    if(playbackState != null && (playbackState.state == STATE_BUFFERING || playbackState.state == STATE_PLAYING)) {
      audioStreamCardData.value?.title?.let { audioStreamEventTracker.trackPauseStopButtonAudioBar(it) }
    }else {
      audioStreamCardData.value?.title?.let { audioStreamEventTracker.trackPlayButtonAudioBar(it) }
    }

    if (noDataFailure) {
      snackbarState.postValue(snackbarMessages.noAudioShowAvailable)
    }
    audioStreamCardData.value?.let {
      playMediaId(it.id, false)
    }
  }

  override fun onBackwardClick() {
  }

  override fun onProgressChanged(newValue: Float) {
  }

  override fun onForwardClick() {
  }

  /**
   * Maps the 0..1 slider value back to a stream index, cutting off the fraction; for example, 0.5
   * with a maximum of 15 gives 7. A flags value of 0 sets the volume without showing system volume
   * UI.
   */
  override fun onVolumeChanged(newValue: Float) {
    val calculatedVolume = (newValue * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 1).toInt()

    audioManager.setStreamVolume(
      AudioManager.STREAM_MUSIC,
      calculatedVolume,
      0
    )
  }

  /**
   * Uses the cached playbackState to choose the snackbar. It passes dontPauseIfPlaying as true so
   * a running stream isn't stopped. With no card data yet, it defers playback until the children
   * load.
   */
  fun onStartStream() {
    if (noDataFailure) {
      snackbarState.postValue(snackbarMessages.noAudioShowAvailable)
    } else if (playbackState.state == STATE_BUFFERING ||
      playbackState.state == STATE_PLAYING) {

      snackbarState.postValue(snackbarMessages.adjustVolume)
    }

    audioStreamCardData.value
      ?.let { playMediaId(it.id, true) }
      ?: run { playAfterLoading = true }
  }
}
