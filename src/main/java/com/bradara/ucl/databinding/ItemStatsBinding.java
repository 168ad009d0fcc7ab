/*
 * Gives typed access to the four text views of an item_stats row, a title and a value on each of
 * two sides. The root is a LinearLayout. Both inflate overloads inflate the layout, optionally
 * attach it and pass the root to bind. bind looks up the four children in order: left title, left
 * value, right title, right value. It throws with the id of the first one it cannot find.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

public final class ItemStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four TextView fields are all required; bind builds no instance unless every one was found.
   */
  @NonNull
  public final TextView itemStatsLeftTitle;

  @NonNull
  public final TextView itemStatsLeftValue;

  @NonNull
  public final TextView itemStatsRightTitle;

  @NonNull
  public final TextView itemStatsRightValue;

  private ItemStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView itemStatsLeftTitle,
      @NonNull TextView itemStatsLeftValue, @NonNull TextView itemStatsRightTitle,
      @NonNull TextView itemStatsRightValue) {
    this.rootView = rootView;
    this.itemStatsLeftTitle = itemStatsLeftTitle;
    this.itemStatsLeftValue = itemStatsLeftValue;
    this.itemStatsRightTitle = itemStatsRightTitle;
    this.itemStatsRightValue = itemStatsRightValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only contributes layout params; attaching is done below
    // on request.
    View root = inflater.inflate(R.layout.item_stats, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the return; the first null wins, so a row
    // lacking both right-side views reports R.id.item_stats_right_title, since it is checked
    // before the right value.
    missingId: {
      id = R.id.item_stats_left_title;
      TextView itemStatsLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemStatsLeftTitle == null) {
        break missingId;
      }

      id = R.id.item_stats_left_value;
      TextView itemStatsLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (itemStatsLeftValue == null) {
        break missingId;
      }

      id = R.id.item_stats_right_title;
      TextView itemStatsRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemStatsRightTitle == null) {
        break missingId;
      }

      id = R.id.item_stats_right_value;
      TextView itemStatsRightValue = ViewBindings.findChildViewById(rootView, id);
      if (itemStatsRightValue == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException even though all
      // four children were found.
      return new ItemStatsBinding((LinearLayout) rootView, itemStatsLeftTitle, itemStatsLeftValue,
          itemStatsRightTitle, itemStatsRightValue);
    }
    // Resolves the failed id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
