// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_league_item_rejoin_reactivate.xml: the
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
import com.google.android.material.button.MaterialButton;

/**
 * Gives typed access to the root ConstraintLayout of layout
 * uclfantasy_layout_ov_league_item_rejoin_reactivate, its three TextViews and its MaterialButton.
 * The inflate overloads inflate that layout and pass its root to bind. bind checks all four ids in
 * order and builds the binding only when every one is found; otherwise it throws
 * NullPointerException naming the first id that failed.
 */
public final class UclfantasyLayoutOvLeagueItemRejoinReactivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtLeague;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtReactivateLeague;

  @NonNull
  public final MaterialButton btnRejoinReactivateLeague;

  private UclfantasyLayoutOvLeagueItemRejoinReactivateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtLeague, @NonNull TextView txtPosition, @NonNull TextView txtReactivateLeague, @NonNull MaterialButton btnRejoinReactivateLeague) {
    this.rootView = rootView;
    this.txtLeague = txtLeague;
    this.txtPosition = txtPosition;
    this.txtReactivateLeague = txtReactivateLeague;
    this.btnRejoinReactivateLeague = btnRejoinReactivateLeague;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutOvLeagueItemRejoinReactivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root; the caller must add it to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutOvLeagueItemRejoinReactivateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the inflated root
    // rather than the parent. The root is then added by the next step, and bind receives the root
    // it expects.
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_league_item_rejoin_reactivate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutOvLeagueItemRejoinReactivateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run txtLeague, txtPosition, txtReactivateLeague, btnRejoinReactivateLeague. id is
    // assigned before each one so that a break reports the view that failed.
    missingId: {
      id = R.id.txtLeague;
      TextView txtLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtLeague == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txtReactivateLeague;
      TextView txtReactivateLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtReactivateLeague == null) {
        break missingId;
      }

      id = R.id.btnRejoinReactivateLeague;
      // findChildViewById is generic, so the result is typed by this variable. A view with this id
      // but of another type fails with ClassCastException here rather than returning null.
      MaterialButton btnRejoinReactivateLeague = ViewBindings.findChildViewById(rootView, id);
      if (btnRejoinReactivateLeague == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new UclfantasyLayoutOvLeagueItemRejoinReactivateBinding((ConstraintLayout) rootView, txtLeague, txtPosition, txtReactivateLeague, btnRejoinReactivateLeague);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
