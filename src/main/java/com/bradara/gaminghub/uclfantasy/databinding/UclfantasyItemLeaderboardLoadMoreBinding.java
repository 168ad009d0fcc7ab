// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_leaderboard_load_more.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Wraps a layout that is a single TextView, so rootView and tvLoadMore are the same view. The
 * inflate overloads inflate the view and hand it to bind. bind null-checks and casts the root,
 * with no child search.
 */
public final class UclfantasyItemLeaderboardLoadMoreBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvLoadMore;

  private UclfantasyItemLeaderboardLoadMoreBinding(@NonNull TextView rootView, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemLeaderboardLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemLeaderboardLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; adding to parent follows and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.uclfantasy_item_leaderboard_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemLeaderboardLoadMoreBinding bind(@NonNull View rootView) {
    // Explicit check, because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException here.
    TextView tvLoadMore = (TextView) rootView;
    return new UclfantasyItemLeaderboardLoadMoreBinding((TextView) rootView, tvLoadMore);
  }
}
