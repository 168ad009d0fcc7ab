/*
 * Declares the data-binding holder for the upcoming graph item: a card, an ImageView and a
 * TextView, fixed at construction, plus static factories. inflate creates the views through
 * inflateInternal with this layout's id, and bind wraps an existing view. In both cases the
 * library creates the concrete subclass. The overloads without a component argument pass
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
 * Holds one final reference per view with an id in the upcoming match day graph item layout.
 * The concrete subclass picks each view by its slot index.
 */
public abstract class UclfantasyItemGraphUpcomingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardPositionRoot;

  @NonNull
  public final android.widget.ImageView imgATeamUrl;

  @NonNull
  public final android.widget.TextView txtMd;

  /**
   * The subclass shown passes 0 as _localFieldCount because it observes no fields.
   */
  protected UclfantasyItemGraphUpcomingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView cardPositionRoot, android.widget.ImageView imgATeamUrl, android.widget.TextView txtMd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPositionRoot = cardPositionRoot;
    this.imgATeamUrl = imgATeamUrl;
    this.txtMd = txtMd;
  }

  @NonNull
  public static UclfantasyItemGraphUpcomingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemGraphUpcomingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UclfantasyItemGraphUpcomingLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_graph_upcoming_layout, root, attachToRoot, component);
  }

  @NonNull
  public static UclfantasyItemGraphUpcomingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UclfantasyItemGraphUpcomingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached.
    return ViewDataBinding.<UclfantasyItemGraphUpcomingLayoutBinding>inflateInternal(inflater, R.layout.uclfantasy_item_graph_upcoming_layout, null, false, component);
  }

  public static UclfantasyItemGraphUpcomingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UclfantasyItemGraphUpcomingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building the class registered for this layout id.
    return (UclfantasyItemGraphUpcomingLayoutBinding)bind(component, view, R.layout.uclfantasy_item_graph_upcoming_layout);
  }
}
