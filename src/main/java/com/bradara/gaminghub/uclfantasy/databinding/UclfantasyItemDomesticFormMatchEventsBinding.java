// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_domestic_form_match_events.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Wraps a FrameLayout root with an image view and a count text; bind builds it only when both are
 * found.
 */
public final class UclfantasyItemDomesticFormMatchEventsBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so another root class throws a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvEventCount;

  private UclfantasyItemDomesticFormMatchEventsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvEventCount) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvEventCount = tvEventCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemDomesticFormMatchEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemDomesticFormMatchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false, then added by hand only if attachToParent is set; a null parent
    // in that case fails at addView.
    View root = inflater.inflate(R.layout.uclfantasy_item_domestic_form_match_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemDomesticFormMatchEventsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress for the error message.
    int id;
    // Two lookups, image first; a missing view breaks to the throw.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvEventCount;
      // Reached only when ivImage was found.
      TextView tvEventCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCount == null) {
        break missingId;
      }

      return new UclfantasyItemDomesticFormMatchEventsBinding((FrameLayout) rootView, ivImage, tvEventCount);
    }
    // With the image present but no count text, id holds tvEventCount and the message ends in
    // ":id/tvEventCount"; with both missing, only ivImage is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
