/*
 * Binds the player_stats_other layout, a ConstraintLayout root that holds a table and a title text
 * view. inflate creates the layout, optionally adds it to a parent, and calls bind. bind finds
 * both children by ID, stats_table first and then title, and throws naming the first one missing.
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

/**
 * A view binding class for the layout file {@code player_stats_other.xml}.
 */
public final class PlayerStatsOtherBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /** The table that represents other statistics */
  @NonNull public final TableLayout statsTable;

  /** The title of other statistics */
  @NonNull public final TextView title;

  private PlayerStatsOtherBinding(
      @NonNull ConstraintLayout rootView, @NonNull TableLayout statsTable, @NonNull TextView title) {
    this.rootView = rootView;
    this.statsTable = statsTable;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatsOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerStatsOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the root is added with addView instead, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.player_stats_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerStatsOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stats_table;
      TableLayout statsTable = ViewBindings.findChildViewById(rootView, id);
      if (statsTable == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root of another type fails with
      // ClassCastException only once both children were found.
      return new PlayerStatsOtherBinding((ConstraintLayout) rootView, statsTable, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
