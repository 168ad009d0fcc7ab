// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_create_filter_player.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Built only by bind, after all three child views are found, so its public fields are never null.
 */
public final class UclfantasyItemCreateFilterPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so a layout with another root class
   * throws a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivJersey;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final ImageButton iBtnClose;

  private UclfantasyItemCreateFilterPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivJersey, @NonNull TextView tvSkill, @NonNull ImageButton iBtnClose) {
    this.rootView = rootView;
    this.ivJersey = ivJersey;
    this.tvSkill = tvSkill;
    this.iBtnClose = iBtnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemCreateFilterPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemCreateFilterPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the root is added by hand only when requested;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.uclfantasy_item_create_filter_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemCreateFilterPlayerBinding bind(@NonNull View rootView) {
    // Records the id under lookup so the throw after the block names the missing view.
    int id;
    // Lookups run in the order jersey image, skill text, close button; the first one absent breaks
    // out, and the rest are not tried.
    missingId: {
      id = R.id.ivJersey;
      ImageView ivJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivJersey == null) {
        break missingId;
      }

      id = R.id.tvSkill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.iBtnClose;
      // Cast to ImageButton on assignment; a view of another class under iBtnClose throws a
      // ClassCastException instead of reaching the missing-view path.
      ImageButton iBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (iBtnClose == null) {
        break missingId;
      }

      return new UclfantasyItemCreateFilterPlayerBinding((FrameLayout) rootView, ivJersey, tvSkill, iBtnClose);
    }
    // For a layout with the jersey and skill views but no close button, id still holds iBtnClose
    // here, so the message ends in ":id/iBtnClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
