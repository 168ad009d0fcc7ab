/*
 * Gives the save team promo sheet its data binding entry points: each inflate overload and bind
 * loads or wraps layout uclfantasy_bottom_sheet_save_team_promo through ViewDataBinding and
 * returns this type. The overloads without a component forward DataBindingUtil's default component
 * to the ones that take one, so both routes end with the same layout id. The five view fields,
 * three MaterialButtons, a close image and a title, are set once through the protected
 * constructor.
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
 * Holds one final reference per view with an id in the save team promo bottom sheet.
 * The concrete subclass picks each view by its slot index.
 */
public abstract class UclfantasyBottomSheetSaveTeamPromoBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton imageRatio11;

  @NonNull
  public final com.google.android.material.button.MaterialButton imageRatio169;

  @NonNull
  public final com.google.android.material.button.MaterialButton imageRatio916;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Called by the subclass with views already cast to their types; _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected UclfantasyBottomSheetSaveTeamPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton imageRatio11, com.google.android.material.button.MaterialButton imageRatio169, com.google.android.material.button.MaterialButton imageRatio916, androidx.appcompat.widget.AppCompatImageView ivClose, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageRatio11 = imageRatio11;
    this.imageRatio169 = imageRatio169;
    this.imageRatio916 = imageRatio916;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyBottomSheetSaveTeamPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetSaveTeamPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the promo layout under root, attaching only when attachToRoot is
    // true, and returns its binding cast to this type.
    return ViewDataBinding.<UclfantasyBottomSheetSaveTeamPromoBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_save_team_promo, root, attachToRoot, component);
  }

  @NonNull
  public static UclfantasyBottomSheetSaveTeamPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetSaveTeamPromoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the returned layout is detached and has no parent layout params.
    return ViewDataBinding.<UclfantasyBottomSheetSaveTeamPromoBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_save_team_promo, null, false, component);
  }

  public static UclfantasyBottomSheetSaveTeamPromoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyBottomSheetSaveTeamPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding check the view against this layout before the
    // cast.
    return (UclfantasyBottomSheetSaveTeamPromoBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_save_team_promo);
  }
}
