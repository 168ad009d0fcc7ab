/*
 * Gives typed access to the mini player layout. inflate creates it unattached, adds it to the
 * parent when asked, and passes its root to bind. bind requires the video view and the close
 * button, and throws an error naming the first id that is missing.
 */
package com.bradara.android.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.videoplayer.ui.VideoView;
import com.bradara.uel.R;

/**
 * Binding for vp_view_mini_player: the mini player's video view and its close button.
 */
public final class VpViewMiniPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView playerView;

  @NonNull
  public final ImageButton closeButton;

  private VpViewMiniPlayerBinding(@NonNull FrameLayout rootView, @NonNull VideoView playerView,
      @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpViewMiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vp_view_mini_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpViewMiniPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The player view is checked first. If both views are missing, the message names
    // vp_mini_player_player_view.
    missingId: {
      id = R.id.vp_mini_player_player_view;
      VideoView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.vp_mini_player_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException here.
      return new VpViewMiniPlayerBinding((FrameLayout) rootView, playerView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
