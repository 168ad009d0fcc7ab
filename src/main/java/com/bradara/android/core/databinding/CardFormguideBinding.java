/*
 * Binds card_formguide: a CardView root holding fourteen views, namely a home and an away set of
 * arrow, logo, name and row, a background container, two expanded TableLayouts, two LinearLayouts
 * of matches and a title. inflate builds the tree, adds it to a parent only when attachToParent is
 * set, and passes the root to bind. bind looks up every child by id and returns them in one
 * object. The first child that is not found ends the lookup with a NullPointerException naming it.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;

/**
 * Holds the views of card_formguide that the code uses.
 */
public final class CardFormguideBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The four away-side fields, arrow, logo, name and row, match the four home-side ones below with
   * the same view types.
   */
  @NonNull
  public final ImageView awayTeamArrow;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final AppCompatTextView awayTeamName;

  @NonNull
  public final TableRow awayTeamRow;

  /**
   * A ConstraintLayout, unlike the root, which is the CardView kept in rootView.
   */
  @NonNull
  public final ConstraintLayout backgroundContainer;

  /**
   * The expanded sections of both sides are TableLayouts, while the match lists further down are
   * LinearLayouts.
   */
  @NonNull
  public final TableLayout formguideAwayExpanded;

  @NonNull
  public final TableLayout formguideHomeExpanded;

  @NonNull
  public final LinearLayout formguideMatchesAway;

  @NonNull
  public final LinearLayout formguideMatchesHome;

  @NonNull
  public final ImageView homeTeamArrow;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final AppCompatTextView homeTeamName;

  @NonNull
  public final TableRow homeTeamRow;

  @NonNull
  public final TextView title;

  /**
   * Public, so callers can pass views in directly; nothing here checks that they come from this
   * layout.
   */
  public CardFormguideBinding(@NonNull CardView rootView, @NonNull ImageView awayTeamArrow, @NonNull ImageView awayTeamLogo, @NonNull AppCompatTextView awayTeamName, @NonNull TableRow awayTeamRow, @NonNull ConstraintLayout backgroundContainer, @NonNull TableLayout formguideAwayExpanded, @NonNull TableLayout formguideHomeExpanded, @NonNull LinearLayout formguideMatchesAway, @NonNull LinearLayout formguideMatchesHome, @NonNull ImageView homeTeamArrow, @NonNull ImageView homeTeamLogo, @NonNull AppCompatTextView homeTeamName, @NonNull TableRow homeTeamRow, @NonNull TextView title) {
    this.rootView = rootView;
    this.awayTeamArrow = awayTeamArrow;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.awayTeamRow = awayTeamRow;
    this.backgroundContainer = backgroundContainer;
    this.formguideAwayExpanded = formguideAwayExpanded;
    this.formguideHomeExpanded = formguideHomeExpanded;
    this.formguideMatchesAway = formguideMatchesAway;
    this.formguideMatchesHome = formguideMatchesHome;
    this.homeTeamArrow = homeTeamArrow;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.homeTeamRow = homeTeamRow;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFormguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFormguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the parent's layout params apply without the view being added twice;
    // the view is added once, below, when attachToParent is set.
    View root = inflater.inflate(R.layout.card_formguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFormguideBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in this order, and id keeps the last one tried, so the message
    // names the first missing view in this order. If away_team_logo and title were both absent,
    // only away_team_logo would be reported.
    missingId: {
      id = R.id.away_team_arrow;
      ImageView awayTeamArrow = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamArrow == null) {
        break missingId;
      }

      id = R.id.away_team_logo;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      AppCompatTextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.away_team_row;
      TableRow awayTeamRow = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamRow == null) {
        break missingId;
      }

      id = R.id.background_container;
      ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.formguide_away_expanded;
      TableLayout formguideAwayExpanded = ViewBindings.findChildViewById(rootView, id);
      if (formguideAwayExpanded == null) {
        break missingId;
      }

      id = R.id.formguide_home_expanded;
      TableLayout formguideHomeExpanded = ViewBindings.findChildViewById(rootView, id);
      if (formguideHomeExpanded == null) {
        break missingId;
      }

      id = R.id.formguide_matches_away;
      LinearLayout formguideMatchesAway = ViewBindings.findChildViewById(rootView, id);
      if (formguideMatchesAway == null) {
        break missingId;
      }

      id = R.id.formguide_matches_home;
      LinearLayout formguideMatchesHome = ViewBindings.findChildViewById(rootView, id);
      if (formguideMatchesHome == null) {
        break missingId;
      }

      id = R.id.home_team_arrow;
      ImageView homeTeamArrow = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamArrow == null) {
        break missingId;
      }

      id = R.id.home_team_logo;
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      AppCompatTextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.home_team_row;
      TableRow homeTeamRow = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamRow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a CardView, or this cast throws a ClassCastException; all the
      // other views are passed on as they were found.
      return new CardFormguideBinding((CardView) rootView, awayTeamArrow, awayTeamLogo, awayTeamName, awayTeamRow, backgroundContainer, formguideAwayExpanded, formguideHomeExpanded, formguideMatchesAway, formguideMatchesHome, homeTeamArrow, homeTeamLogo, homeTeamName, homeTeamRow, title);
    }
    // The numeric id is turned into its resource name so the message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
