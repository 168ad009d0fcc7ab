// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_retry.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Wraps the retry panel: the LinearLayout root, a message text and a retry button.
 */
public final class UclfantasyLayoutRetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout llRetryRoot;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnRetry;

  private UclfantasyLayoutRetryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRetryRoot, @NonNull TextView tvMessage, @NonNull Button btnRetry) {
    this.rootView = rootView;
    this.llRetryRoot = llRetryRoot;
    this.tvMessage = tvMessage;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false, so inflate returns the new root, which bind needs;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.uclfantasy_layout_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutRetryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a wrong root type throws ClassCastException before any lookup
      // runs.
      LinearLayout llRetryRoot = (LinearLayout) rootView;

      // The lookups run in order, so when both views are missing the message names tvMessage.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      return new UclfantasyLayoutRetryBinding((LinearLayout) rootView, llRetryRoot, tvMessage, btnRetry);
    }
    // id still holds the id of the lookup that failed; for example, when only the button is
    // missing, it is R.id.btnRetry and the message ends with btnRetry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
