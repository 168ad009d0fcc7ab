/*
 * Wraps a layout whose whole content is one ImageView, so the root is also the only view exposed.
 * inflate builds and optionally attaches it, and bind only checks and casts the given view.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.R;

import java.util.Objects;

public final class ViewSrpSponsorBigBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewSrpSponsorBigBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSrpSponsorBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSrpSponsorBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_srp_sponsor_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSrpSponsorBigBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the null check is the only validation. A view that is
    // not an ImageView fails at the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new ViewSrpSponsorBigBinding((ImageView) rootView);
  }
}
