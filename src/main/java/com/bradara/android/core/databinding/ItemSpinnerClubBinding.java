/*
 * Wraps the item_spinner_club layout, whose root is a TextView. That one view is returned by
 * getRoot and is also exposed as spinnerClubText, so bind does no child lookups.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.R;

public final class ItemSpinnerClubBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final TextView spinnerClubText;

  private ItemSpinnerClubBinding(@NonNull TextView rootView, @NonNull TextView spinnerClubText) {
    this.rootView = rootView;
    this.spinnerClubText = spinnerClubText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerClubBinding bind(@NonNull View rootView) {
    // Without a child lookup to catch it, a null root is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the club text view, so a root that is not a TextView throws
    // ClassCastException here before anything is built.
    TextView spinnerClubText = (TextView) rootView;

    return new ItemSpinnerClubBinding((TextView) rootView, spinnerClubText);
  }
}
