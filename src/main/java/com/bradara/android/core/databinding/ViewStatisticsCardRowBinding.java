/*
 * Binds a layout whose only view is a StatisticsCardInnerRowView, so the root and the row field
 * are the same object. inflate creates it detached and optionally adds it to the parent. bind
 * casts the root without searching for children.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.bradara.android.core.R;
import com.bradara.android.core.ui.card.statistics.view.StatisticsCardInnerRowView;

/**
 * Holds the views of view_statistics_card_row that the code uses.
 */
public final class ViewStatisticsCardRowBinding implements ViewBinding {
  @NonNull
  private final StatisticsCardInnerRowView rootView;

  @NonNull
  public final StatisticsCardInnerRowView row;

  public ViewStatisticsCardRowBinding(@NonNull StatisticsCardInnerRowView rootView, @NonNull StatisticsCardInnerRowView row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public StatisticsCardInnerRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatisticsCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatisticsCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_statistics_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatisticsCardRowBinding bind(@NonNull View rootView) {
    // A null root is refused with a NullPointerException naming the parameter; with no id lookup,
    // there is no missing-view error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both casts act on one view, and a root of another type throws ClassCastException.
    return new ViewStatisticsCardRowBinding((StatisticsCardInnerRowView) rootView, (StatisticsCardInnerRowView) rootView);
  }
}
