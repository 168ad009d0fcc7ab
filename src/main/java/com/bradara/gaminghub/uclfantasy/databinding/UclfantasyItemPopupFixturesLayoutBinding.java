// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_popup_fixtures_layout.xml: the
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
 * The layout's root is itself the list, so rootView and rvMatchesPopup hold the same RecyclerView.
 */
public final class UclfantasyItemPopupFixturesLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMatchesPopup;

  private UclfantasyItemPopupFixturesLayoutBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvMatchesPopup) {
    this.rootView = rootView;
    this.rvMatchesPopup = rvMatchesPopup;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemPopupFixturesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller attaches the list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemPopupFixturesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the RecyclerView as the returned root; when attaching, the parent
    // receives it through addView.
    View root = inflater.inflate(R.layout.uclfantasy_item_popup_fixtures_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemPopupFixturesLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this null check is the only guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast, not a search: it throws ClassCastException if the root is not a RecyclerView, and
    // never returns a child list.
    RecyclerView rvMatchesPopup = (RecyclerView) rootView;

    return new UclfantasyItemPopupFixturesLayoutBinding((RecyclerView) rootView, rvMatchesPopup);
  }
}
