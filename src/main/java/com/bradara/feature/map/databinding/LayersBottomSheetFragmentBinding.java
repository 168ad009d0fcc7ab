/*
 * Holds the views of the layers_bottom_sheet_fragment layout: a LinearLayout root with a title, a
 * text and a switch for closed roads, a separator, and a text and a switch for walking routes.
 * bind requires these six children in that order. It stops at the first absent one and throws with
 * its resource name. inflate creates the tree and leaves every check to bind.
 */
package com.bradara.feature.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uel.R;

/**
 * Binds layers_bottom_sheet_fragment: the title and the two switches of the closed-road and walking-route layers.
 */
public final class LayersBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView roadClosedText;

  @NonNull
  public final SwitchCompat rbClosedRoads;

  @NonNull
  public final View secondSeparator;

  @NonNull
  public final AppCompatTextView walkingRoutesText;

  @NonNull
  public final SwitchCompat rbWalkingRoutes;

  private LayersBottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title, @NonNull AppCompatTextView roadClosedText, @NonNull SwitchCompat rbClosedRoads, @NonNull View secondSeparator, @NonNull AppCompatTextView walkingRoutesText, @NonNull SwitchCompat rbWalkingRoutes) {
    this.rootView = rootView;
    this.title = title;
    this.roadClosedText = roadClosedText;
    this.rbClosedRoads = rbClosedRoads;
    this.secondSeparator = secondSeparator;
    this.walkingRoutesText = walkingRoutesText;
    this.rbWalkingRoutes = rbWalkingRoutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayersBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Given no parent, the root is built unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayersBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when a parent is given; attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.layers_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayersBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      // The title id is the first checked, so with a root missing every child the error names
      // title.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.road_closed_text;
      AppCompatTextView roadClosedText = ViewBindings.findChildViewById(rootView, id);
      if (roadClosedText == null) {
        break missingId;
      }

      id = R.id.rb_closed_roads;
      SwitchCompat rbClosedRoads = ViewBindings.findChildViewById(rootView, id);
      if (rbClosedRoads == null) {
        // Example: with title and road_closed_text present but rb_closed_roads absent, the break
        // leaves id at rb_closed_roads, and the three lookups after it never run.
        break missingId;
      }

      id = R.id.second_separator;
      // The separator is typed as a plain View, so any view class with this id satisfies the
      // lookup.
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      id = R.id.walking_routes_text;
      AppCompatTextView walkingRoutesText = ViewBindings.findChildViewById(rootView, id);
      if (walkingRoutesText == null) {
        break missingId;
      }

      id = R.id.rb_walking_routes;
      // rb_walking_routes must be a SwitchCompat; the result is assigned to that type, so a
      // different view class with this id fails with ClassCastException.
      SwitchCompat rbWalkingRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rbWalkingRoutes == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all six children are found.
      return new LayersBottomSheetFragmentBinding((LinearLayout) rootView, title, roadClosedText, rbClosedRoads, secondSeparator, walkingRoutesText, rbWalkingRoutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
