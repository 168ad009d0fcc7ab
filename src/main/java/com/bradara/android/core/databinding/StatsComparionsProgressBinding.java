/*
 * Holds typed references to the views of the stats_comparions_progress layout: a
 * PercentRelativeLayout root with two legend texts, a description row, and two pairs of text and
 * value containers with their inner views. Both inflate methods end in bind, and bind can also be
 * called on a root the caller already has. bind looks up every child id in a fixed order and only
 * then builds the instance through the private constructor. All fields are final and set once, so
 * an instance stays tied to the one tree it was bound to.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class StatsComparionsProgressBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; bind casts the view it was given to this type.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final TextView statsAverageLegendLeft;

  @NonNull
  public final TextView statsAverageLegendRight;

  @NonNull
  public final LinearLayout statsCompDescTextRoot;

  @NonNull
  public final TextView statsCompProgressTextOne;

  @NonNull
  public final LinearLayout statsCompProgressTextOneLayout;

  @NonNull
  public final TextView statsCompProgressTextTwo;

  @NonNull
  public final LinearLayout statsCompProgressTextTwoLayout;

  @NonNull
  public final ImageView statsCompProgressValueOne;

  @NonNull
  public final PercentFrameLayout statsCompProgressValueOneLayout;

  /**
   * Held as a plain View, unlike the ImageView for the first value, so only View methods are open
   * on it without a further cast.
   */
  @NonNull
  public final View statsCompProgressValueTwo;

  @NonNull
  public final PercentFrameLayout statsCompProgressValueTwoLayout;

  /**
   * Private, so bind is the only way to build an instance, and every argument it passes has
   * already passed a null check.
   */
  private StatsComparionsProgressBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull TextView statsAverageLegendLeft, @NonNull TextView statsAverageLegendRight,
      @NonNull LinearLayout statsCompDescTextRoot, @NonNull TextView statsCompProgressTextOne,
      @NonNull LinearLayout statsCompProgressTextOneLayout,
      @NonNull TextView statsCompProgressTextTwo,
      @NonNull LinearLayout statsCompProgressTextTwoLayout,
      @NonNull ImageView statsCompProgressValueOne,
      @NonNull PercentFrameLayout statsCompProgressValueOneLayout, @NonNull View statsCompProgressValueTwo,
      @NonNull PercentFrameLayout statsCompProgressValueTwoLayout) {
    this.rootView = rootView;
    this.statsAverageLegendLeft = statsAverageLegendLeft;
    this.statsAverageLegendRight = statsAverageLegendRight;
    this.statsCompDescTextRoot = statsCompDescTextRoot;
    this.statsCompProgressTextOne = statsCompProgressTextOne;
    this.statsCompProgressTextOneLayout = statsCompProgressTextOneLayout;
    this.statsCompProgressTextTwo = statsCompProgressTextTwo;
    this.statsCompProgressTextTwoLayout = statsCompProgressTextTwoLayout;
    this.statsCompProgressValueOne = statsCompProgressValueOne;
    this.statsCompProgressValueOneLayout = statsCompProgressValueOneLayout;
    this.statsCompProgressValueTwo = statsCompProgressValueTwo;
    this.statsCompProgressValueTwoLayout = statsCompProgressValueTwoLayout;
  }

  /**
   * Returns the same view bind received, which callers add to a container or show directly.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes get no parent to build layout params from, so
   * whoever adds it later must supply them.
   */
  @NonNull
  public static StatsComparionsProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static StatsComparionsProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while still returning the new root; passing true would return parent instead,
    // and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.stats_comparions_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsComparionsProgressBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a failed lookup it still holds the id that was
    // not found.
    int id;
    // Any null check breaks out of this labeled block, skipping the return and falling through to
    // the error path. Lookups run in the order below, so only the first absent id is reported: if
    // just stats_comp_desc_text_root is missing, the first two lookups succeed and id is left at
    // that third id.
    missingId: {
      id = R.id.stats_average_legend_left;
      TextView statsAverageLegendLeft = ViewBindings.findChildViewById(rootView, id);
      if (statsAverageLegendLeft == null) {
        break missingId;
      }

      id = R.id.stats_average_legend_right;
      TextView statsAverageLegendRight = ViewBindings.findChildViewById(rootView, id);
      if (statsAverageLegendRight == null) {
        break missingId;
      }

      id = R.id.stats_comp_desc_text_root;
      LinearLayout statsCompDescTextRoot = ViewBindings.findChildViewById(rootView, id);
      if (statsCompDescTextRoot == null) {
        break missingId;
      }

      id = R.id.stats_comp_progress_text_one;
      TextView statsCompProgressTextOne = ViewBindings.findChildViewById(rootView, id);
      if (statsCompProgressTextOne == null) {
        break missingId;
      }

      id = R.id.stats_comp_progress_text_one_layout;
      LinearLayout statsCompProgressTextOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsCompProgressTextOneLayout == null) {
        break missingId;
      }

      id = R.id.stats_comp_progress_text_two;
      TextView statsCompProgressTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (statsCompProgressTextTwo == null) {
        break missingId;
      }

      id = R.id.stats_comp_progress_text_two_layout;
      LinearLayout statsCompProgressTextTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsCompProgressTextTwoLayout == null) {
        break missingId;
      }

      id = R.id.stats_comp_progress_value_one;
      ImageView statsCompProgressValueOne = ViewBindings.findChildViewById(rootView, id);
      if (statsCompProgressValueOne == null) {
        break missingId;
      }

      id = R.id.stats_comp_progress_value_one_layout;
      PercentFrameLayout statsCompProgressValueOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsCompProgressValueOneLayout == null) {
        break missingId;
      }

      id = R.id.stats_comp_progress_value_two;
      View statsCompProgressValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (statsCompProgressValueTwo == null) {
        break missingId;
      }

      id = R.id.stats_comp_progress_value_two_layout;
      PercentFrameLayout statsCompProgressValueTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsCompProgressValueTwoLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a PercentRelativeLayout, even when
      // every child id was found.
      return new StatsComparionsProgressBinding((PercentRelativeLayout) rootView,
          statsAverageLegendLeft, statsAverageLegendRight, statsCompDescTextRoot,
          statsCompProgressTextOne, statsCompProgressTextOneLayout, statsCompProgressTextTwo,
          statsCompProgressTextTwoLayout, statsCompProgressValueOne,
          statsCompProgressValueOneLayout, statsCompProgressValueTwo,
          statsCompProgressValueTwoLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so the message names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
