// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_player_in_action_layout.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

public final class UclfantasyItemPlayerInActionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UclfantasyItemTeamViewPlayerViewBinding incPlayerView;

  private UclfantasyItemPlayerInActionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull UclfantasyItemTeamViewPlayerViewBinding incPlayerView) {
    this.rootView = rootView;
    this.incPlayerView = incPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemPlayerInActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemPlayerInActionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_item_player_in_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemPlayerInActionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.incPlayerView;
      View incPlayerViewView = ViewBindings.findChildViewById(rootView, id);
      if (incPlayerViewView == null) {
        break missingId;
      }
      UclfantasyItemTeamViewPlayerViewBinding incPlayerView = UclfantasyItemTeamViewPlayerViewBinding.bind(incPlayerViewView);

      return new UclfantasyItemPlayerInActionLayoutBinding((ConstraintLayout) rootView, incPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
