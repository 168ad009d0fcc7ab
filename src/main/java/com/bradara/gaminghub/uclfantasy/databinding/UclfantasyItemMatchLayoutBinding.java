// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_match_layout.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Keeps direct references to the root and the eight match-row views, so callers read fields
 * instead of searching the tree again. Instances come only from bind, and both inflate overloads
 * end there.
 */
public final class UclfantasyItemMatchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivATeamLogo;

  @NonNull
  public final TextView txtTeamA;

  @NonNull
  public final ImageView ivBTeamLogo;

  @NonNull
  public final TextView txtTeamB;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvMatchStatus;

  @NonNull
  public final TextView tvBuildUp;

  @NonNull
  public final TextView tvLineUp;

  private UclfantasyItemMatchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivATeamLogo, @NonNull TextView txtTeamA, @NonNull ImageView ivBTeamLogo, @NonNull TextView txtTeamB, @NonNull TextView tvScore, @NonNull TextView tvMatchStatus, @NonNull TextView tvBuildUp, @NonNull TextView tvLineUp) {
    this.rootView = rootView;
    this.ivATeamLogo = ivATeamLogo;
    this.txtTeamA = txtTeamA;
    this.ivBTeamLogo = ivBTeamLogo;
    this.txtTeamB = txtTeamB;
    this.tvScore = tvScore;
    this.tvMatchStatus = tvMatchStatus;
    this.tvBuildUp = tvBuildUp;
    this.tvLineUp = tvLineUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemMatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemMatchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout params for the root while still returning the
    // inflated row itself; with true the inflater would hand back the parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.uclfantasy_item_match_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent here fails with
      // NullPointerException; the one-argument inflate avoids this by passing null together with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemMatchLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into id before searching, so on the first miss the break leaves id
    // naming that view. For example, if the four earlier views are found but tvScore is absent, id
    // is R.id.tvScore and the message ends with its resource name.
    missingId: {
      id = R.id.ivATeamLogo;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // yields null when the root is not a ViewGroup, which sends even the first lookup to the
      // error path.
      ImageView ivATeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivATeamLogo == null) {
        break missingId;
      }

      id = R.id.txtTeamA;
      TextView txtTeamA = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamA == null) {
        break missingId;
      }

      id = R.id.ivBTeamLogo;
      ImageView ivBTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBTeamLogo == null) {
        break missingId;
      }

      id = R.id.txtTeamB;
      TextView txtTeamB = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamB == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvMatchStatus;
      TextView tvMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStatus == null) {
        break missingId;
      }

      id = R.id.tvBuildUp;
      TextView tvBuildUp = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildUp == null) {
        break missingId;
      }

      id = R.id.tvLineUp;
      TextView tvLineUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLineUp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new UclfantasyItemMatchLayoutBinding((ConstraintLayout) rootView, ivATeamLogo, txtTeamA, ivBTeamLogo, txtTeamB, tvScore, tvMatchStatus, tvBuildUp, tvLineUp);
    }
    // getResourceName returns the package:id/name form, which keeps the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
