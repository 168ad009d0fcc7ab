/*
 * Declares the abstract data-binding type for the channel switch row layout, holding its two views
 * with ids. Every static inflate and bind method forwards to ViewDataBinding with this layout's
 * resource and a binding component, and returns the result typed as this class. The forms without
 * a component supply DataBindingUtil's default component. Subclasses such as
 * UclfantasyItemChannelSwitchBindingImpl hand the views in through the protected constructor.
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
 * One notification channel row: its name and its on/off switch.
 */
public abstract class UclfantasyItemChannelSwitchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchChannel;

  @NonNull
  public final android.widget.TextView tvChannelName;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observed fields; the
   * subclass shown passes 0.
   */
  protected UclfantasyItemChannelSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.SwitchCompat switchChannel, android.widget.TextView tvChannelName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchChannel = switchChannel;
    this.tvChannelName = tvChannelName;
  }

  @NonNull
  public static UclfantasyItemChannelSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemChannelSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates uclfantasy_item_channel_switch with the given parent and attach flag and binds it
    // with the given component.
    return ViewDataBinding.<UclfantasyItemChannelSwitchBinding>inflateInternal(inflater, R.layout.uclfantasy_item_channel_switch, root, attachToRoot, component);
  }

  @NonNull
  public static UclfantasyItemChannelSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemChannelSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above but with no parent and no attach, so the root is returned
    // detached.
    return ViewDataBinding.<UclfantasyItemChannelSwitchBinding>inflateInternal(inflater, R.layout.uclfantasy_item_channel_switch, null, false, component);
  }

  public static UclfantasyItemChannelSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemChannelSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind receives this layout's id, so the view is bound as this
    // layout; its result is cast to this class.
    return (UclfantasyItemChannelSwitchBinding)bind(component, view, R.layout.uclfantasy_item_channel_switch);
  }
}
