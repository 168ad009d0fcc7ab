// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_player_list_error.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.bradara.gaminghub.uclfantasy.R;

public final class UclfantasyLayoutPlayerListErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final LottieAnimationView lavPlaceHolder;

  private UclfantasyLayoutPlayerListErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvError, @NonNull LottieAnimationView lavPlaceHolder) {
    this.rootView = rootView;
    this.tvError = tvError;
    this.lavPlaceHolder = lavPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutPlayerListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutPlayerListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_layout_player_list_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutPlayerListErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.lavPlaceHolder;
      LottieAnimationView lavPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (lavPlaceHolder == null) {
        break missingId;
      }

      return new UclfantasyLayoutPlayerListErrorBinding((LinearLayout) rootView, tvError, lavPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
