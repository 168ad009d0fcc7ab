/*
 * Gives the price filter sheet its data binding entry points: each inflate overload and bind loads
 * or wraps layout uclfantasy_bottom_sheet_new_filter_price_layout through ViewDataBinding and
 * hands back this type. The overloads without a component forward DataBindingUtil's default
 * component to the ones that take one, so both paths end in inflateInternal or
 * ViewDataBinding.bind with the same layout id. The six view fields are set once, through the
 * protected constructor, by the concrete subclass.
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
 * Holds one final reference per view with an id in the price filter bottom sheet: the title,
 * the close button, the up-to text, the price slider, the row of its labels and the affordable box.
 */
public abstract class UclfantasyBottomSheetNewFilterPriceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox cbAffordable;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final android.widget.LinearLayout llSeekbarLabels;

  @NonNull
  public final com.google.android.material.slider.Slider priceSlider;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUpTo;

  /**
   * Called only by a subclass, which supplies the views already cast to their types;
   * _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected UclfantasyBottomSheetNewFilterPriceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatCheckBox cbAffordable, androidx.appcompat.widget.AppCompatImageView ivClose, android.widget.LinearLayout llSeekbarLabels, com.google.android.material.slider.Slider priceSlider, android.widget.TextView tvTitle, android.widget.TextView tvUpTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAffordable = cbAffordable;
    this.ivClose = ivClose;
    this.llSeekbarLabels = llSeekbarLabels;
    this.priceSlider = priceSlider;
    this.tvTitle = tvTitle;
    this.tvUpTo = tvUpTo;
  }

  @NonNull
  public static UclfantasyBottomSheetNewFilterPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetNewFilterPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout into or under root and returns its binding; the cast to
    // this type is what the generic type argument states.
    return ViewDataBinding.<UclfantasyBottomSheetNewFilterPriceLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_new_filter_price_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UclfantasyBottomSheetNewFilterPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetNewFilterPriceLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the result is detached and has no parent layout params.
    return ViewDataBinding.<UclfantasyBottomSheetNewFilterPriceLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_new_filter_price_layout, null, false, component);
  }

  public static UclfantasyBottomSheetNewFilterPriceLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyBottomSheetNewFilterPriceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so ViewDataBinding can check the view belongs to this layout before
    // the result is cast to this type.
    return (UclfantasyBottomSheetNewFilterPriceLayoutBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_new_filter_price_layout);
  }
}
