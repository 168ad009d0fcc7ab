/*
 * Base binding for the transfer-summary layout: it holds final references to that layout's views
 * and two included bindings, which a concrete subclass supplies through the constructor. Static
 * inflate and bind methods are the entry points, and all of them resolve the same layout resource
 * through ViewDataBinding. The overloads without a component argument first read DataBindingUtil,
 * then delegate to the deprecated overloads that pass a null component.
 */
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Abstract: instances come from inflate or bind, which return the concrete subclass matched to the
 * layout resource.
 */
public abstract class UclfantasyFragmentTransferSummaryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirmTransfer;

  @NonNull
  public final MaterialButton btnLimitless;

  @NonNull
  public final MaterialButton btnWildcard;

  @NonNull
  public final FrameLayout flAdditionalTransfer;

  @NonNull
  public final FrameLayout flBottomButton;

  @NonNull
  public final FrameLayout flFreeTransfer;

  @NonNull
  public final FrameLayout flRemainingBudget;

  /**
   * Nested binding for an included layout, not a plain view; its own views are reached through it.
   */
  @NonNull
  public final UclfantasyLayoutBannerPlayStationBinding inclSponsorBanner;

  /**
   * Also a nested binding for an included layout.
   */
  @NonNull
  public final UclfantasyLayoutToolbarBinding inclToolbar;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Only the reference is kept here; adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView rvPlayersInOut;

  @NonNull
  public final AppCompatTextView tvLabelAboutToTransfer;

  @NonNull
  public final TextView tvLabelAdditionalTransfer;

  @NonNull
  public final TextView tvLabelFreeTransfer;

  @NonNull
  public final TextView tvLabelRemainingBudget;

  @NonNull
  public final AppCompatTextView tvLabelSummary;

  @NonNull
  public final AppCompatTextView tvLabelTransDeadline;

  @NonNull
  public final AppCompatTextView tvPlayChip;

  @NonNull
  public final AppCompatTextView tvTransDeadlineDateTime;

  @NonNull
  public final TextView tvValueAdditionalTransfer;

  @NonNull
  public final TextView tvValueFreeTransfer;

  @NonNull
  public final TextView tvValueRemainingBudget;

  /**
   * Every view argument is stored as given, so the caller must pass the views found for this
   * layout in this exact parameter order.
   */
  public UclfantasyFragmentTransferSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnConfirmTransfer, MaterialButton btnLimitless,
      MaterialButton btnWildcard, FrameLayout flAdditionalTransfer, FrameLayout flBottomButton,
      FrameLayout flFreeTransfer, FrameLayout flRemainingBudget,
      UclfantasyLayoutBannerPlayStationBinding inclSponsorBanner,
      UclfantasyLayoutToolbarBinding inclToolbar, NestedScrollView nsv,
      RecyclerView rvPlayersInOut, AppCompatTextView tvLabelAboutToTransfer,
      TextView tvLabelAdditionalTransfer, TextView tvLabelFreeTransfer,
      TextView tvLabelRemainingBudget, AppCompatTextView tvLabelSummary,
      AppCompatTextView tvLabelTransDeadline, AppCompatTextView tvPlayChip,
      AppCompatTextView tvTransDeadlineDateTime, TextView tvValueAdditionalTransfer,
      TextView tvValueFreeTransfer, TextView tvValueRemainingBudget) {
    // _localFieldCount tells the superclass how many observed fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmTransfer = btnConfirmTransfer;
    this.btnLimitless = btnLimitless;
    this.btnWildcard = btnWildcard;
    this.flAdditionalTransfer = flAdditionalTransfer;
    this.flBottomButton = flBottomButton;
    this.flFreeTransfer = flFreeTransfer;
    this.flRemainingBudget = flRemainingBudget;
    this.inclSponsorBanner = inclSponsorBanner;
    this.inclToolbar = inclToolbar;
    this.nsv = nsv;
    this.rvPlayersInOut = rvPlayersInOut;
    this.tvLabelAboutToTransfer = tvLabelAboutToTransfer;
    this.tvLabelAdditionalTransfer = tvLabelAdditionalTransfer;
    this.tvLabelFreeTransfer = tvLabelFreeTransfer;
    this.tvLabelRemainingBudget = tvLabelRemainingBudget;
    this.tvLabelSummary = tvLabelSummary;
    this.tvLabelTransDeadline = tvLabelTransDeadline;
    this.tvPlayChip = tvPlayChip;
    this.tvTransDeadlineDateTime = tvTransDeadlineDateTime;
    this.tvValueAdditionalTransfer = tvValueAdditionalTransfer;
    this.tvValueFreeTransfer = tvValueFreeTransfer;
    this.tvValueRemainingBudget = tvValueRemainingBudget;
  }

  @NonNull
  public static UclfantasyFragmentTransferSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // touches DataBindingUtil so it is initialized before inflating
    DataBinderMapperImpl mapper = DataBindingUtil.a;
    // A null component means the default one is used, with no parent and no attach.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentTransferSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout params from a parent are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.uclfantasy_fragment_transfer_summary, null, false, component);
  }

  @NonNull
  public static UclfantasyFragmentTransferSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same initialization read as the one-argument overload, done before delegating.
    DataBinderMapperImpl mapper = DataBindingUtil.a;
    // root and attachToRoot pass straight through; with attachToRoot true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static UclfantasyFragmentTransferSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class is built; a layout that maps to another type would
    // fail the cast in the return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.uclfantasy_fragment_transfer_summary, root, attachToRoot, component);
  }

  public static UclfantasyFragmentTransferSummaryBinding bind(@NonNull View view) {
    // Read before binding so the mapper is ready when the view is looked up.
    DataBinderMapperImpl mapper = DataBindingUtil.a;
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static UclfantasyFragmentTransferSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view to this layout's binding and casts the result; the view must
    // come from this layout.
    return (UclfantasyFragmentTransferSummaryBinding)bind(component, view, R.layout.uclfantasy_fragment_transfer_summary);
  }
}
