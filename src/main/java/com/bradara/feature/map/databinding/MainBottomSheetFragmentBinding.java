/*
 * Turns the main_bottom_sheet_fragment layout into one object with a typed field for each view.
 * Both inflate overloads end in bind. bind looks up six child views in a fixed order, stops at the
 * first one that is absent and throws naming it, or else passes them all to the private
 * constructor. The fields are final and set once, so a binding keeps pointing at the views it was
 * built from, and inflating again yields a new binding with new views.
 */
package com.bradara.feature.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uel.R;

/**
 * Binds main_bottom_sheet_fragment: the handle, city title, search field with its cancel text, and the sponsor line.
 */
public final class MainBottomSheetFragmentBinding implements ViewBinding {
  /**
   * This is the root of the layout; bind casts the given view to LinearLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View rectangle;

  @NonNull
  public final AppCompatTextView cityName;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView cancelSearch;

  @NonNull
  public final AppCompatTextView tvSponsor;

  @NonNull
  public final ImageView ivSponsor;

  private MainBottomSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull View rectangle, @NonNull AppCompatTextView cityName, @NonNull SearchView searchView, @NonNull AppCompatTextView cancelSearch, @NonNull AppCompatTextView tvSponsor, @NonNull ImageView ivSponsor) {
    this.rootView = rootView;
    this.rectangle = rectangle;
    this.cityName = cityName;
    this.searchView = searchView;
    this.cancelSearch = cancelSearch;
    this.tvSponsor = tvSponsor;
    this.ivSponsor = ivSponsor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it, and attaching is left
    // to the next step; a call with attachToParent true and a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // Every failed lookup breaks out of this block with id still set to the view not found, so
    // only the first missing view in the order below is reported; when both city_name and
    // tv_sponsor are absent, the message names city_name.
    missingId: {
      id = R.id.rectangle;
      View rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      id = R.id.city_name;
      AppCompatTextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.cancel_search;
      AppCompatTextView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.tv_sponsor;
      AppCompatTextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.iv_sponsor;
      ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor == null) {
        break missingId;
      }

      return new MainBottomSheetFragmentBinding((LinearLayout) rootView, rectangle, cityName, searchView, cancelSearch, tvSponsor, ivSponsor);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
