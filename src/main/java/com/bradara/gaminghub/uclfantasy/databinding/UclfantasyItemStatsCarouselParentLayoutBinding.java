// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_stats_carousel_parent_layout.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds a ConstraintLayout root with a TextView, a MaterialButton and a RecyclerView, each found
 * once in bind.
 */
public final class UclfantasyItemStatsCarouselParentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Exposed so callers can attach click handling; bind sets no listener on it.
   */
  @NonNull
  public final MaterialButton btnShowMore;

  /**
   * bind sets no adapter or layout manager, and a RecyclerView without a layout manager lays out
   * no items, so callers must supply both.
   */
  @NonNull
  public final RecyclerView rvStatsItemList;

  /**
   * Private; only bind constructs it, after all three lookups succeed.
   */
  private UclfantasyItemStatsCarouselParentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull MaterialButton btnShowMore, @NonNull RecyclerView rvStatsItemList) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnShowMore = btnShowMore;
    this.rvStatsItemList = rvStatsItemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemStatsCarouselParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemStatsCarouselParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the view is added only once, by the addView below; a true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.uclfantasy_item_stats_carousel_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemStatsCarouselParentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Exits by break on the first failed lookup, with id holding that view's id.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      MaterialButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      // Checked last, so it is searched only when tvTitle and btnShowMore were both found.
      id = R.id.rvStatsItemList;
      RecyclerView rvStatsItemList = ViewBindings.findChildViewById(rootView, id);
      if (rvStatsItemList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new UclfantasyItemStatsCarouselParentLayoutBinding((ConstraintLayout) rootView, tvTitle, btnShowMore, rvStatsItemList);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
