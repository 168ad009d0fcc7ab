/*
 * Wraps the inner-border layout used by the match card. bind finds its outline view under a frame
 * root, either from a fresh inflate or from the view that HistoryMatchBinding finds and hands
 * over.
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

/**
 * Holds the views of R.layout.history_match_inner_border that the code uses.
 */
public final class HistoryMatchInnerBorderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View outline;

  public HistoryMatchInnerBorderBinding(@NonNull FrameLayout rootView, @NonNull View outline) {
    this.rootView = rootView;
    this.outline = outline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryMatchInnerBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryMatchInnerBorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_match_inner_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryMatchInnerBorderBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.outline;
      // The outline is kept as a plain View, so no cast to a subclass can fail here; null means no
      // child has the id.
      View outline = ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException if this layout's root is another
      // view type.
      return new HistoryMatchInnerBorderBinding((FrameLayout) rootView, outline);
    }
    // Resolves the outline's id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
