// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_maintenance_page.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the CoordinatorLayout root of R.layout.uclfantasy_fragment_maintenance_page and the ten
 * views with an id that bind() requires, from the app bar pieces down to btnUpdate and tvTryOnWeb.
 */
public final class UclfantasyFragmentMaintenancePageBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(), which returns it as a CoordinatorLayout instead of
   * a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so it keeps pointing at the view
   * that bind() found for as long as the binding lives.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivOvHeaderBackground;

  /**
   * Typed as MaterialToolbar, so the view with id toolbar in this layout must be of that class (or
   * a subclass), or bind() fails on the assignment.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageButton imgBtnToolbarMenu;

  @NonNull
  public final ImageView ivMaintenanceImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView tvTryOnWeb;

  /**
   * Private; bind() is the only caller and passes only views it has already checked for null, in
   * the same order as the fields.
   */
  private UclfantasyFragmentMaintenancePageBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView ivOvHeaderBackground, @NonNull MaterialToolbar toolbar, @NonNull ImageButton imgBtnToolbarMenu, @NonNull ImageView ivMaintenanceImage, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull Button btnUpdate, @NonNull TextView tvTryOnWeb) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.ivOvHeaderBackground = ivOvHeaderBackground;
    this.toolbar = toolbar;
    this.imgBtnToolbarMenu = imgBtnToolbarMenu;
    this.ivMaintenanceImage = ivMaintenanceImage;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.btnUpdate = btnUpdate;
    this.tvTryOnWeb = tvTryOnWeb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root stays detached and gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static UclfantasyFragmentMaintenancePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach fixed to false and attaches the root to parent afterwards only if
   * attachToParent is true; this keeps the root passed to bind() the new CoordinatorLayout itself.
   * A null parent with attachToParent true throws on addView.
   */
  @NonNull
  public static UclfantasyFragmentMaintenancePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_fragment_maintenance_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten views below rootView in the same order as the fields and builds the binding
   * only if all are found; otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static UclfantasyFragmentMaintenancePageBinding bind(@NonNull View rootView) {
    int id;
    // If more than one view is missing, only the first in this order is reported: with appbar
    // present and collapsingToolbar absent, id still holds R.id.collapsingToolbar when the block
    // is left, even if later views are absent too.
    missingId: {
      id = R.id.appbar;
      // The lookup result is cast to the declared local type, so a view that exists but is of
      // another class throws ClassCastException here rather than the missing-view error below.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ivOvHeaderBackground;
      ImageView ivOvHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivOvHeaderBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.imgBtnToolbarMenu;
      ImageButton imgBtnToolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnToolbarMenu == null) {
        break missingId;
      }

      id = R.id.ivMaintenanceImage;
      ImageView ivMaintenanceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintenanceImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tvTryOnWeb;
      TextView tvTryOnWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvTryOnWeb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root class throws
      // ClassCastException.
      return new UclfantasyFragmentMaintenancePageBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar, ivOvHeaderBackground, toolbar, imgBtnToolbarMenu, ivMaintenanceImage, tvTitle, tvSubTitle, btnUpdate, tvTryOnWeb);
    }
    // Reached only by a break out of the labelled block, with id set to the view that was not
    // found; getResourceName makes the message show its resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
