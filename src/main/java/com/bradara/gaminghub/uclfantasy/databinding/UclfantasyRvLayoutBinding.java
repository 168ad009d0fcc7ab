// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_rv_layout.xml: the
// layout's root and the views with an id that the code uses.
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
 * Wraps a layout whose root is itself the RecyclerView, so there are no children to look up.
 */
public final class UclfantasyRvLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final RecyclerView rv;

  private UclfantasyRvLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyRvLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the RecyclerView itself;
    // attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.uclfantasy_rv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyRvLayoutBinding bind(@NonNull View rootView) {
    // Checks for null explicitly because no child lookup runs that would fail on a null root; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another type throws ClassCastException.
    RecyclerView rv = (RecyclerView) rootView;
    return new UclfantasyRvLayoutBinding((RecyclerView) rootView, rv);
  }
}
