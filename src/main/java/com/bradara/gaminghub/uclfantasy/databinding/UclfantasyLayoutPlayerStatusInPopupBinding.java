/*
 * Declares the data-binding class for R.layout.uclfantasy_layout_player_status_in_popup, with the
 * image and text views as final fields. The class is abstract: instances come from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which create the concrete subclass for
 * this layout. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take one.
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
 * The player's availability (icon and text) in the player profile sheet.
 */
public abstract class UclfantasyLayoutPlayerStatusInPopupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPlayerStatus;

  @NonNull
  public final android.widget.TextView tvPlayerStatus;

  /**
   * Protected, so only a subclass creates instances. The local field count is passed unchanged to
   * ViewDataBinding.
   */
  protected UclfantasyLayoutPlayerStatusInPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivPlayerStatus,
      android.widget.TextView tvPlayerStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayerStatus = ivPlayerStatus;
    this.tvPlayerStatus = tvPlayerStatus;
  }

  /**
   * Same as the four-argument form, using the default binding component.
   */
  @NonNull
  public static UclfantasyLayoutPlayerStatusInPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout through inflateInternal; root and attachToRoot are handled by the
   * data-binding inflation rather than by a manual addView.
   */
  @Deprecated
  @NonNull
  public static UclfantasyLayoutPlayerStatusInPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutPlayerStatusInPopupBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_player_status_in_popup, root, attachToRoot, component);
  }

  /**
   * Inflates detached, using the default component.
   */
  @NonNull
  public static UclfantasyLayoutPlayerStatusInPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyLayoutPlayerStatusInPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyLayoutPlayerStatusInPopupBinding>inflateInternal(inflater, R.layout.uclfantasy_layout_player_status_in_popup, null, false, component);
  }

  public static UclfantasyLayoutPlayerStatusInPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyLayoutPlayerStatusInPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so ViewDataBinding can bind the view as this layout, then casts the
    // result to this type.
    return (UclfantasyLayoutPlayerStatusInPopupBinding)bind(component, view, R.layout.uclfantasy_layout_player_status_in_popup);
  }
}
