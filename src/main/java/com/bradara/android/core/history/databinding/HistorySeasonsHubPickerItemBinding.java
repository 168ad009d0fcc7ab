/*
 * Wraps one item of the seasons hub picker, a frame that holds a SeasonPickerItemView. inflate
 * builds the layout, bind finds the item below the frame, and the binding hands both to callers.
 */
package com.bradara.android.core.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.history.R;
import com.bradara.android.core.history.ui.component.view.SeasonPickerItemView;

/**
 * Holds the views of R.layout.history_seasons_hub_picker_item that the code uses.
 */
public final class HistorySeasonsHubPickerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SeasonPickerItemView seasonPickerItem;

  public HistorySeasonsHubPickerItemBinding(@NonNull FrameLayout rootView, @NonNull SeasonPickerItemView seasonPickerItem) {
    this.rootView = rootView;
    this.seasonPickerItem = seasonPickerItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistorySeasonsHubPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistorySeasonsHubPickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the inflated frame, not parent, because the third argument is false; parent only
    // lends layout params until addView attaches the frame when asked.
    View root = inflater.inflate(R.layout.history_seasons_hub_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistorySeasonsHubPickerItemBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.season_picker_item;
      // Searches the frame's children. Null leads to the exception below, and a view of another
      // class with this id throws ClassCastException at this assignment.
      SeasonPickerItemView seasonPickerItem = ViewBindings.findChildViewById(rootView, id);
      if (seasonPickerItem == null) {
        break missingId;
      }

      return new HistorySeasonsHubPickerItemBinding((FrameLayout) rootView, seasonPickerItem);
    }
    // getResourceName gives the package:id/entry form, which here ends in season_picker_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
