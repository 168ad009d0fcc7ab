/*
 * Binds the matches-played card, whose root is a CardView, to fields for the column chart and its
 * title, three title and value pairs of goal sections, a goals title and the matches-played view.
 * Unlike the parent-bound layouts, inflate here builds a view that is not attached: it inflates
 * the layout without attaching it, optionally adds it to the parent, then passes the inflated view
 * to bind. bind casts the root to CardView and requires ten child ids, throwing with the name of
 * the first one that is absent.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.card.matchesplayed.section.chart.ColumnChartView;
import com.bradara.android.core.ui.card.matchesplayed.section.matchesplayed.MatchesPlayedView;

public final class CardMatchesPlayedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind takes it from the root itself, so rootView and cardView always refer
   * to one view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView columnChartTitle;

  @NonNull
  public final ColumnChartView columnChartView;

  @NonNull
  public final TextView goalsFirstSectionTitle;

  @NonNull
  public final TextView goalsFirstSectionValue;

  @NonNull
  public final TextView goalsSecondSectionTitle;

  @NonNull
  public final TextView goalsSecondSectionValue;

  @NonNull
  public final TextView goalsThirdSectionTitle;

  @NonNull
  public final TextView goalsThirdSectionValue;

  @NonNull
  public final TextView matchesPlayedGoalsTitle;

  @NonNull
  public final MatchesPlayedView matchesPlayedView;

  private CardMatchesPlayedBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView columnChartTitle, @NonNull ColumnChartView columnChartView,
      @NonNull TextView goalsFirstSectionTitle, @NonNull TextView goalsFirstSectionValue,
      @NonNull TextView goalsSecondSectionTitle, @NonNull TextView goalsSecondSectionValue,
      @NonNull TextView goalsThirdSectionTitle, @NonNull TextView goalsThirdSectionValue,
      @NonNull TextView matchesPlayedGoalsTitle, @NonNull MatchesPlayedView matchesPlayedView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.columnChartTitle = columnChartTitle;
    this.columnChartView = columnChartView;
    this.goalsFirstSectionTitle = goalsFirstSectionTitle;
    this.goalsFirstSectionValue = goalsFirstSectionValue;
    this.goalsSecondSectionTitle = goalsSecondSectionTitle;
    this.goalsSecondSectionValue = goalsSecondSectionValue;
    this.goalsThirdSectionTitle = goalsThirdSectionTitle;
    this.goalsThirdSectionValue = goalsThirdSectionValue;
    this.matchesPlayedGoalsTitle = matchesPlayedGoalsTitle;
    this.matchesPlayedView = matchesPlayedView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMatchesPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a card with no parent; the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMatchesPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params from
    // parent when it is non-null, without adding the view, so the attach decision is left to the
    // next step.
    View root = inflater.inflate(R.layout.card_matches_played, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated CardView, not the parent, so the lookups cover only the card's
    // own children.
    return bind(root);
  }

  @NonNull
  public static CardMatchesPlayedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws a ClassCastException if the root is not a CardView, before any id lookup,
      // so in that case no missing-view message is produced.
      CardView cardView = (CardView) rootView;

      id = R.id.column_chart_title;
      TextView columnChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnChartTitle == null) {
        break missingId;
      }

      id = R.id.column_chart_view;
      ColumnChartView columnChartView = ViewBindings.findChildViewById(rootView, id);
      if (columnChartView == null) {
        break missingId;
      }

      id = R.id.goals_first_section_title;
      TextView goalsFirstSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalsFirstSectionTitle == null) {
        break missingId;
      }

      id = R.id.goals_first_section_value;
      TextView goalsFirstSectionValue = ViewBindings.findChildViewById(rootView, id);
      if (goalsFirstSectionValue == null) {
        break missingId;
      }

      id = R.id.goals_second_section_title;
      TextView goalsSecondSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalsSecondSectionTitle == null) {
        break missingId;
      }

      id = R.id.goals_second_section_value;
      TextView goalsSecondSectionValue = ViewBindings.findChildViewById(rootView, id);
      if (goalsSecondSectionValue == null) {
        break missingId;
      }

      id = R.id.goals_third_section_title;
      TextView goalsThirdSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalsThirdSectionTitle == null) {
        break missingId;
      }

      id = R.id.goals_third_section_value;
      TextView goalsThirdSectionValue = ViewBindings.findChildViewById(rootView, id);
      if (goalsThirdSectionValue == null) {
        break missingId;
      }

      id = R.id.matches_played_goals_title;
      TextView matchesPlayedGoalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchesPlayedGoalsTitle == null) {
        break missingId;
      }

      // This id is camelCase while the others use underscores; the layout must keep exactly
      // R.id.matchesPlayedView, or this reference no longer compiles.
      id = R.id.matchesPlayedView;
      MatchesPlayedView matchesPlayedView = ViewBindings.findChildViewById(rootView, id);
      if (matchesPlayedView == null) {
        break missingId;
      }

      // The root is cast a second time here and passed as both rootView and cardView, which are
      // the same object.
      return new CardMatchesPlayedBinding((CardView) rootView, cardView, columnChartTitle,
          columnChartView, goalsFirstSectionTitle, goalsFirstSectionValue,
          goalsSecondSectionTitle, goalsSecondSectionValue, goalsThirdSectionTitle,
          goalsThirdSectionValue, matchesPlayedGoalsTitle, matchesPlayedView);
    }
    // Example: if goals_second_section_value is missing but the rest are present, four lookups
    // succeed first, and the message names goals_second_section_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
