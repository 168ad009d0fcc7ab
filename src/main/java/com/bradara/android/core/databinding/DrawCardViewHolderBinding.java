/*
 * Provides typed access to the draw_card_view_holder layout, a FrameLayout root with one required
 * DrawCompoundView. inflate builds the tree and hands its root to bind. bind finds the
 * DrawCompoundView by id and returns the binding, or throws a NullPointerException naming
 * draw_view's resource when it is absent.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.draw.card.DrawCompoundView;

public final class DrawCardViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DrawCompoundView drawView;

  private DrawCardViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull DrawCompoundView drawView) {
    this.rootView = rootView;
    this.drawView = drawView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawCardViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawCardViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so root is the layout's FrameLayout. With
    // attachToParent true, addView attaches it, and parent must not be null.
    View root = inflater.inflate(R.layout.draw_card_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawCardViewHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.draw_view;
      DrawCompoundView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a wrong root type is only caught once draw_view
      // has been found.
      return new DrawCardViewHolderBinding((FrameLayout) rootView, drawView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
