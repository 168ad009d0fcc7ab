/*
 * Binds the live controls layout to its one required child, the live button.
 * VpViewContinuousPlayerItemBinding calls bind on this layout's included root, and bind fails with
 * the missing id's resource name when the button is absent.
 */
package com.bradara.android.videoplayer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uel.R;

/**
 * Binding for vp_live_controls: the button of a live stream.
 */
public final class VpLiveControlsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button liveButton;

  private VpLiveControlsBinding(@NonNull FrameLayout rootView, @NonNull Button liveButton) {
    this.rootView = rootView;
    this.liveButton = liveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpLiveControlsBinding bind(@NonNull View rootView) {
    int id = R.id.vp_live_button;
    Button liveButton = ViewBindings.findChildViewById(rootView, id);
    if (liveButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the button is found, so a root of the wrong type throws
    // ClassCastException instead of the missing-view error.
    return new VpLiveControlsBinding((FrameLayout) rootView, liveButton);
  }
}
