// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_banner_ads.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Binds only the FrameLayout root; there are no child lookups, so bind cannot fail on a missing
 * view.
 */
public final class UclfantasyItemBannerAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private UclfantasyItemBannerAdsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemBannerAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added to the parent only when attachToParent is set; a null parent
    // with attach true fails at addView.
    View root = inflater.inflate(R.layout.uclfantasy_item_banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemBannerAdsBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this explicit check is the only guard against a null view,
    // throwing NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails with a ClassCastException if the root is not a FrameLayout.
    return new UclfantasyItemBannerAdsBinding((FrameLayout) rootView);
  }
}
