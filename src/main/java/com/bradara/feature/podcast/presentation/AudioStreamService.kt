/*
 * Keeps one app-wide audio player state for the media session reached through connection: the
 * current show, the playback flags, and the player's volume as a fraction. startStream subscribes
 * to the media browser items under a parent id, posts a LOADING show for the matching item, and
 * then calls playAudioStream, which either starts an item from its id or toggles the one already
 * loaded. updatePlayback and updatePosition fold the state the session reports into that show.
 * Every update goes through postValue, so readers see the changes later, on the main thread.
 * Methods that build a new show from showData.value start from the last value delivered, not from
 * a post still pending.
 */
package com.bradara.feature.podcast.presentation

import android.content.Context
import android.media.AudioManager
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.audio.observers.LiveDataObserver
import com.example.android.uamp.common.EMPTY_PLAYBACK_STATE
import com.example.android.uamp.common.MusicServiceConnection
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.podcast.components.AudioShowData
import com.bradara.feature.podcast.components.AudioStreamingState
import com.bradara.feature.podcast.components.AudioStreamingType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * The one audio player state of the app: the current show, the last playback state the media
 * session reported, and the live flags the mini player and the audio screens read. Playback runs
 * through the media session behind [connection].
 */
@Singleton
class AudioStreamService @Inject constructor(
  @ApplicationContext context: Context,
  val connection: MusicServiceConnection,
  val eventTracker: AudioStreamEventTracker,
  val competitionSwitcher: CompetitionSwitcher,
  val contentRepository: RSRepository,
) : ViewModel() {
  /** The previous state until [LiveDataObserver] stores the new one after tracking it. */
  var playbackState: PlaybackStateCompat = EMPTY_PLAYBACK_STATE
  var playStartTime: Long = 0L
  /**
   * startStream resets this to false each time it runs.
   */
  var isClosed: Boolean = false

  val showData = MutableLiveData<AudioShowData>()
  val liveFlag = MutableLiveData(false)
  val isPlaying = MutableLiveData(false)
  val isLiveStream = MutableLiveData(false)
  /**
   * lazy, so the system service is looked up only the first time volume() runs.
   */
  val audioManager = lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

  /**
   * The subscription callback reads this field when the items arrive, not when it is created, so
   * it holds the type set by the latest startStream call.
   */
  private var streamType = AudioStreamingType.AUDIO_SHOW

  init {
    // observeForever has no lifecycle owner, so this observer stays registered for as long as this
    // singleton lives.
    connection.playbackState.observeForever(LiveDataObserver<PlaybackStateCompat>(this, connection, 2))
  }

  /** Loads the items under [parentId] and starts [mediaId]; an item already playing keeps going. */
  fun startStream(parentId: String, mediaId: String) {
    isClosed = false
    // Only the PODCASTS_ROOT parent gives PODCAST; every other parent id counts as a live audio
    // show.
    streamType = if (parentId == PODCASTS_ROOT) AudioStreamingType.PODCAST else AudioStreamingType.AUDIO_SHOW
    connection.subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
      override fun onChildrenLoaded(parentId: String, children: List<MediaBrowserCompat.MediaItem>) {
        // Unsubscribing on the first load makes one startStream start playback once; later changes
        // to the item list do not start it again.
        connection.unsubscribe(parentId, this)
        // If no item has the id, showData keeps its old value but playback is still requested. The
        // sponsor logo carries over from the previous show. A podcast's subtitle starts as "--"
        // because the duration is passed as -1.
        children.firstOrNull { it.mediaId == mediaId }?.let { item ->
          showData.postValue(
            AudioShowData(
              id = mediaId,
              type = streamType,
              rawType = parentId,
              title = item.description.title?.toString().orEmpty(),
              streamUrl = item.description.mediaUri?.toString().orEmpty(),
              coverUrl = item.description.iconUri?.toString().orEmpty(),
              sponsorLogoUrl = showData.value?.sponsorLogoUrl.orEmpty(),
              state = AudioStreamingState.LOADING,
              volumeValue = volume(),
              subtitle = if (streamType == AudioStreamingType.PODCAST) minutesLeft(0L, -1L) else item.description.subtitle?.toString().orEmpty(),
              isLive = streamType == AudioStreamingType.AUDIO_SHOW,
              competitionId = competitionSwitcher.getCompetition().competitionId,
            ),
          )
        }
        // true, so starting an item that is already playing or buffering does not stop it.
        playAudioStream(mediaId, true)
      }
    })
  }

  /**
   * The item already loaded is toggled: playing or buffering stops (unless [dontPauseIfPlaying]),
   * paused plays on. Any other item is started from its id.
   */
  fun playAudioStream(mediaId: String, dontPauseIfPlaying: Boolean) {
    val transportControls = connection.transportControls
    val state = connection.playbackState.value
    val nowPlayingId = connection.nowPlaying.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
    // Only buffering, playing and paused count as prepared; any other state starts the item afresh
    // from its id.
    val isPrepared = state?.state == PlaybackStateCompat.STATE_BUFFERING ||
      state?.state == PlaybackStateCompat.STATE_PLAYING ||
      state?.state == PlaybackStateCompat.STATE_PAUSED
    if (state == null || !isPrepared || mediaId != nowPlayingId) {
      transportControls.playFromMediaId(mediaId, null)
      return
    }
    when {
      // Buffering counts as playing here and gets stop(), not pause(). A paused item plays on if
      // its actions include ACTION_PLAY, or ACTION_PLAY_PAUSE while it is paused.
      state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_PLAYING ->
        if (!dontPauseIfPlaying) transportControls.stop()
      (state.actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
        ((state.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L &&
          state.state == PlaybackStateCompat.STATE_PAUSED) -> transportControls.play()
      else -> Timber.w("Neither play nor pause is enabled for $mediaId")
    }
  }

  /** Shows [position] (ms) as the time passed before the session reports the seek. */
  fun updatePosition(position: Long) {
    // With no show nothing happens. Example: position 30000 with totalTime 120000 gives progress
    // 0.25; a totalTime of 0 gives progress 0.
    showData.value?.let { show ->
      showData.postValue(
        show.copy(
          timePassed = position,
          progress = if (show.totalTime > 0) (position.toFloat() / show.totalTime).coerceIn(0f, 1f) else 0f,
        ),
      )
    }
  }

  /** Takes the session's [state] and [metadata] into the current show and the playing flags. */
  fun updatePlayback(state: PlaybackStateCompat, metadata: MediaMetadataCompat) {
    // Buffering counts as playing, so the flags stay on while the stream loads.
    val playing = state.state == PlaybackStateCompat.STATE_PLAYING ||
      state.state == PlaybackStateCompat.STATE_BUFFERING
    val streamingState = when (state.state) {
      PlaybackStateCompat.STATE_BUFFERING -> AudioStreamingState.LOADING
      PlaybackStateCompat.STATE_PLAYING -> AudioStreamingState.PLAYING
      else -> AudioStreamingState.STOPPED
    }
    val show = showData.value
    var newData = show?.copy(state = streamingState, volumeValue = volume())
    val mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
    // The state and volume apply to any show, but times apply only when the session's media id
    // matches the show. Example: duration 600000 and position 150000 give progress 0.25 and a
    // podcast subtitle of "7" (450000 ms is 7.5 minutes, cut to 7).
    if (newData != null && mediaId == newData.id) {
      val duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
      newData = newData.copy(
        totalTime = duration,
        timePassed = state.position,
        progress = if (duration > 0) (state.position.toFloat() / duration).coerceIn(0f, 1f) else 0f,
        subtitle = if (newData.type == AudioStreamingType.PODCAST) minutesLeft(state.position, duration) else newData.subtitle,
      )
    }
    // Data class equality, so the show is posted only when something changed; both flags are
    // posted on every call.
    if (newData != show) showData.postValue(newData)
    isPlaying.postValue(playing)
    // A live show that is stopped or paused reads as not live.
    isLiveStream.postValue(playing && newData?.isLive == true)
  }

  /** A podcast's subtitle: the whole minutes left of [duration] (ms) after [position], "--" while the duration is unknown. */
  private fun minutesLeft(position: Long, duration: Long): String =
    if (duration > 0) TimeUnit.MILLISECONDS.toMinutes((duration - position).coerceAtLeast(0L)).toString() else "--"

  /**
   * Example: a maximum of 15 and a current volume of 6 give 0.4; a maximum of 0 gives 0 and avoids
   * dividing by zero.
   */
  private fun volume(): Float {
    val manager = audioManager.value
    val max = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    return if (max > 0) manager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max else 0f
  }

  private companion object {
    /**
     * The parent id that marks a podcast stream in startStream.
     */
    const val PODCASTS_ROOT = "__PODCASTS__"
  }
}
