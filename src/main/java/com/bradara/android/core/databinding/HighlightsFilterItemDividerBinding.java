/*
 * Wraps the highlights filter divider layout, which exposes no child views: inflate builds it, and
 * bind only checks the root for null and stores it.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.R;

public final class HighlightsFilterItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HighlightsFilterItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightsFilterItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HighlightsFilterItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens separately when requested.
    View root = inflater.inflate(R.layout.highlights_filter_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightsFilterItemDividerBinding bind(@NonNull View rootView) {
    // Explicit null check, since there are no child lookups that would otherwise fail; the message
    // names the argument rather than a view ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HighlightsFilterItemDividerBinding(rootView);
  }
}
