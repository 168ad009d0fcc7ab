/*
 * Declares the data-binding holder for the points graph item: ten view references set once through
 * the constructor, plus static factories. The inflate variants go through
 * ViewDataBinding.inflateInternal with this layout's id, and bind goes through the library's bind.
 * In both cases the library creates the concrete subclass, and that subclass fills the fields. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so they
 * behave like the deprecated ones called with the default component.
 */
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds one final reference per view with an id in the points graph item layout (also used for the live match day).
 * The concrete subclass picks each view by its slot index.
 */
public abstract class UclfantasyItemGraphPointsLayoutBinding extends ViewDataBinding {
  /**
   * The item's root card; the subclass takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardPositionRoot;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ctl;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.FrameLayout flBar;

  @NonNull
  public final android.widget.FrameLayout flBarNegative;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelinePositive;

  @NonNull
  public final android.widget.ImageView imgZeroPoints;

  @NonNull
  public final android.widget.TextView txtMd;

  @NonNull
  public final android.widget.TextView txtPoint;

  @NonNull
  public final android.widget.TextView txtPointNegative;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass shown
   * passes 0.
   */
  protected UclfantasyItemGraphPointsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView cardPositionRoot, androidx.constraintlayout.widget.ConstraintLayout ctl, android.view.View divider, android.widget.FrameLayout flBar, android.widget.FrameLayout flBarNegative, androidx.constraintlayout.widget.Guideline guidelinePositive, android.widget.ImageView imgZeroPoints, android.widget.TextView txtMd, android.widget.TextView txtPoint, android.widget.TextView txtPointNegative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPositionRoot = cardPositionRoot;
    this.ctl = ctl;
    this.divider = divider;
    this.flBar = flBar;
    this.flBarNegative = flBarNegative;
    this.guidelinePositive = guidelinePositive;
    this.imgZeroPoints = imgZeroPoints;
    this.txtMd = txtMd;
    this.txtPoint = txtPoint;
    this.txtPointNegative = txtPointNegative;
  }

  @NonNull
  public static UclfantasyItemGraphPointsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, keeping root and
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemGraphPointsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the library builds; the type argument only fixes
    // the static return type.
    return ViewDataBinding.<UclfantasyItemGraphPointsLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_graph_points_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UclfantasyItemGraphPointsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemGraphPointsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the item is inflated detached, without parent-derived LayoutParams.
    return ViewDataBinding.<UclfantasyItemGraphPointsLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_graph_points_layout, null, false, component);
  }

  public static UclfantasyItemGraphPointsLayoutBinding bind(@NonNull View view) {
    // Same as the two-argument bind with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemGraphPointsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so that the library's lookup by
    // layout id yields this binding type.
    return (UclfantasyItemGraphPointsLayoutBinding)bind(component, view, R.layout.uclfantasy_item_graph_points_layout);
  }
}
