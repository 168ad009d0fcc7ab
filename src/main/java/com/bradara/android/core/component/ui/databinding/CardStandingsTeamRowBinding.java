/*
 * Holds references to the seventeen child views of one card_standings_team_row layout: four
 * Guidelines, eleven TextViews, one ImageView and one plain View. inflate attaches the layout to a
 * caller's parent and then calls bind on that parent. bind looks up each view by ID in the order
 * written and builds the binding only after all seventeen are found. If any lookup returns null,
 * the first such ID is turned into its resource name and thrown as a NullPointerException, so a
 * caller never receives a partly filled binding. The public fields are final and set once in the
 * private constructor.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class CardStandingsTeamRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuidelineContent;

  @NonNull
  public final TextView drawValue;

  @NonNull
  public final Guideline endGuidelineContent;

  @NonNull
  public final TextView goalDifferenceValue;

  @NonNull
  public final TextView goalsAgainstValue;

  @NonNull
  public final TextView goalsForValue;

  @NonNull
  public final TextView looseValue;

  @NonNull
  public final TextView nowPlaying;

  @NonNull
  public final TextView playedValue;

  @NonNull
  public final TextView pointsValue;

  /**
   * Typed as plain View, so a view of any class with this ID passes the lookup, while the other
   * fields require their declared type or a subclass.
   */
  @NonNull
  public final View qualifiedIndicator;

  @NonNull
  public final TextView rank;

  @NonNull
  public final Guideline startGuidelineContent;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final Guideline topGuidelineContent;

  @NonNull
  public final TextView winValue;

  /**
   * Argument order must match the call at the end of bind; eleven arguments share the TextView
   * type, so swapping two of them still compiles but binds the wrong views.
   */
  private CardStandingsTeamRowBinding(@NonNull View rootView,
      @NonNull Guideline bottomGuidelineContent, @NonNull TextView drawValue,
      @NonNull Guideline endGuidelineContent, @NonNull TextView goalDifferenceValue,
      @NonNull TextView goalsAgainstValue, @NonNull TextView goalsForValue,
      @NonNull TextView looseValue, @NonNull TextView nowPlaying, @NonNull TextView playedValue,
      @NonNull TextView pointsValue, @NonNull View qualifiedIndicator, @NonNull TextView rank,
      @NonNull Guideline startGuidelineContent, @NonNull ImageView teamLogo,
      @NonNull TextView teamName, @NonNull Guideline topGuidelineContent,
      @NonNull TextView winValue) {
    this.rootView = rootView;
    this.bottomGuidelineContent = bottomGuidelineContent;
    this.drawValue = drawValue;
    this.endGuidelineContent = endGuidelineContent;
    this.goalDifferenceValue = goalDifferenceValue;
    this.goalsAgainstValue = goalsAgainstValue;
    this.goalsForValue = goalsForValue;
    this.looseValue = looseValue;
    this.nowPlaying = nowPlaying;
    this.playedValue = playedValue;
    this.pointsValue = pointsValue;
    this.qualifiedIndicator = qualifiedIndicator;
    this.rank = rank;
    this.startGuidelineContent = startGuidelineContent;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
    this.topGuidelineContent = topGuidelineContent;
    this.winValue = winValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStandingsTeamRowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the error.
    int id;
    // Lookups follow the ID names alphabetically, and the first null wins: if both rank and
    // win_value are absent, the error names only rank because rank is checked earlier.
    missingId: {
      id = R.id.bottom_guideline_content;
      Guideline bottomGuidelineContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuidelineContent == null) {
        break missingId;
      }

      id = R.id.draw_value;
      // A view with this ID that is not a TextView fails here with a ClassCastException rather
      // than the missing-view error.
      TextView drawValue = ViewBindings.findChildViewById(rootView, id);
      if (drawValue == null) {
        break missingId;
      }

      id = R.id.end_guideline_content;
      Guideline endGuidelineContent = ViewBindings.findChildViewById(rootView, id);
      if (endGuidelineContent == null) {
        break missingId;
      }

      id = R.id.goal_difference_value;
      TextView goalDifferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (goalDifferenceValue == null) {
        break missingId;
      }

      id = R.id.goals_against_value;
      TextView goalsAgainstValue = ViewBindings.findChildViewById(rootView, id);
      if (goalsAgainstValue == null) {
        break missingId;
      }

      id = R.id.goals_for_value;
      TextView goalsForValue = ViewBindings.findChildViewById(rootView, id);
      if (goalsForValue == null) {
        break missingId;
      }

      id = R.id.loose_value;
      TextView looseValue = ViewBindings.findChildViewById(rootView, id);
      if (looseValue == null) {
        break missingId;
      }

      id = R.id.now_playing;
      TextView nowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (nowPlaying == null) {
        break missingId;
      }

      id = R.id.played_value;
      TextView playedValue = ViewBindings.findChildViewById(rootView, id);
      if (playedValue == null) {
        break missingId;
      }

      id = R.id.points_value;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      id = R.id.qualified_indicator;
      View qualifiedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedIndicator == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.start_guideline_content;
      Guideline startGuidelineContent = ViewBindings.findChildViewById(rootView, id);
      if (startGuidelineContent == null) {
        break missingId;
      }

      id = R.id.team_logo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.top_guideline_content;
      Guideline topGuidelineContent = ViewBindings.findChildViewById(rootView, id);
      if (topGuidelineContent == null) {
        break missingId;
      }

      id = R.id.win_value;
      TextView winValue = ViewBindings.findChildViewById(rootView, id);
      if (winValue == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views, which is what lets every field be
      // marked NonNull.
      return new CardStandingsTeamRowBinding(rootView, bottomGuidelineContent, drawValue,
          endGuidelineContent, goalDifferenceValue, goalsAgainstValue, goalsForValue, looseValue,
          nowPlaying, playedValue, pointsValue, qualifiedIndicator, rank, startGuidelineContent,
          teamLogo, teamName, topGuidelineContent, winValue);
    }
    // id still holds the ID whose lookup failed; e.g. without a team_logo view the message names
    // that resource in package:id/team_logo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardStandingsTeamRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the layout is attached to parent, and parent becomes the root that
    // bind searches and getRoot returns.
    Objects.requireNonNull(parent, "parent");
    // Adds another row each time it is called on the same parent; bind then searches all of the
    // parent's children and may return views from an earlier row.
    inflater.inflate(R.layout.card_standings_team_row, parent);
    return CardStandingsTeamRowBinding.bind(parent);
  }
}
