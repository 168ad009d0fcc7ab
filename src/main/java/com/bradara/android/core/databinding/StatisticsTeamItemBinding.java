/*
 * Binds one statistics team row whose root is a RelativeLayout holding a divider, an image, an
 * auto-fitting name and a value text. inflate creates the row detached, optionally adds it to
 * parent, and passes the new root to bind. bind looks up the four children by id in order and
 * casts the root to RelativeLayout. A missing child raises a NullPointerException with its
 * resource name, and a root of another type raises a ClassCastException.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

import me.grantland.widget.AutofitTextView;

public final class StatisticsTeamItemBinding implements ViewBinding {
  /**
   * The row itself. getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View statsTeamDivider;

  @NonNull
  public final ImageView statsTeamImage;

  @NonNull
  public final AutofitTextView statsTeamName;

  @NonNull
  public final TextView statsTeamValue;

  private StatisticsTeamItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View statsTeamDivider, @NonNull ImageView statsTeamImage,
      @NonNull AutofitTextView statsTeamName, @NonNull TextView statsTeamValue) {
    this.rootView = rootView;
    this.statsTeamDivider = statsTeamDivider;
    this.statsTeamImage = statsTeamImage;
    this.statsTeamName = statsTeamName;
    this.statsTeamValue = statsTeamValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the row gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params for
    // parent without adding the row. The row is added only through addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.statistics_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsTeamItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The first of four lookups. They run in this order, and the first gap is the one reported.
      id = R.id.stats_team_divider;
      View statsTeamDivider = ViewBindings.findChildViewById(rootView, id);
      if (statsTeamDivider == null) {
        break missingId;
      }

      id = R.id.stats_team_image;
      ImageView statsTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (statsTeamImage == null) {
        break missingId;
      }

      id = R.id.stats_team_name;
      // Assigning to an AutofitTextView variable inserts a cast, so a plain TextView at
      // stats_team_name fails with ClassCastException.
      AutofitTextView statsTeamName = ViewBindings.findChildViewById(rootView, id);
      if (statsTeamName == null) {
        break missingId;
      }

      id = R.id.stats_team_value;
      TextView statsTeamValue = ViewBindings.findChildViewById(rootView, id);
      if (statsTeamValue == null) {
        break missingId;
      }

      // The cast comes last, so a row missing stats_team_value fails with NullPointerException
      // even if its root is also not a RelativeLayout.
      return new StatisticsTeamItemBinding((RelativeLayout) rootView, statsTeamDivider,
          statsTeamImage, statsTeamName, statsTeamValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
