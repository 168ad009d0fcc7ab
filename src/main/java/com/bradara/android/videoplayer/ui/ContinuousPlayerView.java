package com.bradara.android.videoplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.videoplayer.VideoAsset;
import com.bradara.android.videoplayer.VideoAssetPlaylist;
import com.bradara.android.videoplayer.VideoPlayer;
import com.bradara.android.videoplayer.VideoPlayerManager;
import com.bradara.android.videoplayer.databinding.VpViewContinuousPlayerBinding;
import com.bradara.feature.core.panenka.compose.Theme;
import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Plays a playlist of videos one after the other in the shared player: the current video's item
 * view with its controls, and in landscape a full-screen container with a close button. The view
 * reports what happens (playback, ads, taps) to its {@link Callback}, usually the hosting
 * {@link ContinuousPlayerActivity}; the player manager reports to the view once it is set as the
 * manager's callback view.
 */
public class ContinuousPlayerView extends FrameLayout
    implements VideoPlayer.StatusCallback, VideoPlayer.AdCallback, ContinuousPlayerControls.Callback {

  /**
   * The host of the player view.
   */
  public interface Callback {
    void onAdCompleted();

    void onAdStarted();

    /** The video was tapped (not during an ad). */
    void onVideoClicked(@NonNull View view);

    /** Another asset of the playlist is to be played; the host resolves and plays it. */
    void onAssetSelected(@NonNull VideoAsset videoAsset);

    void onCloseRequested();

    void onPlaybackStarted();

    void onPlaybackCompleted();

    void onPlaybackResumed();

    void onFullscreenToggled();

    void onToolbarVisibilityChanged(boolean visibility);

    /** The ad was tapped; the host opens the ad's link. */
    void onContentUrlRequested();

    /** The video could not be played. */
    void onPlaybackError();
  }

  private static final long FADE_DURATION_MS = 300L;

  @NonNull
  private final VpViewContinuousPlayerBinding viewBinding;
  private final VideoPlayerManager playerManager = VideoPlayerManager.getInstance();
  @Nullable
  private Callback callback;
  @Nullable
  private VideoAssetPlaylist playlist;
  @Nullable
  private Theme theme;
  private boolean controlsVisible = true;
  private boolean landscape;

  public ContinuousPlayerView(@NonNull Context context) {
    this(context, null);
  }

  public ContinuousPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ContinuousPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    viewBinding = VpViewContinuousPlayerBinding.inflate(LayoutInflater.from(context), this, true);
    viewBinding.itemView.setupPlayerControls();
    viewBinding.itemView.getPlayerControls().setCallback(this);
    viewBinding.itemView.setLandscape(false);
    // A tap during an ad asks for the ad's link; any other tap toggles the controls.
    viewBinding.itemView.setOnClickListener(view -> {
      if (hasAdPlaying()) {
        if (callback != null) {
          callback.onContentUrlRequested();
        }
      } else {
        toggleControls();
        if (callback != null) {
          callback.onVideoClicked(view);
        }
      }
    });
    viewBinding.closeButton.setOnClickListener(view -> {
      if (callback != null) {
        callback.onCloseRequested();
      }
    });
  }

  @NonNull
  public VpViewContinuousPlayerBinding getViewBinding() {
    return viewBinding;
  }

  @Nullable
  public Callback getCallback() {
    return callback;
  }

  public void setCallback(@Nullable Callback callback) {
    this.callback = callback;
  }

  @Nullable
  public VideoAssetPlaylist getPlaylist() {
    return playlist;
  }

  public boolean hasPlaylist() {
    return playlist != null && !playlist.isEmpty();
  }

  public boolean hasAdPlaying() {
    return playerManager.isVideoPlayerInitialised() && playerManager.isAdPlaying();
  }

  /**
   * Shows the playlist's current item and, with autoPlay, plays it.
   */
  public void setPlaylist(@NonNull VideoAssetPlaylist playlist, boolean autoPlay, @NonNull Theme theme) {
    this.playlist = playlist;
    this.theme = theme;
    playerManager.initialise(getContext());
    playerManager.setCurrentlyPlayingPlaylist(playlist);
    if (playlist.isEmpty()) {
      return;
    }
    VideoAsset videoAsset = playlist.getCurrentItem();
    viewBinding.itemView.bind(videoAsset, theme);
    playerManager.setPlayerView(viewBinding.playerSurface);
    if (autoPlay) {
      viewBinding.itemView.setLoading(true);
      playerManager.play(getContext(), videoAsset, false, false);
    }
  }

  /**
   * Binds the current item again, e.g. after its data was updated.
   */
  public void refresh() {
    if (hasPlaylist() && theme != null) {
      viewBinding.itemView.bind(playlist.getCurrentItem(), theme);
      viewBinding.itemView.getPlayerControls().setPlaying(playerManager.isVideoPlayerInitialised() && playerManager.isPlaying());
    }
  }

  public void setPlayerControlsVisibility(boolean visible) {
    setPlayerControlsVisibility(visible, true);
  }

  /**
   * Shows or hides the controls, fading them in when animated. The full-screen container follows
   * them in landscape.
   */
  public void setPlayerControlsVisibility(boolean visible, boolean animated) {
    controlsVisible = visible;
    ContinuousPlayerControls controls = viewBinding.itemView.getPlayerControls();
    viewBinding.itemView.setPlayerControlsVisibility(visible);
    if (visible && animated) {
      controls.setAlpha(0f);
      controls.animate().alpha(1f).setDuration(FADE_DURATION_MS).start();
    } else {
      controls.setAlpha(1f);
    }
    if (landscape) {
      viewBinding.controlsContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Flips the controls and tells the host whether they (and its toolbar) show now.
   */
  public void toggleControls() {
    setPlayerControlsVisibility(!controlsVisible);
    if (callback != null) {
      callback.onToolbarVisibilityChanged(controlsVisible);
    }
  }

  /**
   * Landscape lets the player fill the screen.
   */
  public void setLandscape(boolean landscape) {
    this.landscape = landscape;
    viewBinding.itemView.setLandscape(landscape);
    int height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
    ViewGroup.LayoutParams params = getLayoutParams();
    if (params != null && params.height != height) {
      params.height = height;
      setLayoutParams(params);
    }
  }

  /**
   * Back to the portrait layout, with the player drawing into this view.
   */
  public void resetLayout() {
    setLandscape(false);
    viewBinding.controlsContainer.setVisibility(View.GONE);
    if (playerManager.isVideoPlayerInitialised()) {
      playerManager.setPlayerView(viewBinding.playerSurface);
    }
  }

  /**
   * Stops reacting to the controls while the host is paused.
   */
  public void removeCallbacks() {
    viewBinding.itemView.getPlayerControls().setCallback(null);
    viewBinding.itemView.getPlayerControls().animate().cancel();
  }

  /**
   * Reacts to the controls again and takes the player back onto this view.
   */
  public void resume() {
    viewBinding.itemView.getPlayerControls().setCallback(this);
    if (hasPlaylist()) {
      playerManager.initialise(getContext());
      playerManager.setPlayerView(viewBinding.playerSurface);
    }
  }

  private void playNext() {
    if (playlist != null && playlist.hasNext()) {
      VideoAsset next = playlist.get(playlist.getCurrentIndex() + 1);
      playlist.setCurrentItem(next);
      if (theme != null) {
        viewBinding.itemView.bind(next, theme);
      }
      viewBinding.itemView.setVideoViewVisibilityAnimated(false);
      if (callback != null) {
        callback.onAssetSelected(next);
      }
    }
  }

  // region ContinuousPlayerControls.Callback

  @Override
  public void onPlayButtonClicked() {
    playerManager.resume();
    viewBinding.itemView.getPlayerControls().setPlaying(true);
    if (callback != null) {
      callback.onPlaybackResumed();
    }
  }

  @Override
  public void onPauseButtonClicked() {
    playerManager.pausePlayback();
    viewBinding.itemView.getPlayerControls().setPlaying(false);
  }

  @Override
  public void onNextClicked() {
    playNext();
  }

  @Override
  public void onFullScreenClicked() {
    if (playerManager.isVideoPlayerInitialised()) {
      playerManager.enterFullscreen();
    }
    if (callback != null) {
      callback.onFullscreenToggled();
    }
  }

  @Override
  public void onExitFullScreenClicked() {
    if (callback != null) {
      callback.onFullscreenToggled();
    }
  }

  // endregion

  // region VideoPlayer.StatusCallback

  @Override
  public void onContentStarted() {
    viewBinding.itemView.setLoading(false);
    viewBinding.itemView.setVideoViewVisibilityAnimated(true);
    viewBinding.itemView.getPlayerControls().hideAdMode();
    viewBinding.itemView.getPlayerControls().setPlaying(true);
    if (callback != null) {
      callback.onPlaybackStarted();
    }
  }

  @Override
  public void onPositionReached() {
    viewBinding.itemView.setLoading(false);
  }

  @Override
  public void onProgress(long position, long duration) {
    viewBinding.itemView.getPlayerControls().updateProgress(position, duration);
  }

  @Override
  public void onBuffering() {
    viewBinding.itemView.setLoading(true);
  }

  /**
   * The next video of the playlist follows; after the last one the player stops.
   */
  @Override
  public void onPlaybackEnded() {
    viewBinding.itemView.getPlayerControls().setPlaying(false);
    if (callback != null) {
      callback.onPlaybackCompleted();
    }
    playNext();
  }

  @Override
  public void onPlaybackError(@Nullable ExoPlaybackException error) {
    viewBinding.itemView.setLoading(false);
    viewBinding.itemView.getPlayerControls().setPlaying(false);
    if (callback != null) {
      callback.onPlaybackError();
    }
  }

  @Override
  public void onReadyChanged(boolean playWhenReady) {
    viewBinding.itemView.getPlayerControls().setPlaying(playWhenReady);
  }

  // endregion

  // region VideoPlayer.AdCallback

  @Override
  public void onAdStarted() {
    viewBinding.itemView.setLoading(false);
    viewBinding.itemView.setVideoViewVisibilityAnimated(true);
    viewBinding.itemView.getPlayerControls().showAdMode();
    if (callback != null) {
      callback.onAdStarted();
    }
  }

  @Override
  public void onAdCompleted() {
    viewBinding.itemView.getPlayerControls().hideAdMode();
    if (callback != null) {
      callback.onAdCompleted();
    }
  }

  @Override
  public void onAdPlaying(long position, long duration) {
    viewBinding.itemView.getPlayerControls().updateProgress(position, duration);
  }

  // endregion
}
