/*
 * Binds the average-goals competition stats item into an existing parent. inflate adds the
 * layout's views to parent and binds the parent itself, so getRoot returns the caller's ViewGroup
 * rather than a new view. bind requires a progress bar and two text views, found in a fixed order,
 * and throws naming the first missing ID.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.AverageGoalsProgressBar;

public final class ItemCompetitionStatsAvGoalBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, which after inflate is the
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AverageGoalsProgressBar competitionStatsAvGoalsProgressBar;

  @NonNull
  public final TextView competitionStatsAvGoalsText;

  @NonNull
  public final TextView competitionStatsAvGoalsValue;

  private ItemCompetitionStatsAvGoalBinding(@NonNull View rootView,
      @NonNull AverageGoalsProgressBar competitionStatsAvGoalsProgressBar,
      @NonNull TextView competitionStatsAvGoalsText,
      @NonNull TextView competitionStatsAvGoalsValue) {
    this.rootView = rootView;
    this.competitionStatsAvGoalsProgressBar = competitionStatsAvGoalsProgressBar;
    this.competitionStatsAvGoalsText = competitionStatsAvGoalsText;
    this.competitionStatsAvGoalsValue = competitionStatsAvGoalsValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionStatsAvGoalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it becomes the binding's root; a null parent fails here with the
    // argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind searches for the
    // children under parent; the returned view is ignored.
    inflater.inflate(R.layout.item_competition_stats_av_goal, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemCompetitionStatsAvGoalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.competition_stats_av_goals_progress_bar;
      AverageGoalsProgressBar competitionStatsAvGoalsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (competitionStatsAvGoalsProgressBar == null) {
        break missingId;
      }

      id = R.id.competition_stats_av_goals_text;
      TextView competitionStatsAvGoalsText = ViewBindings.findChildViewById(rootView, id);
      if (competitionStatsAvGoalsText == null) {
        break missingId;
      }

      id = R.id.competition_stats_av_goals_value;
      TextView competitionStatsAvGoalsValue = ViewBindings.findChildViewById(rootView, id);
      if (competitionStatsAvGoalsValue == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type can serve as the root as long as the three IDs
      // are found under it.
      return new ItemCompetitionStatsAvGoalBinding(rootView, competitionStatsAvGoalsProgressBar,
          competitionStatsAvGoalsText, competitionStatsAvGoalsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
