/*
 * Wraps the item_spinner_rounds layout, exposing its LinearLayout root, an ImageView and two
 * TextViews. The inflate overloads build the tree and hand it to bind, which looks up the three
 * children by id and builds the binding only when all are present. The first missing id is named
 * in a NullPointerException, and a root of another type fails the final cast.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class ItemSpinnerRoundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView spinnerTextView;

  @NonNull
  public final TextView spinnerTextViewSecond;

  private ItemSpinnerRoundsBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView spinnerTextView, @NonNull TextView spinnerTextViewSecond) {
    this.rootView = rootView;
    this.image = image;
    this.spinnerTextView = spinnerTextView;
    this.spinnerTextViewSecond = spinnerTextViewSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerRoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerRoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching follows below and only
    // when requested, with a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner_rounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerRoundsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error can name the missing view.
    int id;
    missingId: {
      // Looked up first, so a layout missing every child reports this id.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.spinner_text_view;
      TextView spinnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTextView == null) {
        break missingId;
      }

      id = R.id.spinner_text_view_second;
      TextView spinnerTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTextViewSecond == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a LinearLayout still
      // throws ClassCastException here.
      return new ItemSpinnerRoundsBinding((LinearLayout) rootView, image, spinnerTextView,
          spinnerTextViewSecond);
    }
    // The resource name replaces the numeric id in the message, so it tells which of the three
    // children the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
