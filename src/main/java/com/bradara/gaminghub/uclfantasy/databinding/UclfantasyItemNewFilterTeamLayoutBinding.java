/*
 * Declares the typed handle for the team filter row: three public view fields (a check image, a
 * logo image and a name text) plus static factories that inflate that layout or bind a view
 * already inflated from it. All four inflate overloads end in ViewDataBinding.inflateInternal with
 * the layout id, and both bind overloads end in ViewDataBinding.bind, so the library picks the
 * concrete subclass from the layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), and those without a parent never attach the row.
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
 * One club row of the team filter.
 */
public abstract class UclfantasyItemNewFilterTeamLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCheck;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTeamLogo;

  @NonNull
  public final android.widget.TextView tvTeamName;

  /**
   * Subclasses hand in the views they found in the inflated tree; _localFieldCount goes to
   * ViewDataBinding unchanged, and the Impl passes 0 because it observes nothing.
   */
  protected UclfantasyItemNewFilterTeamLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivCheck, androidx.appcompat.widget.AppCompatImageView ivTeamLogo, android.widget.TextView tvTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.ivTeamLogo = ivTeamLogo;
    this.tvTeamName = tvTeamName;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is left detached.
   */
  @NonNull
  public static UclfantasyItemNewFilterTeamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterTeamLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemNewFilterTeamLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_team_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UclfantasyItemNewFilterTeamLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemNewFilterTeamLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemNewFilterTeamLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_new_filter_team_layout, null, false, component);
  }

  public static UclfantasyItemNewFilterTeamLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemNewFilterTeamLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (UclfantasyItemNewFilterTeamLayoutBinding)bind(component, view, R.layout.uclfantasy_item_new_filter_team_layout);
  }
}
