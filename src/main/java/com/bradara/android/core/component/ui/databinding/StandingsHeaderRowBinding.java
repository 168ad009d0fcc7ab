/*
 * Binds the fourteen views of the standings_header_row layout to final fields: eight column label
 * text views, a live label view with a spacing view, and four guidelines. inflate attaches the
 * layout's views to a caller's parent and passes that parent to bind, so getRoot returns the
 * parent. bind looks up every child by ID in a fixed order and creates the binding only when all
 * fourteen are found. The first absent ID stops the search and is reported in a
 * NullPointerException. No field is reassigned after the private constructor runs.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.LiveLabelView;
import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class StandingsHeaderRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView columnDrawLabel;

  @NonNull
  public final TextView columnGoalDifferenceLabel;

  @NonNull
  public final TextView columnGoalsAgainstLabel;

  @NonNull
  public final TextView columnGoalsForLabel;

  @NonNull
  public final TextView columnLostLabel;

  @NonNull
  public final TextView columnPlayedLabel;

  @NonNull
  public final TextView columnPointsLabel;

  @NonNull
  public final TextView columnWonLabel;

  @NonNull
  public final Guideline endGuideline;

  /**
   * The LiveLabelView type is enforced by the cast in bind, so another class under live_indicator
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LiveLabelView liveIndicator;

  /**
   * Declared as a plain View, so only its presence under the ID is checked, not its class.
   */
  @NonNull
  public final View liveIndicatorSpacing;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private and reached only from bind after all fourteen lookups succeed, so every field is
   * non-null. The parameter order must match the constructor call at the end of bind.
   */
  private StandingsHeaderRowBinding(@NonNull View rootView, @NonNull Guideline bottomGuideline,
      @NonNull TextView columnDrawLabel, @NonNull TextView columnGoalDifferenceLabel,
      @NonNull TextView columnGoalsAgainstLabel, @NonNull TextView columnGoalsForLabel,
      @NonNull TextView columnLostLabel, @NonNull TextView columnPlayedLabel,
      @NonNull TextView columnPointsLabel, @NonNull TextView columnWonLabel,
      @NonNull Guideline endGuideline, @NonNull LiveLabelView liveIndicator,
      @NonNull View liveIndicatorSpacing, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.columnDrawLabel = columnDrawLabel;
    this.columnGoalDifferenceLabel = columnGoalDifferenceLabel;
    this.columnGoalsAgainstLabel = columnGoalsAgainstLabel;
    this.columnGoalsForLabel = columnGoalsForLabel;
    this.columnLostLabel = columnLostLabel;
    this.columnPlayedLabel = columnPlayedLabel;
    this.columnPointsLabel = columnPointsLabel;
    this.columnWonLabel = columnWonLabel;
    this.endGuideline = endGuideline;
    this.liveIndicator = liveIndicator;
    this.liveIndicatorSpacing = liveIndicatorSpacing;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches within rootView for each child. rootView is kept as the root as given, whether it
   * came from inflate or from another caller.
   */
  @NonNull
  public static StandingsHeaderRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported.
    int id;
    // A successful pass returns from inside the block. Any break skips the constructor and falls
    // through to the error.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The column labels are looked up in alphabetical order of their field names. If
      // columnDrawLabel and columnWonLabel were both missing, the error would name
      // column_draw_label.
      id = R.id.column_draw_label;
      TextView columnDrawLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnDrawLabel == null) {
        break missingId;
      }

      id = R.id.column_goal_difference_label;
      TextView columnGoalDifferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnGoalDifferenceLabel == null) {
        break missingId;
      }

      id = R.id.column_goals_against_label;
      TextView columnGoalsAgainstLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnGoalsAgainstLabel == null) {
        break missingId;
      }

      id = R.id.column_goals_for_label;
      TextView columnGoalsForLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnGoalsForLabel == null) {
        break missingId;
      }

      id = R.id.column_lost_label;
      TextView columnLostLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnLostLabel == null) {
        break missingId;
      }

      id = R.id.column_played_label;
      TextView columnPlayedLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnPlayedLabel == null) {
        break missingId;
      }

      id = R.id.column_points_label;
      TextView columnPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnPointsLabel == null) {
        break missingId;
      }

      id = R.id.column_won_label;
      TextView columnWonLabel = ViewBindings.findChildViewById(rootView, id);
      if (columnWonLabel == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The live indicator and its spacing view are as mandatory as the labels; a layout without
      // either of them makes bind throw.
      id = R.id.live_indicator;
      LiveLabelView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.live_indicator_spacing;
      View liveIndicatorSpacing = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorSpacing == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new StandingsHeaderRowBinding(rootView, bottomGuideline, columnDrawLabel,
          columnGoalDifferenceLabel, columnGoalsAgainstLabel, columnGoalsForLabel, columnLostLabel,
          columnPlayedLabel, columnPointsLabel, columnWonLabel, endGuideline, liveIndicator,
          liveIndicatorSpacing, startGuideline, topGuideline);
    }
    // getResourceName resolves the integer ID left in id into its full resource name. If only the
    // last lookup failed, the message names an ID ending in top_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StandingsHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before inflation, because the views are attached to parent and
    // then bound from it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.standings_header_row, parent);
    return bind(parent);
  }
}
