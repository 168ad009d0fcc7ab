/*
 * Declares the data-binding type for the team filter's all-teams row and exposes its check icon
 * and label. The static inflate and bind methods pass this layout's id to ViewDataBinding, and the
 * data-binding library returns the concrete binding registered for that layout, which fills both
 * fields through the protected constructor. The overloads without a component argument use
 * DataBindingUtil's default component.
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
 * The all-teams row of the team filter.
 */
public abstract class UclfantasyItemNewFilterAllTeamBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCheck;

  @NonNull
  public final android.widget.TextView tvAllTeams;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected UclfantasyItemNewFilterAllTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivCheck, android.widget.TextView tvAllTeams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvAllTeams = tvAllTeams;
  }

  @NonNull
  public static UclfantasyItemNewFilterAllTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterAllTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The @Deprecated overloads that take a component do the actual inflation; the
    // default-component overloads delegate to them.
    return ViewDataBinding.<UclfantasyItemNewFilterAllTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_all_team, root, attachToRoot, component);
  }

  @NonNull
  public static UclfantasyItemNewFilterAllTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterAllTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemNewFilterAllTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_all_team, null, false, component);
  }

  public static UclfantasyItemNewFilterAllTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemNewFilterAllTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the binding is
    // resolved from the layout id passed here.
    return (UclfantasyItemNewFilterAllTeamBinding)bind(component, view, R.layout.uclfantasy_item_new_filter_all_team);
  }
}
