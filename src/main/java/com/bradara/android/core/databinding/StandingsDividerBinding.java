/*
 * Binds a layout that has no id-bearing child views. The binding only wraps the root, which
 * inflate creates from the layout and adds to parent only when asked.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.R;

import java.util.Objects;

public final class StandingsDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private StandingsDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. It is added below only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.standings_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingsDividerBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no children to look up. A null root fails
    // here with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    return new StandingsDividerBinding(rootView);
  }
}
