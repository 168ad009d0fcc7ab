// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_on_boarding.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds the LinearLayout root of R.layout.uclfantasy_fragment_on_boarding and the seven views
 * bind() requires, among them two ImageViews, two Buttons and three TextViews.
 */
public final class UclfantasyFragmentOnBoardingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(), typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once, so each keeps the view bind() found for the
   * life of the binding.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final Button btnLogin;

  /**
   * Private; only bind() calls it, passing views in field order after each has passed its null
   * check.
   */
  private UclfantasyFragmentOnBoardingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull Button btnNext, @NonNull TextView tvSkip, @NonNull Button btnLogin) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnNext = btnNext;
    this.tvSkip = tvSkip;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is left unattached with no layout params from a container;
   * the caller adds it to a view tree.
   */
  @NonNull
  public static UclfantasyFragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and, if attachToParent is true, adds the root to
   * parent afterwards, which needs a non-null parent. bind() therefore always receives the new
   * root, not the parent.
   */
  @NonNull
  public static UclfantasyFragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all seven views in a fixed order and throws on the first one missing rather than
   * returning a binding with null fields.
   */
  @NonNull
  public static UclfantasyFragmentOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // Because each step sets id before looking the view up, leaving the block keeps the id of the
    // missing view; with ivBack and ivClose found and tvTitle absent, the message names tvTitle
    // even if later views are also absent.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.btnNext;
      // The lookup result is cast to Button on assignment, so a view with this id of another class
      // throws ClassCastException rather than reaching the missing-view error.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new UclfantasyFragmentOnBoardingBinding((LinearLayout) rootView, ivBack, ivClose, tvTitle, tvDescription, btnNext, tvSkip, btnLogin);
    }
    // Only reached through a break; getResourceName turns the int id into its full resource name
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
