/*
 * Binds the season picker layout: a FrameLayout root holding a ConstraintBackground container, a
 * logo image, a season title and an inner border section. Bind looks up the four ids in order and
 * wraps the inner border child in HistoryMatchInnerBorderBinding. It builds the instance only if
 * every lookup succeeds; otherwise it throws a NullPointerException naming the missing id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;
import com.bradara.android.core.history.databinding.HistoryMatchInnerBorderBinding;

/**
 * Holds the views of R.layout.season_picker_view that the code uses.
 */
public final class SeasonPickerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field name matches the R.id.ConstraintBackground id it is bound from.
   */
  @NonNull
  public final ConstraintLayout ConstraintBackground;

  @NonNull
  public final ImageView historySeasonsItemLogo;

  @NonNull
  public final TextView historySeasonsItemSeasonTitle;

  /**
   * Nested binding built by HistoryMatchInnerBorderBinding.bind on the view found under
   * inner_border.
   */
  @NonNull
  public final HistoryMatchInnerBorderBinding innerBorder;

  /**
   * Public, so a caller can assemble a binding from existing views without bind's lookups. The
   * arguments must then be non-null.
   */
  public SeasonPickerViewBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout ConstraintBackground, @NonNull ImageView historySeasonsItemLogo, @NonNull TextView historySeasonsItemSeasonTitle, @NonNull HistoryMatchInnerBorderBinding innerBorder) {
    this.rootView = rootView;
    this.ConstraintBackground = ConstraintBackground;
    this.historySeasonsItemLogo = historySeasonsItemLogo;
    this.historySeasonsItemSeasonTitle = historySeasonsItemSeasonTitle;
    this.innerBorder = innerBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonPickerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params. The addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.season_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonPickerViewBinding bind(@NonNull View rootView) {
    // The first statement in the block overwrites this 0 before any break can run, so the error
    // path never reads 0.
    int id = 0;
    missingId: {
      id = R.id.ConstraintBackground;
      ConstraintLayout ConstraintBackground = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintBackground == null) {
        break missingId;
      }
      id = R.id.history_seasons_item_logo;
      ImageView historySeasonsItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (historySeasonsItemLogo == null) {
        break missingId;
      }
      id = R.id.history_seasons_item_season_title;
      TextView historySeasonsItemSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (historySeasonsItemSeasonTitle == null) {
        break missingId;
      }
      id = R.id.inner_border;
      View innerBorder = ViewBindings.findChildViewById(rootView, id);
      if (innerBorder == null) {
        break missingId;
      }
      // Runs only after inner_border is found. Anything this call throws propagates out of bind
      // unchanged.
      HistoryMatchInnerBorderBinding binding_innerBorder = HistoryMatchInnerBorderBinding.bind(innerBorder);

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new SeasonPickerViewBinding((FrameLayout) rootView, ConstraintBackground, historySeasonsItemLogo, historySeasonsItemSeasonTitle, binding_innerBorder);
    }
    // Turns the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
