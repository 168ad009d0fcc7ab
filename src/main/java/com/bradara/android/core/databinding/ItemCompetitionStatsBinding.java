/*
 * Binds the competition stats item, two label-and-value text pairs for goals so far and matches
 * played, into an existing parent. inflate attaches the layout to parent and then binds parent, so
 * the binding's root is the caller's ViewGroup. bind looks up four required TextViews in a fixed
 * order and throws a NullPointerException naming the first absent ID.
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

public final class ItemCompetitionStatsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView competitionStatsGoalsSoFarText;

  @NonNull
  public final TextView competitionStatsGoalsSoFarValue;

  @NonNull
  public final TextView competitionStatsMatchesPlayedText;

  @NonNull
  public final TextView competitionStatsMatchesPlayedValue;

  private ItemCompetitionStatsBinding(@NonNull View rootView,
      @NonNull TextView competitionStatsGoalsSoFarText,
      @NonNull TextView competitionStatsGoalsSoFarValue,
      @NonNull TextView competitionStatsMatchesPlayedText,
      @NonNull TextView competitionStatsMatchesPlayedValue) {
    this.rootView = rootView;
    this.competitionStatsGoalsSoFarText = competitionStatsGoalsSoFarText;
    this.competitionStatsGoalsSoFarValue = competitionStatsGoalsSoFarValue;
    this.competitionStatsMatchesPlayedText = competitionStatsMatchesPlayedText;
    this.competitionStatsMatchesPlayedValue = competitionStatsMatchesPlayedValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionStatsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the parent becomes the binding's root; null fails here with the argument's
    // name rather than later inside inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_competition_stats, parent);
    // Binding parent rather than the inflated content means the lookups in bind search under
    // parent.
    return bind(parent);
  }

  @NonNull
  public static ItemCompetitionStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if the two goals views exist but
    // R.id.competition_stats_matches_played_text does not, id holds that ID at the break, and the
    // matches-played value is never searched.
    missingId: {
      id = R.id.competition_stats_goals_so_far_text;
      TextView competitionStatsGoalsSoFarText = ViewBindings.findChildViewById(rootView, id);
      if (competitionStatsGoalsSoFarText == null) {
        break missingId;
      }

      id = R.id.competition_stats_goals_so_far_value;
      TextView competitionStatsGoalsSoFarValue = ViewBindings.findChildViewById(rootView, id);
      if (competitionStatsGoalsSoFarValue == null) {
        break missingId;
      }

      id = R.id.competition_stats_matches_played_text;
      TextView competitionStatsMatchesPlayedText = ViewBindings.findChildViewById(rootView, id);
      if (competitionStatsMatchesPlayedText == null) {
        break missingId;
      }

      id = R.id.competition_stats_matches_played_value;
      TextView competitionStatsMatchesPlayedValue = ViewBindings.findChildViewById(rootView, id);
      if (competitionStatsMatchesPlayedValue == null) {
        break missingId;
      }

      return new ItemCompetitionStatsBinding(rootView, competitionStatsGoalsSoFarText,
          competitionStatsGoalsSoFarValue, competitionStatsMatchesPlayedText,
          competitionStatsMatchesPlayedValue);
    }
    // Reached only through a break, so id always holds an ID that was assigned and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
