/*
 * Declares the data-binding type for one price-slider label layout: a public TextView field plus
 * static inflate and bind entry points. Each entry point hands the layout id to the data-binding
 * library, which creates or looks up the implementing subclass. Overloads without a component
 * argument pass DataBindingUtil's default component; the deprecated ones take one explicitly.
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
 * One label under the price slider.
 */
public abstract class UclfantasyItemPriceSeekbarLabelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvLabel;

  /**
   * Called by the implementing subclass with the views it has mapped; _localFieldCount is how many
   * observable fields the base class tracks.
   */
  protected UclfantasyItemPriceSeekbarLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static UclfantasyItemPriceSeekbarLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPriceSeekbarLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemPriceSeekbarLabelBinding>inflateInternal(inflater, R.layout.uclfantasy_item_price_seekbar_label, root, attachToRoot, component);
  }

  @NonNull
  public static UclfantasyItemPriceSeekbarLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPriceSeekbarLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the result is not attached, the same as inflating with a null root and
    // attachToRoot false.
    return ViewDataBinding.<UclfantasyItemPriceSeekbarLabelBinding>inflateInternal(inflater, R.layout.uclfantasy_item_price_seekbar_label, null, false, component);
  }

  public static UclfantasyItemPriceSeekbarLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPriceSeekbarLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (UclfantasyItemPriceSeekbarLabelBinding)bind(component, view, R.layout.uclfantasy_item_price_seekbar_label);
  }
}
