/*
 * A process-wide singleton that owns one VideoPlayer, passes its status and ad events on to
 * registered listeners and an optional tracker, and keeps per-video resume positions and an advert
 * position between plays. initialise must run first, because methods such as setMute, isAdPlaying,
 * isLive and isAutoPlayEnabled use the player or the connectivity service directly. playVideo,
 * pausePlayback, resumePlayback and stopPlayback drive the player, and its callbacks return
 * through the StatusCallback and AdCallback methods here. One VideoView at a time holds the
 * player, swapped by setPlayerView. Autoplay depends on the permission setting, the network type,
 * the battery level and power saver.
 */
package com.bradara.android.videoplayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.bradara.android.videoplayer.ad.VastAdProvider;
import com.bradara.android.videoplayer.ui.ContinuousPlayerView;
import com.bradara.android.videoplayer.ui.MiniPlayerView;
import com.bradara.android.videoplayer.ui.VideoView;
import com.bradara.android.videoplayer.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayerManager implements VideoPlayer.StatusCallback, VideoPlayer.AdCallback {
  public static final int VIDEO_URL_LOADING_MAX_RETRY_COUNT = 3;
  /**
   * Autoplay needs at least this battery percentage; the check uses >=, so 15 allows it and 14
   * refuses it.
   */
  private static final int AUTO_PLAY_MIN_BATTERY_LEVEL_PERCENT = 15;

  public enum AutoPlayPermission {
    WIFI, ALWAYS, NEVER;

    /**
     * Any string that is not an exact constant name falls back to WIFI. For example, "always" and
     * null both give WIFI, because valueOf throws for both.
     */
    public static AutoPlayPermission fromString(String string) {
      try {
        return AutoPlayPermission.valueOf(string);
      } catch (Exception e) {
        return WIFI;
      }
    }
  }

  private static VideoPlayerManager instance;

  /**
   * Resume positions in milliseconds, keyed by video id. An entry is kept only when a video
   * stopped more than a second before its end, and it is removed when the video plays to the end.
   */
  private final Map<String, Long> videoPositions = new HashMap<>();
  private VideoPlayer.AdCallback adCallback;
  private VideoAssetPlaylist currentlyPlayingPlaylist;
  private VideoPlayer videoPlayer;
  private VideoView currentVideoView;
  private List<VideoPlayer.StatusCallback> statusCallbacks = new ArrayList<>();
  private ConnectivityManager connectivityManager;
  /**
   * Where an interrupted advert resumes. It follows ad progress, is saved on stop, and is zeroed
   * when an ad completes or on resetAdsPosition.
   */
  private long advertPosition = 0L;
  /**
   * Cleared by each playVideo and set again at the player's next ready change.
   */
  private boolean isVideoLoaded;
  private AutoPlayPermission autoPlayPermission = AutoPlayPermission.WIFI;
  private boolean isMiniPlayerEnabled = true;
  private boolean isMiniPlayerDisplayed;
  /**
   * The playing state a screen last saw, kept for it across its pause and resume.
   */
  private boolean wasPlaying;
  @Nullable
  private VideoTracker videoTracker;
  @Nullable
  private VideoAsset currentlyPlayingVideoAsset;
  /**
   * Set from content start or resume until a pause, stop or end; progress reaches the tracker only
   * while it is set.
   */
  private boolean onPlaybackStarted = false;
  /**
   * Whether screens leave out the autoplay setting: set where the device forces autoplay off.
   */
  private boolean autoplaySettingHidden;
  @Nullable
  private String currentScreen;
  @Nullable
  private ContinuousPlayerView callbackView;

  public interface VideoTracker {
    void onVideoStarted(@Nullable String screenName, @Nullable VideoAsset videoAsset, long duration);
    void onVideoPaused(@Nullable String screenName, @Nullable VideoAsset videoAsset, long duration);
    void onVideoEnded(@Nullable String screenName, @Nullable VideoAsset videoAsset, long duration);
    void onVideoError(@Nullable String screenName, @Nullable VideoAsset videoAsset);
    void onVideoBuffering(@Nullable String screenName, @Nullable VideoAsset videoAsset, long duration);
    void onVideoProgressUpdated(@Nullable String screenName, @Nullable VideoAsset videoAsset, long position, long duration);
  }

  /**
   * Synchronised so that concurrent first calls still create a single instance.
   */
  public static synchronized VideoPlayerManager getInstance() {
    if (instance == null) {
      instance = new VideoPlayerManager();
    }
    return instance;
  }

  private long getSavedAdsPosition() {
    return advertPosition;
  }

  /**
   * Returns the stored position for the current asset's id, or 0 when there is no asset, no id, no
   * entry or a null stored value.
   */
  private long getSavedVideoPosition() {
    if (currentlyPlayingVideoAsset != null && currentlyPlayingVideoAsset.getVideoId() != null &&
        videoPositions.containsKey(currentlyPlayingVideoAsset.getVideoId())) {
      Long temp = videoPositions.get(currentlyPlayingVideoAsset.getVideoId());
      return temp != null ? temp : 0L;
    }
    return 0L;
  }

  /**
   * For example, 20% with power saver off allows autoplay; 20% with power saver on, or 14%,
   * refuses it.
   */
  private boolean hasEnoughPowerForAutoPlay(@NonNull Context context) {
    return DeviceUtils.getBatteryPercentage(context) >= AUTO_PLAY_MIN_BATTERY_LEVEL_PERCENT
        && !DeviceUtils.isPowerSaverModeEnabled(context);
  }

  public static boolean isForbiddenError(@Nullable ExoPlaybackException e) {
    // Counts only an HTTP bad-status cause with code 403. The cast relies on the first check
    // having confirmed the cause's type, and && skips it when that check fails.
    return isInvalidResponseCodeError(e)
        && ((HttpDataSource.InvalidResponseCodeException) e.getCause()).responseCode == 403;
  }

  public static boolean isInvalidResponseCodeError(@Nullable ExoPlaybackException e) {
    return e != null && e.getCause() instanceof HttpDataSource.InvalidResponseCodeException;
  }

  private void removePlayerView() {
    if (currentVideoView != null) {
      // The old view is detached from the player before it is forgotten.
      currentVideoView.setPlayer(null);
      currentVideoView = null;
    }
  }

  private void saveCurrentAdvertPositionIfNeeded() {
    // An ad position is saved only while an ad plays and before its end; a position at or past the
    // duration keeps the previous value.
    if (videoPlayer.isAdPlaying()) {
      long adsPosition = videoPlayer.getCurrentPosition();
      if (adsPosition < videoPlayer.getDuration()) {
        advertPosition = adsPosition;
      }
    }
  }

  private void saveCurrentVideoPositionIfNeeded() {
    // While an ad plays, nothing is saved, so the content position is not overwritten. With a
    // duration of 60000: stopping at 30000 stores 30000, but stopping at 59500 fails the 1000 ms
    // margin, leaving no entry, and the next play starts from 0.
    if (currentlyPlayingVideoAsset != null && !videoPlayer.isAdPlaying()) {
      String id = currentlyPlayingVideoAsset.getVideoId();
      long position = videoPlayer.getCurrentPosition();
      if (id != null) {
        // Removing first means a near-end stop also clears any earlier position.
        videoPositions.remove(id);
        if (position + 1000 < videoPlayer.getDuration()) {
          videoPositions.put(id, position);
        }
      }
    }
  }

  public void enterFullscreen() {
    videoPlayer.onEnterFullscreen();
  }

  public String getAdLinkUrl() {
    return videoPlayer.getAdLinkUrl();
  }

  @Nullable
  public VideoAssetPlaylist getCurrentlyPlayingPlaylistForItem(@NonNull VideoAsset videoAsset) {
    // Returns the playlist only when its current item equals the given asset; otherwise null.
    if (currentlyPlayingPlaylist != null && currentlyPlayingPlaylist.getCurrentItem().equals(videoAsset)) {
      return currentlyPlayingPlaylist;
    }
    return null;
  }

  @Nullable
  public VideoAsset getCurrentlyPlayingVideoAsset() {
    return currentlyPlayingVideoAsset;
  }

  /**
   * The asset playing now (or last played), as {@link #getCurrentlyPlayingVideoAsset()}.
   */
  @Nullable
  public VideoAsset getCurrentVideoAsset() {
    return currentlyPlayingVideoAsset;
  }

  /**
   * The id of the playlist's item after the current one; null without a playlist or at its end.
   */
  @Nullable
  public String getNextVideoId() {
    if (currentlyPlayingPlaylist == null || !currentlyPlayingPlaylist.hasNext()) {
      return null;
    }
    // hasNext is checked above, and the next index is read as the current index plus one.
    return currentlyPlayingPlaylist.get(currentlyPlayingPlaylist.getCurrentIndex() + 1).getVideoId();
  }

  /**
   * The ExoPlayer behind the video player, or null while none is built.
   */
  @Nullable
  public com.google.android.exoplayer2.ExoPlayer getExoPlayer() {
    return videoPlayer instanceof ExoVideoPlayer ? ((ExoVideoPlayer) videoPlayer).getExoPlayerOrNull() : null;
  }

  /**
   * True while an asset is loaded in the player but not playing.
   */
  public boolean isPaused() {
    return hasActiveVideo() && !isPlaying();
  }

  /**
   * The asset playing now (or last played), as {@link #getCurrentlyPlayingVideoAsset()}.
   */
  @Nullable
  public VideoAsset getCurrentAsset() {
    return currentlyPlayingVideoAsset;
  }

  @Nullable
  public VideoAssetPlaylist getPlaylist() {
    return currentlyPlayingPlaylist;
  }

  /**
   * True while an asset is loaded in the player, playing or paused.
   */
  public boolean hasActiveVideo() {
    return isVideoPlayerInitialised() && currentlyPlayingVideoAsset != null;
  }

  @Nullable
  public VideoPlayer getVideoPlayer() {
    return videoPlayer;
  }

  /**
   * Position of the current asset in milliseconds, 0 before the player exists.
   */
  public long currentPosition() {
    return isVideoPlayerInitialised() ? videoPlayer.getCurrentPosition() : 0L;
  }

  /**
   * As {@link #initialise(Context)}.
   */
  public void init(@NonNull Context context) {
    initialise(context);
  }

  /**
   * As {@link #setPlayerView(VideoView)}.
   */
  public void attachVideoView(@Nullable VideoView videoView) {
    setPlayerView(videoView);
  }

  /**
   * Creates the player when needed, then plays the asset as
   * {@link #playVideo(VideoAsset, boolean, boolean)}.
   */
  public void play(@NonNull Context context, @NonNull VideoAsset videoAsset, boolean userMute, boolean muteAds) {
    initialise(context);
    playVideo(videoAsset, userMute, muteAds);
  }

  /**
   * Pauses playback when the given video is the one playing; another id changes nothing.
   */
  public void pause(@Nullable String videoId, boolean isPauseTrackingNeeded) {
    if (videoId != null && currentlyPlayingVideoAsset != null && videoId.equals(currentlyPlayingVideoAsset.getVideoId())) {
      pausePlayback(isPauseTrackingNeeded);
    }
  }

  public void resume() {
    resumePlayback();
  }

  public boolean getWasPlaying() {
    return wasPlaying;
  }

  public void setWasPlaying(boolean wasPlaying) {
    this.wasPlaying = wasPlaying;
  }

  /**
   * As {@link #setPlayerView(VideoView)}.
   */
  public void attachView(@Nullable VideoView videoView) {
    setPlayerView(videoView);
  }

  /**
   * The mini player now shows the current video.
   */
  public void setMiniPlayerView(@NonNull MiniPlayerView miniPlayerView) {
    setPlayerView(miniPlayerView.getBinding().playerView);
    // The view is swapped first, and then the mini player is marked displayed.
    setMiniPlayerDisplayed(true);
  }

  /**
   * Takes the player off the mini player's video view, if it is there, and marks the mini player
   * hidden.
   */
  public void detachView(@NonNull MiniPlayerView miniPlayerView) {
    // A mini player that does not hold the player leaves the other view attached; the displayed
    // flag is cleared either way.
    if (miniPlayerView.getBinding().playerView.equals(currentVideoView)) {
      removePlayerView();
    }
    setMiniPlayerDisplayed(false);
  }

  public void stop(boolean shouldKeepPlayer) {
    stopPlayback(shouldKeepPlayer);
  }

  /**
   * Stops playback when the given video is the one playing; another id changes nothing.
   */
  public void stop(@Nullable String videoId, boolean shouldKeepPlayer) {
    if (videoId != null && currentlyPlayingVideoAsset != null && videoId.equals(currentlyPlayingVideoAsset.getVideoId())) {
      stopPlayback(shouldKeepPlayer);
    }
  }

  public void initialise(@NonNull Context context) {
    // Only the first call builds the player; later calls, even with another context, change
    // nothing.
    if (videoPlayer == null) {
      // Uses the application context, so the player keeps no reference to the calling screen.
      videoPlayer = new ExoVideoPlayer(context.getApplicationContext(), new VastAdProvider(context));
      videoPlayer.setStatusCallback(this);
      videoPlayer.setAdCallback(this);
      connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
  }

  public boolean isAdPlaying() {
    return videoPlayer.isAdPlaying();
  }

  public boolean isAutoPlayEnabled(@NonNull Context context) {
    boolean autoPlay = false;
    // WIFI needs an active, connected Wi-Fi network; ALWAYS passes; NEVER reaches the default
    // branch and stays false. The power check applies after either passes, so ALWAYS on 10%
    // battery still gives false.
    switch (autoPlayPermission) {
      case WIFI:
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        autoPlay = networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        break;
      case ALWAYS:
        autoPlay = true;
        break;
      default:
        break;
    }
    return autoPlay && hasEnoughPowerForAutoPlay(context);
  }

  public boolean isLive() {
    return videoPlayer.isLive();
  }

  public boolean isMiniPlayerDisplayed() {
    // Reports displayed only while the mini player is both enabled and marked shown.
    return isMiniPlayerEnabled && isMiniPlayerDisplayed;
  }

  public boolean isAutoplaySettingHidden() {
    return autoplaySettingHidden;
  }

  public void setAutoplaySettingHidden(boolean hidden) {
    autoplaySettingHidden = hidden;
  }

  public boolean isMiniPlayerEnabled() {
    return isMiniPlayerEnabled;
  }

  public boolean isMuted() {
    return videoPlayer.isMuted();
  }

  public boolean isPlaying() {
    return isVideoPlayerInitialised() && videoPlayer.isPlaying();
  }

  public boolean isSingleVideoMode() {
    // Single-video mode means a playlist of exactly one item; with no playlist it is false.
    return currentlyPlayingPlaylist != null && currentlyPlayingPlaylist.size() == 1;
  }

  public boolean isVideoPlayerInitialised() {
    return videoPlayer != null;
  }

  public boolean isVideoPlaying(VideoAsset videoAsset) {
    // Compares the given asset against the current one through its equals; with no current asset
    // the result is false.
    return videoAsset.equals(currentlyPlayingVideoAsset);
  }

  public void onAdClicked() {
    videoPlayer.onAdClicked();
  }

  @Override
  public void onAdCompleted() {
    // The ad finished, so the next play starts any ad from the beginning.
    advertPosition = 0;
    if (adCallback != null) {
      adCallback.onAdCompleted();
    }
  }

  @Override
  public void onAdPlaying(long elapsedTimeMs, long lengthMs) {
    // Keeps the latest ad progress so a stop during the ad can resume there.
    advertPosition = elapsedTimeMs;
    if (adCallback != null) {
      adCallback.onAdPlaying(elapsedTimeMs, lengthMs);
    }
  }

  @Override
  public void onAdStarted() {
    if (adCallback != null) {
      adCallback.onAdStarted();
    }
  }

  @Override
  public void onPlaybackError(@NonNull ExoPlaybackException error) {
    // Listeners are told in the order they were registered.
    for (int i = 0; i < statusCallbacks.size(); i++) {
      statusCallbacks.get(i).onPlaybackError(error);
    }
    // The tracker hears only errors from content, not errors raised while an ad plays.
    if (null != videoTracker && !isAdPlaying()) {
      videoTracker.onVideoError(currentScreen, currentlyPlayingVideoAsset);
    }
  }

  @Override
  public void onContentStarted() {
    onPlaybackStarted = true;
    VideoAsset currentlyPlayingVideoAsset = getCurrentlyPlayingVideoAsset();
    if (null != currentlyPlayingVideoAsset) {
      // Real content playback resets the asset's URL retry count to 0.
      currentlyPlayingVideoAsset.setVideoUrlRetryCount(0);
    }
    for (int i = 0; i < statusCallbacks.size(); i++) {
      // Each listener gets onPlaybackStarted and then onContentStarted, in that order.
      statusCallbacks.get(i).onPlaybackStarted();
      statusCallbacks.get(i).onContentStarted();
    }
    if (null != videoTracker && !isAdPlaying()) {
      videoTracker.onVideoStarted(currentScreen, currentlyPlayingVideoAsset, videoPlayer.getDuration());
    }
  }

  @Override
  public void onReadyChanged(boolean playWhenReady) {
    // The loaded flag is set before listeners hear of the ready change.
    onVideoPlayerReady();
    for (int i = 0; i < statusCallbacks.size(); i++) {
      statusCallbacks.get(i).onReadyChanged(playWhenReady);
    }
  }

  @Override
  public void onPositionReached() {
    for (int i = 0; i < statusCallbacks.size(); i++) {
      statusCallbacks.get(i).onPositionReached();
    }
  }

  @Override
  public void onProgress(long currentPosition, long duration) {
    for (int i = 0; i < statusCallbacks.size(); i++) {
      statusCallbacks.get(i).onProgress(currentPosition, duration);
    }
    // Progress goes to the tracker only after content started or resumed, and not during ads.
    if (onPlaybackStarted && null != videoTracker && !isAdPlaying()) {
      videoTracker.onVideoProgressUpdated(currentScreen, getCurrentlyPlayingVideoAsset(), currentPosition, duration);
    }
  }

  @Override
  public void onPlaybackEnded() {
    onPlaybackStarted = false;
    if (currentlyPlayingVideoAsset != null) {
      // The saved position is dropped, so a finished video starts from 0 next time.
      videoPositions.remove(currentlyPlayingVideoAsset.getVideoId());

      if (null != videoTracker && !isAdPlaying()) {
        // The tracker is told before the asset is cleared, so it receives the finished asset.
        videoTracker.onVideoEnded(currentScreen, currentlyPlayingVideoAsset, videoPlayer.getDuration());
      }
      currentlyPlayingVideoAsset = null;
      videoPlayer.stop();
    }
    // Listeners are told even when no asset was playing.
    for (int i = 0; i < statusCallbacks.size(); i++) {
      statusCallbacks.get(i).onPlaybackEnded();
    }
  }

  @Override
  public void onBuffering() {
    for (int i = 0; i < statusCallbacks.size(); i++) {
      statusCallbacks.get(i).onBuffering();
    }
    if (null != videoTracker && !isAdPlaying()) {
      videoTracker.onVideoBuffering(currentScreen, currentlyPlayingVideoAsset, videoPlayer.getDuration());
    }
  }

  private void onVideoPlayerReady() {
    if (!isVideoLoaded) {
      isVideoLoaded = true;
    }
  }

  public void pausePlayback() {
    pausePlayback(false);
  }

  public void playVideo(@NonNull VideoAsset videoAsset, boolean userMute, boolean muteAds) {
    isVideoLoaded = false;
    setMute(userMute);
    // When the same asset is already playing and has no ad URL, playback simply resumes and start
    // is reported again. Otherwise a locked asset changes nothing, and an unlocked one becomes
    // current.
    if (isVideoPlaying(videoAsset) && videoPlayer.isPlaying() && videoAsset.getAdUrl() == null) {
      videoPlayer.resume();
      onContentStarted();
    } else if (!videoAsset.isLocked()) {
      currentlyPlayingVideoAsset = videoAsset;
      // The current asset is set first, because getSavedVideoPosition looks up that field. The
      // last argument is true when either mute flag is set; for example, userMute false and
      // muteAds true mutes the player's call but sets content mute to false above.
      videoPlayer.playVideo(videoAsset, getSavedVideoPosition(), getSavedAdsPosition(), muteAds || userMute);
    }
  }

  public void removeStatusCallback(VideoPlayer.StatusCallback callback) {
    statusCallbacks.remove(callback);
  }

  public void resetAdsPosition() {
    advertPosition = 0L;
  }

  public void resumePlayback() {
    // Does nothing before initialise. Listeners get only onPlaybackStarted here, not
    // onContentStarted.
    if (isVideoPlayerInitialised()) {
      videoPlayer.resume();
      onPlaybackStarted = true;
      for (int i = 0; i < statusCallbacks.size(); i++) {
        statusCallbacks.get(i).onPlaybackStarted();
      }
      if (null != videoTracker && !isAdPlaying()) {
        videoTracker.onVideoStarted(currentScreen, getCurrentlyPlayingVideoAsset(), videoPlayer.getDuration());
      }
    }
  }

  public void seekTo(long milliseconds) {
    if (isVideoPlayerInitialised()) {
      videoPlayer.seekTo(milliseconds);
    }
  }

  /**
   * A screen's player going active resumes playback; going inactive pauses it.
   */
  public void setActive(boolean active) {
    if (active) {
      resumePlayback();
    } else {
      pausePlayback();
    }
  }

  public void setAutoPlayPermission(AutoPlayPermission autoPlayPermission) {
    this.autoPlayPermission = autoPlayPermission;
  }

  public void setCurrentScreen(@Nullable String screen) {
    currentScreen = screen;
  }

  public void setCurrentlyPlayingPlaylist(VideoAssetPlaylist playlist) {
    currentlyPlayingPlaylist = playlist;
  }

  public void setMiniPlayerDisplayed(boolean isShown) {
    isMiniPlayerDisplayed = isShown;
  }

  public void setMiniPlayerEnabled(boolean enabled) {
    this.isMiniPlayerEnabled = enabled;
  }

  public void setMute(boolean isMuted) {
    videoPlayer.setMute(isMuted);
  }

  public void setPlayerView(@Nullable VideoView videoView) {
    // A null view or the current view changes nothing. Otherwise the player moves to the new view
    // first, and then the old view is detached and forgotten.
    if (videoView != null && !videoView.equals(currentVideoView)) {
      videoPlayer.setPlayerView(videoView);
      removePlayerView();
      currentVideoView = videoView;
    }
  }

  /**
   * The continuous player view on screen gets the status and ad reports; null takes them from the
   * previous one.
   */
  public void setCallbackView(@Nullable ContinuousPlayerView view) {
    // The old view leaves the status list, and leaves the ad callback only if it still holds it,
    // so an ad callback set elsewhere stays.
    if (callbackView != null) {
      removeStatusCallback(callbackView);
      if (adCallback == callbackView) {
        adCallback = null;
      }
    }
    callbackView = view;
    if (view != null) {
      setVideoPlayerStatusCallback(view);
      setVideoPlayerAdCallback(view);
    }
  }

  public void setVideoPlayerAdCallback(@Nullable VideoPlayer.AdCallback adCallback) {
    this.adCallback = adCallback;
  }

  public void setVideoPlayerStatusCallback(@NonNull VideoPlayer.StatusCallback callback) {
    // Duplicates are not checked: a callback added twice gets every event twice, and one
    // removeStatusCallback drops only one copy.
    statusCallbacks.add(callback);
  }

  public void setVideoTracker(@Nullable VideoTracker videoTracker) {
    this.videoTracker = videoTracker;
  }

  public void stopPlayback() {
    stopPlayback(false);
  }

  public void pausePlayback(boolean isPauseTrackingNeeded) {
    if (isVideoPlayerInitialised()) {
      // Progress tracking stops with the pause; the tracker hears of the pause only when asked, so
      // pausePlayback() never reports it.
      onPlaybackStarted = false;
      videoPlayer.pause();
      if (isPauseTrackingNeeded) {
        if (null != videoTracker && !isAdPlaying()) {
          videoTracker.onVideoPaused(currentScreen, getCurrentlyPlayingVideoAsset(), videoPlayer.getDuration());
        }
      }
    }
  }

  public void stopPlayback(boolean shouldKeepPlayer) {
    if (isVideoPlayerInitialised()) {
      // Positions are saved before the view is removed. With shouldKeepPlayer true the player is
      // only detached, not paused. With false it is paused and closed, but the field stays set, so
      // isVideoPlayerInitialised still returns true.
      saveCurrentAdvertPositionIfNeeded();
      saveCurrentVideoPositionIfNeeded();
      onPlaybackStarted = false;
      removePlayerView();
      if (!shouldKeepPlayer) {
        videoPlayer.pause();
        videoPlayer.closePlayer();
      }
    }
  }
}
