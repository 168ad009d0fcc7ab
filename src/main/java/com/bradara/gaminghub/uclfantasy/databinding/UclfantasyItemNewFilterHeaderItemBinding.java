// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_new_filter_header_item.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Exposes a filter header item's label, its up and down arrow images and a selected-divider view
 * under a LinearLayout root; bind either resolves all four or throws.
 */
public final class UclfantasyItemNewFilterHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeaderLabel;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final View viewDividerSelected;

  /**
   * Private; bind is the only caller.
   */
  private UclfantasyItemNewFilterHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeaderLabel, @NonNull ImageView ivArrowUp, @NonNull ImageView ivArrowDown, @NonNull View viewDividerSelected) {
    this.rootView = rootView;
    this.tvHeaderLabel = tvHeaderLabel;
    this.ivArrowUp = ivArrowUp;
    this.ivArrowDown = ivArrowDown;
    this.viewDividerSelected = viewDividerSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemNewFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemNewFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params; bind is always given the item's own root.
    View root = inflater.inflate(R.layout.uclfantasy_item_new_filter_header_item, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemNewFilterHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id searched for. If ivArrowDown is missing, the label and ivArrowUp are
    // found first and the message names ivArrowDown.
    missingId: {
      id = R.id.tvHeaderLabel;
      TextView tvHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLabel == null) {
        break missingId;
      }

      id = R.id.ivArrowUp;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      // Typed as plain View, so any widget carrying this id is accepted here.
      id = R.id.viewDividerSelected;
      View viewDividerSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSelected == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UclfantasyItemNewFilterHeaderItemBinding((LinearLayout) rootView, tvHeaderLabel, ivArrowUp, ivArrowDown, viewDividerSelected);
    }
    // The resource name puts the missing view's id name into the message in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
