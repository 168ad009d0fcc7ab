/*
 * Gives typed access to the image, title, video icon, two gradient views and four guidelines of
 * the minicard video layout. bind walks the nine IDs in alphabetical order, stops at the first one
 * it cannot find and throws; otherwise it passes all the views to the private constructor. inflate
 * attaches the layout to a parent and binds that parent, so the parent becomes the root returned
 * by getRoot.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class MinicardVideoViewBinding implements ViewBinding {
  /**
   * When built by inflate, this is not a child of the layout: it is the parent the views were
   * added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topGradient;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView videoIcon;

  private MinicardVideoViewBinding(@NonNull View rootView, @NonNull View bottomGradient,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline, @NonNull ImageView image,
      @NonNull Guideline startGuideline, @NonNull TextView title, @NonNull ImageView topGradient,
      @NonNull Guideline topGuideline, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.image = image;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGradient = topGradient;
    this.topGuideline = topGuideline;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MinicardVideoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.bottom_gradient;
      // Being typed as View, this lookup accepts a child of any class; only its absence fails.
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      // Although named as a gradient, this child must be an ImageView; a child of another class
      // with this ID fails the cast with ClassCastException.
      ImageView topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the argument order must match the
      // constructor's parameter list.
      return new MinicardVideoViewBinding(rootView, bottomGradient, bottomGuideline, endGuideline,
          image, startGuideline, title, topGradient, topGuideline, videoIcon);
    }
    // Builds the message from the resource name of the first missing ID; for example, a layout
    // without video_icon reports that name after all eight earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MinicardVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.minicard_video_view, parent);
    // Binds parent, not the inflated layout, since the two-argument inflate adds the views
    // straight into parent.
    return bind(parent);
  }
}
