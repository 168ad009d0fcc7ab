/*
 * Gives the team filter sheet its data binding entry points: each inflate overload and bind loads
 * or wraps layout uclfantasy_bottom_sheet_new_filter_team through ViewDataBinding and returns this
 * type. The overloads without a component forward DataBindingUtil's default component to the ones
 * that take one. The three view fields are set once, through the protected constructor, by a
 * concrete subclass.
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
 * Holds one final reference per view with an id in the team filter bottom sheet.
 */
public abstract class UclfantasyBottomSheetNewFilterTeamBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvTeams;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Only a subclass calls this, passing views already cast; _localFieldCount goes to
   * ViewDataBinding as the count of observed fields.
   */
  protected UclfantasyBottomSheetNewFilterTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivClose, androidx.recyclerview.widget.RecyclerView rvTeams, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvTeams = rvTeams;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static UclfantasyBottomSheetNewFilterTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetNewFilterTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the team filter layout, attaching it to root only when attachToRoot
    // is true, and returns its binding cast to this type.
    return ViewDataBinding.<UclfantasyBottomSheetNewFilterTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_new_filter_team, root, attachToRoot, component);
  }

  @NonNull
  public static UclfantasyBottomSheetNewFilterTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyBottomSheetNewFilterTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the view is left detached with no parent layout params.
    return ViewDataBinding.<UclfantasyBottomSheetNewFilterTeamBinding>inflateInternal(inflater, R.layout.uclfantasy_bottom_sheet_new_filter_team, null, false, component);
  }

  public static UclfantasyBottomSheetNewFilterTeamBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyBottomSheetNewFilterTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets ViewDataBinding match the view to this layout before the result is cast.
    return (UclfantasyBottomSheetNewFilterTeamBinding)bind(component, view, R.layout.uclfantasy_bottom_sheet_new_filter_team);
  }
}
