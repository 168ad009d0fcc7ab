/*
 * Holds typed references to the views of the continuous player screen's layout, so callers reach
 * them without repeated lookups. inflate creates the layout and hands its root to bind. bind looks
 * up each required child by id and builds the binding, or throws an error naming the first id it
 * cannot find. The root view serves both as getRoot and as contentRoot.
 */
package com.bradara.android.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.videoplayer.ui.ContinuousPlayerView;
import com.bradara.uel.R;

/**
 * Binding for vp_activity_continuous_player: the player view under a toolbar whose header shows
 * the title and subtitle in landscape.
 */
public final class VpActivityContinuousPlayerBinding implements ViewBinding {
  /**
   * This is the same FrameLayout as contentRoot, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final ContinuousPlayerView continuousPlaybackView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarHeaderContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final ProgressBar loadingSpinner;

  private VpActivityContinuousPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentRoot, @NonNull ContinuousPlayerView continuousPlaybackView,
      @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarHeaderContainer,
      @NonNull TextView toolbarTitle, @NonNull TextView toolbarSubtitle,
      @NonNull ProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.continuousPlaybackView = continuousPlaybackView;
    this.toolbar = toolbar;
    this.toolbarHeaderContainer = toolbarHeaderContainer;
    this.toolbarTitle = toolbarTitle;
    this.toolbarSubtitle = toolbarSubtitle;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpActivityContinuousPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpActivityContinuousPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards. Attaching during inflate
    // would return the parent, not the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.vp_activity_continuous_player, parent, false);
    // parent must be non-null when attachToParent is true, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpActivityContinuousPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break out of this labelled block therefore
    // leaves id on the view that was missing, and the message below names it.
    missingId: {
      // The root is cast without a check, so a root that is not a FrameLayout throws
      // ClassCastException before any child is searched.
      FrameLayout contentRoot = (FrameLayout) rootView;

      id = R.id.vp_continuous_playback_view;
      ContinuousPlayerView continuousPlaybackView = ViewBindings.findChildViewById(rootView, id);
      if (continuousPlaybackView == null) {
        break missingId;
      }

      id = R.id.vp_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vp_toolbar_header_container;
      LinearLayout toolbarHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderContainer == null) {
        break missingId;
      }

      id = R.id.vp_toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.vp_toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.vp_loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      return new VpActivityContinuousPlayerBinding((FrameLayout) rootView, contentRoot,
          continuousPlaybackView, toolbar, toolbarHeaderContainer, toolbarTitle, toolbarSubtitle,
          loadingSpinner);
    }
    // getResourceName turns the int id into its package:type/name form. For example, a missing
    // toolbar gives a message ending in id/vp_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null or a partly filled binding, as its NonNull mark
    // promises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
