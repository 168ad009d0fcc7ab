/*
 * Exposes the close icon, channel list and title of the push notification settings sheet as typed
 * fields, along with the static entry points that produce them. Overloads without a component
 * fetch the default one from DataBindingUtil and delegate. The overloads that take a component go
 * through ViewDataBinding, which looks up the layout id and returns the binding built for it. The
 * fields are assigned once, in the order close, list, title.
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
 * Holds one final reference per view with an id in the push notification settings sheet.
 */
public abstract class UclfantasyPushNotificationSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChannels;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The parameter order is ivClose, rvChannels, tvTitle, which differs from the slot order the
   * subclass fills (title 1, close 2, list 3), so arguments must follow this signature and not the
   * slots.
   */
  protected UclfantasyPushNotificationSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivClose, androidx.recyclerview.widget.RecyclerView rvChannels, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvChannels = rvChannels;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyPushNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is also added to root; the binding's root is
    // still the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyPushNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyPushNotificationSettingLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_push_notification_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UclfantasyPushNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyPushNotificationSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attaching, so the caller adds getRoot() to its own hierarchy.
    return ViewDataBinding.<UclfantasyPushNotificationSettingLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_push_notification_setting_layout, null, false, component);
  }

  public static UclfantasyPushNotificationSettingLayoutBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyPushNotificationSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type.
    return (UclfantasyPushNotificationSettingLayoutBinding)bind(component, view, R.layout.uclfantasy_push_notification_setting_layout);
  }
}
