/*
 * Gives typed access to one playlist item's layout. bind finds the thumbnail, video view, loading
 * indicator and controls. It then hands the included live controls view to
 * VpLiveControlsBinding.bind, so the live button is bound as a nested binding. Any required id
 * that is absent ends in a NullPointerException naming it.
 */
package com.bradara.android.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.videoplayer.ui.ContinuousPlayerControls;
import com.bradara.android.videoplayer.ui.VideoView;
import com.bradara.uel.R;

/**
 * Binding for vp_view_continuous_player_item: thumbnail, video view, loading indicator, player
 * controls and the live controls.
 */
public final class VpViewContinuousPlayerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ContinuousPlayerControls playerControls;

  /**
   * This field is a nested binding, not a view. The button is reached through
   * liveControls.liveButton and the included root through liveControls.getRoot().
   */
  @NonNull
  public final VpLiveControlsBinding liveControls;

  private VpViewContinuousPlayerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView thumbnail, @NonNull VideoView videoView, @NonNull ProgressBar loading,
      @NonNull ContinuousPlayerControls playerControls,
      @NonNull VpLiveControlsBinding liveControls) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.videoView = videoView;
    this.loading = loading;
    this.playerControls = playerControls;
    this.liveControls = liveControls;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpViewContinuousPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflating keeps the layout's own root as the view passed to bind.
    View root = inflater.inflate(R.layout.vp_view_continuous_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpViewContinuousPlayerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_item_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.vp_item_video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vp_item_loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.vp_item_player_controls;
      ContinuousPlayerControls playerControls = ViewBindings.findChildViewById(rootView, id);
      if (playerControls == null) {
        break missingId;
      }

      id = R.id.vp_item_live_controls;
      // Found as a plain View because it is the root of an included layout. The nested bind checks
      // that layout's own children.
      View liveControls = ViewBindings.findChildViewById(rootView, id);
      if (liveControls == null) {
        break missingId;
      }
      // If the included layout lacks its button, this call throws with vp_live_button, not with an
      // id from this layout.
      VpLiveControlsBinding binding_liveControls = VpLiveControlsBinding.bind(liveControls);

      return new VpViewContinuousPlayerItemBinding((FrameLayout) rootView, thumbnail, videoView,
          loading, playerControls, binding_liveControls);
    }
    // The message names the first missing id in the order thumbnail, video view, loading,
    // controls, live controls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
