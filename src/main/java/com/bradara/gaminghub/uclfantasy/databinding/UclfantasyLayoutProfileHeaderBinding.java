/*
 * Gives typed access to the price, selected-by and total points text views of the profile header,
 * and provides the ways to obtain such a binding. Each inflate or bind overload without a
 * component fetches the default component and delegates. The overloads that take a component hand
 * the layout id to ViewDataBinding, which builds the binding for it. The three view fields are set
 * once in the constructor and never change.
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
 * The short stats at the top of the player profile sheet: price, total points and how many teams picked him.
 */
public abstract class UclfantasyLayoutProfileHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvSelectedBy;

  @NonNull
  public final android.widget.TextView tvTotalPoints;

  /**
   * _localFieldCount is the number of observed fields a subclass tracks; the subclass in this
   * package passes 0.
   */
  protected UclfantasyLayoutProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvPrice,
      android.widget.TextView tvSelectedBy,
      android.widget.TextView tvTotalPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
    this.tvSelectedBy = tvSelectedBy;
    this.tvTotalPoints = tvTotalPoints;
  }

  @NonNull
  public static UclfantasyLayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through inflateInternal so the result comes back as a binding for this layout; with
    // attachToRoot true, the view is also added to root.
    return ViewDataBinding.<UclfantasyLayoutProfileHeaderBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_profile_header, root, attachToRoot, component);
  }

  @NonNull
  public static UclfantasyLayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attaching, so the returned root has no layout params from a parent
    // and the caller must add it.
    return ViewDataBinding.<UclfantasyLayoutProfileHeaderBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_profile_header, null, false, component);
  }

  public static UclfantasyLayoutProfileHeaderBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutProfileHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since bind returns the binding
    // that ViewDataBinding builds for that layout id.
    return (UclfantasyLayoutProfileHeaderBinding)bind(component, view, R.layout.uclfantasy_layout_profile_header);
  }
}
