/*
 * Gives typed access to the poll card's answers container, background and top images, title and
 * four guidelines. bind searches a root view for each of the eight IDs, throws naming the first
 * one absent, and otherwise builds the holder through the private constructor. inflate first
 * attaches the poll card layout to a parent and then binds that parent. Fields are final and set
 * once, so a binding always refers to the views found at bind time.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;
import com.bradara.android.core.component.ui.imageview.AspectRatioView;

import java.util.Objects;

public final class PollCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout answersContainerView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AspectRatioView topImage;

  /**
   * Stores the references without checks; bind has already rejected any null.
   */
  private PollCardViewBinding(@NonNull View rootView,
      @NonNull LinearLayout answersContainerView, @NonNull ImageView backgroundImage,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull TextView titleView,
      @NonNull Guideline topGuideline, @NonNull AspectRatioView topImage) {
    this.rootView = rootView;
    this.answersContainerView = answersContainerView;
    this.backgroundImage = backgroundImage;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.titleView = titleView;
    this.topGuideline = topGuideline;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PollCardViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Each break skips the return, leaving id as the first ID not found; a layout missing only
    // top_image runs all eight lookups before failing.
    missingId: {
      id = R.id.answers_container_view;
      // answers_container_view is checked first because lookups follow alphabetical ID order, and
      // its result must be a LinearLayout or the cast on assignment throws ClassCastException.
      LinearLayout answersContainerView = ViewBindings.findChildViewById(rootView, id);
      if (answersContainerView == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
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

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.top_image;
      // topImage must be an AspectRatioView instance, or a subclass of it, for the cast to
      // succeed.
      AspectRatioView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      return new PollCardViewBinding(rootView, answersContainerView, backgroundImage,
          bottomGuideline, endGuideline, startGuideline, titleView, topGuideline, topImage);
    }
    // The resource name is looked up only on failure, so a successful bind never touches
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PollCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to parent; parent is then the root searched by bind and returned
    // by getRoot.
    inflater.inflate(R.layout.poll_card_view, parent);
    return bind(parent);
  }
}
