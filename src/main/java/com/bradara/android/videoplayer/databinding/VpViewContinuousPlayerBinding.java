/*
 * Gives typed access to the continuous player view's layout. inflate creates it and passes its
 * root to bind. bind finds the item view, the video surface inside it, the controls container and
 * the close button, and throws an error naming the first id that is absent. Unlike the activity
 * binding, this class offers no inflate overload without a parent.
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

import com.bradara.android.videoplayer.ui.ContinuousPlayerItemView;
import com.bradara.android.videoplayer.ui.VideoView;
import com.bradara.uel.R;

/**
 * Binding for vp_view_continuous_player: the item view of the current video, the video view inside
 * it that the player draws into, and the full-screen controls container with its close button.
 */
public final class VpViewContinuousPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContinuousPlayerItemView itemView;

  @NonNull
  public final VideoView playerSurface;

  @NonNull
  public final FrameLayout controlsContainer;

  @NonNull
  public final ImageButton closeButton;

  private VpViewContinuousPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ContinuousPlayerItemView itemView, @NonNull VideoView playerSurface,
      @NonNull FrameLayout controlsContainer, @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.playerSurface = playerSurface;
    this.controlsContainer = controlsContainer;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpViewContinuousPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so that bind receives the layout's root
    // and not the parent.
    View root = inflater.inflate(R.layout.vp_view_continuous_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpViewContinuousPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup so that a break leaves it on the missing view for the
      // message below.
      id = R.id.vp_continuous_item_view;
      ContinuousPlayerItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The surface is the item view's own video view.
      id = R.id.vp_item_video_view;
      // This is the same id that VpViewContinuousPlayerItemBinding binds as videoView. Searching
      // from this root reaches down into the item view to find it.
      VideoView playerSurface = ViewBindings.findChildViewById(rootView, id);
      if (playerSurface == null) {
        break missingId;
      }

      id = R.id.vp_continuous_controls_container;
      FrameLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.vp_continuous_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every child has been found.
      return new VpViewContinuousPlayerBinding((FrameLayout) rootView, itemView, playerSurface,
          controlsContainer, closeButton);
    }
    // The message names the id of the first view missing in lookup order. If the item view is
    // absent, that id is vp_continuous_item_view, even when other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
