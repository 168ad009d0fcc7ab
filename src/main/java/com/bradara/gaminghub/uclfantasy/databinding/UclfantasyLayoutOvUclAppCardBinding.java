// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_ucl_app_card.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Wraps the view tree of R.layout.uclfantasy_layout_ov_ucl_app_card, a FrameLayout root with one
 * TextView. inflate creates the tree and calls bind, which throws if tvTitle is absent.
 */
public final class UclfantasyLayoutOvUclAppCardBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that type and getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private UclfantasyLayoutOvUclAppCardBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the result is detached until the caller adds it.
   */
  @NonNull
  public static UclfantasyLayoutOvUclAppCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches the root through addView only when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static UclfantasyLayoutOvUclAppCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_ucl_app_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is one lookup, so a failure always names R.id.tvTitle.
   */
  @NonNull
  public static UclfantasyLayoutOvUclAppCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new UclfantasyLayoutOvUclAppCardBinding((FrameLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
