/*
 * Binds the hospitality hub screen layout, a FrameLayout root with an app bar, a top-cropped
 * background image, a header image, a no-connection bar and a toolbar. inflate produces the root
 * unattached, optionally adds it to the parent, and defers to bind, which finds the five views by
 * id in sequence. The first missing id ends the search and is reported by resource name in a
 * NullPointerException, so an instance is never built with an absent view. backgroundImage is
 * typed as TopCropImageView, so the view with that id must be of that class or the assignment
 * throws ClassCastException.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bradara.android.core.ui.view.TopCropImageView;
import com.bradara.ucl.R;

public final class HospitalityHubFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TopCropImageView backgroundImage;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final TextView noConnectionTopBar;

  @NonNull
  public final Toolbar toolbar;

  private HospitalityHubFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TopCropImageView backgroundImage,
      @NonNull ImageView headerBg, @NonNull TextView noConnectionTopBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backgroundImage = backgroundImage;
    this.headerBg = headerBg;
    this.noConnectionTopBar = noConnectionTopBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HospitalityHubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HospitalityHubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it; passing false keeps
    // attachment under the control of attachToParent alone, and parent must be non-null if that
    // flag is true.
    View root = inflater.inflate(R.layout.hospitality_hub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HospitalityHubFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // A null result at any step jumps past the constructor call to the error path; e.g. if only
    // the toolbar is missing, the first four lookups succeed and id ends as R.id.toolbar.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      TopCropImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.no_connection_top_bar;
      TextView noConnectionTopBar = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTopBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HospitalityHubFragmentBinding((FrameLayout) rootView, appBarLayout,
          backgroundImage, headerBg, noConnectionTopBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
