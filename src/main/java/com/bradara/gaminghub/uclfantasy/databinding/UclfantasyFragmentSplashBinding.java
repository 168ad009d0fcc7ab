// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_splash.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds the FrameLayout root of R.layout.uclfantasy_fragment_splash and the four views bind()
 * requires: two ImageViews and two TextViews.
 */
public final class UclfantasyFragmentSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBgSplash;

  @NonNull
  public final TextView tvLabelPresentedBy;

  @NonNull
  public final ImageView ivSponsor;

  @NonNull
  public final TextView tvAppVersionBuildType;

  /**
   * Private, so a binding only exists once bind() has found all four views.
   */
  private UclfantasyFragmentSplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBgSplash, @NonNull TextView tvLabelPresentedBy, @NonNull ImageView ivSponsor, @NonNull TextView tvAppVersionBuildType) {
    this.rootView = rootView;
    this.ivBgSplash = ivBgSplash;
    this.tvLabelPresentedBy = tvLabelPresentedBy;
    this.ivSponsor = ivSponsor;
    this.tvAppVersionBuildType = tvAppVersionBuildType;
  }

  /**
   * Returns the root as a FrameLayout, narrower than the interface's View, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static UclfantasyFragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and, when attachToParent is true, adds the root to
   * parent afterwards; parent must then be non-null. Passing parent still lets the inflater build
   * matching layout params.
   */
  @NonNull
  public static UclfantasyFragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four views in field order and throws on the first one missing, so the result
   * never has a null field.
   */
  @NonNull
  public static UclfantasyFragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup; with ivBgSplash found and tvLabelPresentedBy
    // missing, the break leaves id on tvLabelPresentedBy and the message names it, whatever
    // happens to ivSponsor or tvAppVersionBuildType.
    missingId: {
      id = R.id.ivBgSplash;
      ImageView ivBgSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSplash == null) {
        break missingId;
      }

      id = R.id.tvLabelPresentedBy;
      TextView tvLabelPresentedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPresentedBy == null) {
        break missingId;
      }

      id = R.id.ivSponsor;
      // The assignment casts the lookup result to ImageView, so a view with this id of another
      // class throws ClassCastException instead of breaking out.
      ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor == null) {
        break missingId;
      }

      id = R.id.tvAppVersionBuildType;
      TextView tvAppVersionBuildType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersionBuildType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new UclfantasyFragmentSplashBinding((FrameLayout) rootView, ivBgSplash, tvLabelPresentedBy, ivSponsor, tvAppVersionBuildType);
    }
    // Only reached through a break; getResourceName converts the missing view's int id into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
