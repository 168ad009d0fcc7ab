/*
 * Wraps an inflated draw_small_header_item layout: a ConstraintLayout root with a divider_top
 * view, the draw_small_header text view, and two Guideline views for the left and right margins.
 * inflate creates the layout and sends its root to bind. bind must find all four children before
 * it builds the binding, and it throws on the first one missing. The guidelines are exposed so
 * callers can reach them, even though a ConstraintLayout Guideline only serves as an anchor for
 * constraints and is never drawn.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

/**
 * A view binding class for draw_small_header_item.xml.
 */
public final class DrawSmallHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView drawSmallHeader;

  @NonNull
  public final Guideline guidelineMarginLeft;

  @NonNull
  public final Guideline guidelineMarginRight;

  private DrawSmallHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTop, @NonNull TextView drawSmallHeader,
      @NonNull Guideline guidelineMarginLeft, @NonNull Guideline guidelineMarginRight) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.drawSmallHeader = drawSmallHeader;
    this.guidelineMarginLeft = guidelineMarginLeft;
    this.guidelineMarginRight = guidelineMarginRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawSmallHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawSmallHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off makes the inflater return the new root; the parent only supplies
    // layout params. When attachToParent is true the root is added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.draw_small_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawSmallHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The order is divider, header text, left guideline, right guideline. If the header and a
    // guideline are both missing, the error reports the header.
    missingId: {
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.draw_small_header;
      TextView drawSmallHeader = ViewBindings.findChildViewById(rootView, id);
      if (drawSmallHeader == null) {
        break missingId;
      }

      // A Guideline is looked up like any other child view and cast to Guideline by the generic
      // return type.
      id = R.id.guideline_marginLeft;
      Guideline guidelineMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginLeft == null) {
        break missingId;
      }

      id = R.id.guideline_marginRight;
      Guideline guidelineMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginRight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a ConstraintLayout, but only
      // after all four lookups have succeeded.
      return new DrawSmallHeaderItemBinding((ConstraintLayout) rootView, dividerTop,
          drawSmallHeader, guidelineMarginLeft, guidelineMarginRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
