/*
 * Wraps one top-scorer row by inflating item_competition_stats_top_scorer or taking a view the
 * caller already has, then finding the team logo, team name, goals and scorer name views under it.
 * Both inflate overloads end in bind, so the lookups and their failure rule live in one place. The
 * constructor is private and only bind calls it, so every field is set once all lookups pass.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

import me.grantland.widget.AutofitTextView;

public final class ItemCompetitionStatsTopScorerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView competitionStatsTeamLogo;

  @NonNull
  public final AutofitTextView competitionStatsTeamName;

  @NonNull
  public final TextView competitionStatsTopScorerGoals;

  @NonNull
  public final AutofitTextView competitionStatsTopScorerName;

  /**
   * Holds the same object as rootView, taken by casting the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout itemTopScorer;

  private ItemCompetitionStatsTopScorerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView competitionStatsTeamLogo, @NonNull AutofitTextView competitionStatsTeamName,
      @NonNull TextView competitionStatsTopScorerGoals,
      @NonNull AutofitTextView competitionStatsTopScorerName,
      @NonNull LinearLayout itemTopScorer) {
    this.rootView = rootView;
    this.competitionStatsTeamLogo = competitionStatsTeamLogo;
    this.competitionStatsTeamName = competitionStatsTeamName;
    this.competitionStatsTopScorerGoals = competitionStatsTopScorerGoals;
    this.competitionStatsTopScorerName = competitionStatsTopScorerName;
    this.itemTopScorer = itemTopScorer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionStatsTopScorerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionStatsTopScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching stays false here and is done by
    // hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_competition_stats_top_scorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionStatsTopScorerBinding bind(@NonNull View rootView) {
    // On a missing child view, id still holds its resource id for the error message.
    int id;
    // Lookups run in a fixed order and the first null breaks out. For example, if the goals view
    // is absent, the logo and team name are found, id is left at
    // R.id.competition_stats_top_scorer_goals, and the scorer name is never searched.
    missingId: {
      id = R.id.competition_stats_team_logo;
      ImageView competitionStatsTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (competitionStatsTeamLogo == null) {
        break missingId;
      }

      id = R.id.competition_stats_team_name;
      AutofitTextView competitionStatsTeamName = ViewBindings.findChildViewById(rootView, id);
      if (competitionStatsTeamName == null) {
        break missingId;
      }

      id = R.id.competition_stats_top_scorer_goals;
      TextView competitionStatsTopScorerGoals = ViewBindings.findChildViewById(rootView, id);
      if (competitionStatsTopScorerGoals == null) {
        break missingId;
      }

      id = R.id.competition_stats_top_scorer_name;
      AutofitTextView competitionStatsTopScorerName = ViewBindings.findChildViewById(rootView, id);
      if (competitionStatsTopScorerName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout itemTopScorer = (LinearLayout) rootView;

      return new ItemCompetitionStatsTopScorerBinding((LinearLayout) rootView,
          competitionStatsTeamLogo, competitionStatsTeamName, competitionStatsTopScorerGoals,
          competitionStatsTopScorerName, itemTopScorer);
    }
    // getResourceName turns the int id back into its full resource name so the message names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
