// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_popup_match_subs_window_layout.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

public final class UclfantasyItemPopupMatchSubsWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtWindowName;

  @NonNull
  public final TextView txtWindowDeadline;

  private UclfantasyItemPopupMatchSubsWindowLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtWindowName, @NonNull TextView txtWindowDeadline) {
    this.rootView = rootView;
    this.txtWindowName = txtWindowName;
    this.txtWindowDeadline = txtWindowDeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemPopupMatchSubsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemPopupMatchSubsWindowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_item_popup_match_subs_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemPopupMatchSubsWindowLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.txtWindowName;
      TextView txtWindowName = ViewBindings.findChildViewById(rootView, id);
      if (txtWindowName == null) {
        break missingId;
      }

      id = R.id.txtWindowDeadline;
      TextView txtWindowDeadline = ViewBindings.findChildViewById(rootView, id);
      if (txtWindowDeadline == null) {
        break missingId;
      }

      return new UclfantasyItemPopupMatchSubsWindowLayoutBinding((ConstraintLayout) rootView, txtWindowName, txtWindowDeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
