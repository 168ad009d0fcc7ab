/*
 * Wraps the checked filter option layout, whose root is a single AppCompatCheckedTextView. inflate
 * builds it, and bind casts the root, so rootView and filterOptionTitle always refer to the same
 * view.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.R;

public final class ItemCheckedFilterOptionBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckedTextView rootView;

  @NonNull
  public final AppCompatCheckedTextView filterOptionTitle;

  private ItemCheckedFilterOptionBinding(@NonNull AppCompatCheckedTextView rootView,
      @NonNull AppCompatCheckedTextView filterOptionTitle) {
    this.rootView = rootView;
    this.filterOptionTitle = filterOptionTitle;
  }

  @Override
  @NonNull
  public AppCompatCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckedFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckedFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the cast in bind applies to the checked text view itself, not
    // to parent.
    View root = inflater.inflate(R.layout.item_checked_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckedFilterOptionBinding bind(@NonNull View rootView) {
    // Checked first so a null root fails with a NullPointerException naming rootView instead of
    // slipping through the cast, since casting null succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatCheckedTextView filterOptionTitle = (AppCompatCheckedTextView) rootView;

    return new ItemCheckedFilterOptionBinding((AppCompatCheckedTextView) rootView, filterOptionTitle);
  }
}
