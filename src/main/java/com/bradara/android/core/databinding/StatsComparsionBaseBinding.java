/*
 * Binds the stats_comparsion_base layout, whose ConstraintLayout root holds a title, a main number
 * text, a table and a StatsComparisonProgressView. Callers go through inflate or bind. bind checks
 * four child ids in turn and fails on the first one absent, naming it in the exception.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.StatsComparisonProgressView;

public final class StatsComparsionBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found with the same generic lookup as the plain views, so bind does not check its class; a
   * view of another type under this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final StatsComparisonProgressView statsAverageComparison;

  @NonNull
  public final TextView statsCompTitle;

  @NonNull
  public final TextView statsMainNumber;

  @NonNull
  public final TableLayout statsTable;

  private StatsComparsionBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatsComparisonProgressView statsAverageComparison,
      @NonNull TextView statsCompTitle, @NonNull TextView statsMainNumber,
      @NonNull TableLayout statsTable) {
    this.rootView = rootView;
    this.statsAverageComparison = statsAverageComparison;
    this.statsCompTitle = statsCompTitle;
    this.statsMainNumber = statsMainNumber;
    this.statsTable = statsTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsComparsionBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsComparsionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached here, so its layout params come from
    // parent and the return value is the new root rather than parent.
    View root = inflater.inflate(R.layout.stats_comparsion_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsComparsionBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that returned null, and the code after the block turns
    // that id into the error message.
    missingId: {
      id = R.id.stats_average_comparison;
      StatsComparisonProgressView statsAverageComparison = ViewBindings.findChildViewById(rootView, id);
      if (statsAverageComparison == null) {
        break missingId;
      }

      id = R.id.stats_comp_title;
      TextView statsCompTitle = ViewBindings.findChildViewById(rootView, id);
      if (statsCompTitle == null) {
        break missingId;
      }

      id = R.id.stats_main_number;
      TextView statsMainNumber = ViewBindings.findChildViewById(rootView, id);
      if (statsMainNumber == null) {
        break missingId;
      }

      id = R.id.stats_table;
      TableLayout statsTable = ViewBindings.findChildViewById(rootView, id);
      if (statsTable == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new StatsComparsionBaseBinding((ConstraintLayout) rootView, statsAverageComparison,
          statsCompTitle, statsMainNumber, statsTable);
    }
    // Only reached when one of the four lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
