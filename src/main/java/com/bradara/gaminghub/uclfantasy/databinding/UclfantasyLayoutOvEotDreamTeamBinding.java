// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_eot_dream_team.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

public final class UclfantasyLayoutOvEotDreamTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDreamTeam;

  private UclfantasyLayoutOvEotDreamTeamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDreamTeam) {
    this.rootView = rootView;
    this.ivDreamTeam = ivDreamTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutOvEotDreamTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutOvEotDreamTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_eot_dream_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutOvEotDreamTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivDreamTeam;
      ImageView ivDreamTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivDreamTeam == null) {
        break missingId;
      }

      return new UclfantasyLayoutOvEotDreamTeamBinding((ConstraintLayout) rootView, ivDreamTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
