/*
 * Binds the hospitality header layout, whose root is an AppBarLayout containing a logo image and a
 * toolbar. bind takes the root itself as the app bar instead of searching for it by id, then looks
 * up the logo and the toolbar below the root and throws a NullPointerException naming the first id
 * it cannot find. As a result rootView and appBarLayout refer to the same object.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bradara.ucl.R;

public final class HeaderHospitalityBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView hospitalityHeaderLogo;

  @NonNull
  public final Toolbar toolbar;

  private HeaderHospitalityBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView hospitalityHeaderLogo,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.hospitalityHeaderLogo = hospitalityHeaderLogo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHospitalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHospitalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_hospitality, parent, false);
    // parent has to be non-null when attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHospitalityBinding bind(@NonNull View rootView) {
    // The root is cast first, so a root that is not an AppBarLayout fails with ClassCastException
    // before any id lookup runs.
    AppBarLayout appBarLayout = (AppBarLayout) rootView;
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Two views are searched for; a break leaves id at whichever was absent,
    // R.id.hospitality_header_logo or R.id.toolbar.
    missingId: {
      id = R.id.hospitality_header_logo;
      ImageView hospitalityHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (hospitalityHeaderLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new HeaderHospitalityBinding((AppBarLayout) rootView, appBarLayout,
          hospitalityHeaderLogo, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
