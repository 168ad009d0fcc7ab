// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_fixtures_layout.xml: the
// layout's root, which is the list the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Wraps a layout whose root view is itself the RecyclerView, so no child lookup is needed. bind
 * null-checks and casts the root, and both rootView and rvMatches end up pointing at that same
 * view.
 */
public final class UclfantasyItemFixturesLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMatches;

  private UclfantasyItemFixturesLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvMatches) {
    this.rootView = rootView;
    this.rvMatches = rvMatches;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemFixturesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemFixturesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; adding to parent is a separate step that needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.uclfantasy_item_fixtures_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemFixturesLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java, which would leave the holder with
    // null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rvMatches = (RecyclerView) rootView;

    return new UclfantasyItemFixturesLayoutBinding((RecyclerView) rootView, rvMatches);
  }
}
