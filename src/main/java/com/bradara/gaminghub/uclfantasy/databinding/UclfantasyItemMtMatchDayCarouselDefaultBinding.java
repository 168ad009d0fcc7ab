// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_mt_match_day_carousel_default.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Binds the default match-day carousel item: an indicator view, a LinearLayout container, and the
 * tvMatchDayLabel and tvMatchDayDate text views, under a ConstraintLayout root. Only bind builds
 * it; inflate creates the root and then calls bind.
 */
public final class UclfantasyItemMtMatchDayCarouselDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewMdCarouselIndicator;

  @NonNull
  public final LinearLayout llMdCarouselData;

  @NonNull
  public final TextView tvMatchDayLabel;

  @NonNull
  public final TextView tvMatchDayDate;

  /**
   * Called from bind once all four views have been found.
   */
  private UclfantasyItemMtMatchDayCarouselDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull View viewMdCarouselIndicator, @NonNull LinearLayout llMdCarouselData, @NonNull TextView tvMatchDayLabel, @NonNull TextView tvMatchDayDate) {
    this.rootView = rootView;
    this.viewMdCarouselIndicator = viewMdCarouselIndicator;
    this.llMdCarouselData = llMdCarouselData;
    this.tvMatchDayLabel = tvMatchDayLabel;
    this.tvMatchDayDate = tvMatchDayDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemMtMatchDayCarouselDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemMtMatchDayCarouselDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated against the parent without being attached, so the result is the item
    // root and the parent's layout params still apply.
    View root = inflater.inflate(R.layout.uclfantasy_item_mt_match_day_carousel_default, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemMtMatchDayCarouselDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The four lookups run in order, and the first null result breaks out with id holding the
    // failing id, which the message below turns into a name.
    missingId: {
      id = R.id.viewMdCarouselIndicator;
      // Typed as plain View, so any widget carrying this id is accepted; the typed lookups below
      // throw ClassCastException if their id sits on a different widget type.
      View viewMdCarouselIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewMdCarouselIndicator == null) {
        break missingId;
      }

      id = R.id.llMdCarouselData;
      LinearLayout llMdCarouselData = ViewBindings.findChildViewById(rootView, id);
      if (llMdCarouselData == null) {
        break missingId;
      }

      id = R.id.tvMatchDayLabel;
      TextView tvMatchDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDayLabel == null) {
        break missingId;
      }

      id = R.id.tvMatchDayDate;
      TextView tvMatchDayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDayDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new UclfantasyItemMtMatchDayCarouselDefaultBinding((ConstraintLayout) rootView, viewMdCarouselIndicator, llMdCarouselData, tvMatchDayLabel, tvMatchDayDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
