/*
 * Declares the typed handle for one action button layout, whose only field btnAction is a
 * MaterialButton. Inflate overloads pass the layout id to ViewDataBinding.inflateInternal and bind
 * overloads pass it to ViewDataBinding.bind, with DataBindingUtil.getDefaultComponent() filled in
 * where no component is given; the library then builds the concrete subclass, which in the Impl
 * takes the button from slot 0, the layout root.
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
 * One action button of the player profile sheet.
 */
public abstract class UclfantasyItemPlayerProfileBtnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton btnAction;

  /**
   * _localFieldCount is forwarded unchanged; the Impl passes 0.
   */
  protected UclfantasyItemPlayerProfileBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton btnAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
  }

  /**
   * attachToRoot true adds the button to root at once; false leaves it detached, using root only
   * for layout params.
   */
  @NonNull
  public static UclfantasyItemPlayerProfileBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerProfileBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemPlayerProfileBtnLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_profile_btn_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UclfantasyItemPlayerProfileBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemPlayerProfileBtnLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the button's layout_ attributes are not applied.
    return ViewDataBinding.<UclfantasyItemPlayerProfileBtnLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_player_profile_btn_layout, null, false, component);
  }

  public static UclfantasyItemPlayerProfileBtnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemPlayerProfileBtnLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout and casts it to this type.
    return (UclfantasyItemPlayerProfileBtnLayoutBinding)bind(component, view, R.layout.uclfantasy_item_player_profile_btn_layout);
  }
}
