/*
 * Binds the fragment_match_view_states layout: a ScrollView holding a switch, twelve buttons, two
 * spinners, a container layout and an included card. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up all seventeen child ids in a fixed order and builds the
 * object only when every one is found. The included card is not stored as a raw view: its root is
 * passed to CardMatchBinding.bind, and the resulting nested binding becomes the cardMatch field,
 * so the card's inner views are reached through that object. The first missing id ends the search
 * with a NullPointerException naming it.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.databinding.CardMatchBinding;
import com.bradara.ucl.R;

public final class FragmentMatchViewStatesBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The generic lookup in bind casts to SwitchCompat, so a view of an unrelated class under this
   * id makes bind throw ClassCastException; the same holds for each typed field below.
   */
  @NonNull
  public final SwitchCompat addBroadcasters;

  @NonNull
  public final Button btnAddAwayGoal;

  @NonNull
  public final Button btnAddAwayMiss;

  @NonNull
  public final Button btnAddHomeGoal;

  @NonNull
  public final Button btnAddHomeMiss;

  @NonNull
  public final Button btnAddRedCardAway;

  @NonNull
  public final Button btnAddRedCardHome;

  @NonNull
  public final Button btnFinalTheme;

  @NonNull
  public final Button btnHospitalityTheme;

  @NonNull
  public final Button btnNoTheme;

  @NonNull
  public final Button btnResetPenalty;

  @NonNull
  public final Button btnSimulateGoalAway;

  @NonNull
  public final Button btnSimulateGoalHome;

  /**
   * Holds the nested binding for the included card rather than a View; the card's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final CardMatchBinding cardMatch;

  @NonNull
  public final AppCompatSpinner matchViewStateSelector;

  @NonNull
  public final AppCompatSpinner matchesSelector;

  @NonNull
  public final LinearLayout penaltySimulatorContainer;

  /**
   * Private, so bind is the only caller, and it calls this only once all seventeen lookups are
   * non-null and the card has been bound.
   */
  private FragmentMatchViewStatesBinding(@NonNull ScrollView rootView,
      @NonNull SwitchCompat addBroadcasters, @NonNull Button btnAddAwayGoal,
      @NonNull Button btnAddAwayMiss, @NonNull Button btnAddHomeGoal,
      @NonNull Button btnAddHomeMiss, @NonNull Button btnAddRedCardAway,
      @NonNull Button btnAddRedCardHome, @NonNull Button btnFinalTheme,
      @NonNull Button btnHospitalityTheme, @NonNull Button btnNoTheme,
      @NonNull Button btnResetPenalty, @NonNull Button btnSimulateGoalAway,
      @NonNull Button btnSimulateGoalHome, @NonNull CardMatchBinding cardMatch,
      @NonNull AppCompatSpinner matchViewStateSelector, @NonNull AppCompatSpinner matchesSelector,
      @NonNull LinearLayout penaltySimulatorContainer) {
    this.rootView = rootView;
    this.addBroadcasters = addBroadcasters;
    this.btnAddAwayGoal = btnAddAwayGoal;
    this.btnAddAwayMiss = btnAddAwayMiss;
    this.btnAddHomeGoal = btnAddHomeGoal;
    this.btnAddHomeMiss = btnAddHomeMiss;
    this.btnAddRedCardAway = btnAddRedCardAway;
    this.btnAddRedCardHome = btnAddRedCardHome;
    this.btnFinalTheme = btnFinalTheme;
    this.btnHospitalityTheme = btnHospitalityTheme;
    this.btnNoTheme = btnNoTheme;
    this.btnResetPenalty = btnResetPenalty;
    this.btnSimulateGoalAway = btnSimulateGoalAway;
    this.btnSimulateGoalHome = btnSimulateGoalHome;
    this.cardMatch = cardMatch;
    this.matchViewStateSelector = matchViewStateSelector;
    this.matchesSelector = matchesSelector;
    this.penaltySimulatorContainer = penaltySimulatorContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, then binds.
   */
  @NonNull
  public static FragmentMatchViewStatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchViewStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the ScrollView root itself; attaching,
    // if requested, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_match_view_states, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchViewStatesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labelled block: a failed check breaks out with id holding the id just tried. For example, if
    // btn_no_theme is missing, the nine lookups before it succeed, id becomes R.id.btn_no_theme,
    // the check breaks, and the seven ids after it are never tried.
    missingId: {
      // id is set before each lookup so that a failure reports this id and not the one before it.
      id = R.id.add_broadcasters;
      SwitchCompat addBroadcasters = ViewBindings.findChildViewById(rootView, id);
      if (addBroadcasters == null) {
        break missingId;
      }

      id = R.id.btn_add_away_goal;
      Button btnAddAwayGoal = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAwayGoal == null) {
        break missingId;
      }

      id = R.id.btn_add_away_miss;
      Button btnAddAwayMiss = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAwayMiss == null) {
        break missingId;
      }

      id = R.id.btn_add_home_goal;
      Button btnAddHomeGoal = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHomeGoal == null) {
        break missingId;
      }

      id = R.id.btn_add_home_miss;
      Button btnAddHomeMiss = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHomeMiss == null) {
        break missingId;
      }

      id = R.id.btn_add_red_card_away;
      Button btnAddRedCardAway = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRedCardAway == null) {
        break missingId;
      }

      id = R.id.btn_add_red_card_home;
      Button btnAddRedCardHome = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRedCardHome == null) {
        break missingId;
      }

      id = R.id.btn_final_theme;
      Button btnFinalTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalTheme == null) {
        break missingId;
      }

      id = R.id.btn_hospitality_theme;
      Button btnHospitalityTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnHospitalityTheme == null) {
        break missingId;
      }

      id = R.id.btn_no_theme;
      Button btnNoTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnNoTheme == null) {
        break missingId;
      }

      id = R.id.btn_reset_penalty;
      Button btnResetPenalty = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPenalty == null) {
        break missingId;
      }

      id = R.id.btn_simulate_goal_away;
      Button btnSimulateGoalAway = ViewBindings.findChildViewById(rootView, id);
      if (btnSimulateGoalAway == null) {
        break missingId;
      }

      id = R.id.btn_simulate_goal_home;
      Button btnSimulateGoalHome = ViewBindings.findChildViewById(rootView, id);
      if (btnSimulateGoalHome == null) {
        break missingId;
      }

      id = R.id.card_match;
      // Looked up as a plain View because it is the root of an included layout; it is turned into
      // a typed binding two lines below.
      View cardMatch = ViewBindings.findChildViewById(rootView, id);
      if (cardMatch == null) {
        break missingId;
      }
      // Only the card's root is checked here; its inner views are left to CardMatchBinding.bind,
      // and the binding it returns is what gets stored.
      CardMatchBinding binding_cardMatch = CardMatchBinding.bind(cardMatch);

      id = R.id.match_view_state_selector;
      AppCompatSpinner matchViewStateSelector = ViewBindings.findChildViewById(rootView, id);
      if (matchViewStateSelector == null) {
        break missingId;
      }

      id = R.id.matches_selector;
      AppCompatSpinner matchesSelector = ViewBindings.findChildViewById(rootView, id);
      if (matchesSelector == null) {
        break missingId;
      }

      id = R.id.penalty_simulator_container;
      LinearLayout penaltySimulatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (penaltySimulatorContainer == null) {
        break missingId;
      }

      // Passes binding_cardMatch, not the raw card view; the cast throws ClassCastException if the
      // root passed to bind is not a ScrollView.
      return new FragmentMatchViewStatesBinding((ScrollView) rootView, addBroadcasters,
          btnAddAwayGoal, btnAddAwayMiss, btnAddHomeGoal, btnAddHomeMiss, btnAddRedCardAway,
          btnAddRedCardHome, btnFinalTheme, btnHospitalityTheme, btnNoTheme, btnResetPenalty,
          btnSimulateGoalAway, btnSimulateGoalHome, binding_cardMatch, matchViewStateSelector,
          matchesSelector, penaltySimulatorContainer);
    }
    // Reports the missing view by its full resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
