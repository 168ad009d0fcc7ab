/*
 * Wraps the card_fixture_grouped CardView, giving typed access to home and away team images, a
 * date text, a year text and a divider between them. The inflate overloads inflate the layout and
 * hand the root to bind. bind resolves the five children in order and returns a populated binding
 * only if all are present. Otherwise it throws a NullPointerException that names the first missing
 * resource ID.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class CardFixtureGroupedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView fixtureAwayTeam;

  @NonNull
  public final TextView fixtureDate;

  /**
   * Declared as a plain View, so the layout may use any view class for the divider.
   */
  @NonNull
  public final View fixtureDateYearDivider;

  @NonNull
  public final ImageView fixtureHomeTeam;

  @NonNull
  public final TextView fixtureYear;

  private CardFixtureGroupedBinding(@NonNull CardView rootView, @NonNull ImageView fixtureAwayTeam,
      @NonNull TextView fixtureDate, @NonNull View fixtureDateYearDivider,
      @NonNull ImageView fixtureHomeTeam, @NonNull TextView fixtureYear) {
    this.rootView = rootView;
    this.fixtureAwayTeam = fixtureAwayTeam;
    this.fixtureDate = fixtureDate;
    this.fixtureDateYearDivider = fixtureDateYearDivider;
    this.fixtureHomeTeam = fixtureHomeTeam;
    this.fixtureYear = fixtureYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFixtureGroupedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML get no container to turn them into
    // layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFixtureGroupedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_fixture_grouped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFixtureGroupedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, so with both fixture_date and
    // fixture_year missing only fixture_date is reported.
    missingId: {
      id = R.id.fixture_away_team;
      ImageView fixtureAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (fixtureAwayTeam == null) {
        break missingId;
      }

      id = R.id.fixture_date;
      TextView fixtureDate = ViewBindings.findChildViewById(rootView, id);
      if (fixtureDate == null) {
        break missingId;
      }

      id = R.id.fixture_date_year_divider;
      View fixtureDateYearDivider = ViewBindings.findChildViewById(rootView, id);
      if (fixtureDateYearDivider == null) {
        break missingId;
      }

      id = R.id.fixture_home_team;
      ImageView fixtureHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (fixtureHomeTeam == null) {
        break missingId;
      }

      id = R.id.fixture_year;
      TextView fixtureYear = ViewBindings.findChildViewById(rootView, id);
      if (fixtureYear == null) {
        break missingId;
      }

      // The root's type is not checked by ID; a layout whose top element is not a CardView fails
      // here with ClassCastException.
      return new CardFixtureGroupedBinding((CardView) rootView, fixtureAwayTeam, fixtureDate,
          fixtureDateYearDivider, fixtureHomeTeam, fixtureYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
