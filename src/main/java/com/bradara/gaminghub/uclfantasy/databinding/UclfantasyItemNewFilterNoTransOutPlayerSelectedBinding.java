// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_new_filter_no_trans_out_player_selected.xml: the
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
 * Binds a FrameLayout whose one tracked child is the placeholder label; no other view in the
 * layout is reachable through this binding.
 */
public final class UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNoPlayerSelectedPlaceholderLabel;

  /**
   * Called from bind only after the label has been found.
   */
  private UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNoPlayerSelectedPlaceholderLabel) {
    this.rootView = rootView;
    this.tvNoPlayerSelectedPlaceholderLabel = tvNoPlayerSelectedPlaceholderLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so bind searches the FrameLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.uclfantasy_item_new_filter_no_trans_out_player_selected, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure here always names tvNoPlayerSelectedPlaceholderLabel.
    missingId: {
      id = R.id.tvNoPlayerSelectedPlaceholderLabel;
      TextView tvNoPlayerSelectedPlaceholderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlayerSelectedPlaceholderLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new UclfantasyItemNewFilterNoTransOutPlayerSelectedBinding((FrameLayout) rootView, tvNoPlayerSelectedPlaceholderLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
