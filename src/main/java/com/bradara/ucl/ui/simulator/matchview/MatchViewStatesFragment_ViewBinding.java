/*
 * Looks up the fragment's views by ID in an inflated layout and assigns them to its fields, then
 * clears those fields again on unbind. All lookups happen in the constructor, and each one is
 * required, so a missing ID or a view of the wrong type throws at bind time instead of leaving a
 * field null. Two list fields gather several buttons in a fixed order. A binding can be unbound
 * once, and a second unbind call throws.
 */
package com.bradara.ucl.ui.simulator.matchview;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.ui.view.match.MatchView;
import com.bradara.ucl.R;

/**
 * Binds layout views onto the fragment's fields and clears them again on unbind.
 */
public final class MatchViewStatesFragment_ViewBinding implements Unbinder {
  /**
   * Keeps the bound fragment so unbind can clear its fields, and is set to null afterwards to mark
   * the binding as already cleared.
   */
  private MatchViewStatesFragment target;

  /**
   * Must run on the UI thread, and source is the root of the inflated layout that holds every ID
   * looked up below.
   */
  @UiThread
  public MatchViewStatesFragment_ViewBinding(MatchViewStatesFragment target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view is not an AppCompatSpinner, and the quoted text
    // names the field in that error message.
    target.matchesSelector = Utils.findRequiredViewAsType(source, R.id.matches_selector, "field 'matchesSelector'", AppCompatSpinner.class);
    target.matchViewStateSelector = Utils.findRequiredViewAsType(source, R.id.match_view_state_selector, "field 'matchViewStateSelector'", AppCompatSpinner.class);
    target.matchCardView = Utils.findRequiredViewAsType(source, R.id.card_match, "field 'matchCardView'", CardView.class);
    target.penaltySimulatorContainer = Utils.findRequiredViewAsType(source, R.id.penalty_simulator_container, "field 'penaltySimulatorContainer'", LinearLayout.class);
    target.noThemeButton = Utils.findRequiredViewAsType(source, R.id.btn_no_theme, "field 'noThemeButton'", Button.class);
    target.hospitalityThemeButton = Utils.findRequiredViewAsType(source, R.id.btn_hospitality_theme, "field 'hospitalityThemeButton'", Button.class);
    target.finalThemeButton = Utils.findRequiredViewAsType(source, R.id.btn_final_theme, "field 'finalThemeButton'", Button.class);
    target.matchView = Utils.findRequiredViewAsType(source, R.id.matchView, "field 'matchView'", MatchView.class);
    target.broadcastersSwitch = Utils.findRequiredViewAsType(source, R.id.add_broadcasters, "field 'broadcastersSwitch'", SwitchCompat.class);
    // Every lookup is required, so no element is null and the list holds seven buttons in this
    // order: home goal, away goal, home miss, away miss, reset, home red card, away red card. For
    // example, index 4 is the reset button, so reordering these lines changes what each index
    // refers to.
    target.penaltyButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btn_add_home_goal, "field 'penaltyButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_add_away_goal, "field 'penaltyButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_add_home_miss, "field 'penaltyButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_add_away_miss, "field 'penaltyButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_reset_penalty, "field 'penaltyButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_add_red_card_home, "field 'penaltyButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_add_red_card_away, "field 'penaltyButtons'", Button.class));
    // Holds two buttons, with the home goal at index 0 and the away goal at index 1.
    target.simulateGoalButtons = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.btn_simulate_goal_home, "field 'simulateGoalButtons'", Button.class), 
        Utils.findRequiredViewAsType(source, R.id.btn_simulate_goal_away, "field 'simulateGoalButtons'", Button.class));
  }

  @Override
  public void unbind() {
    MatchViewStatesFragment target = this.target;
    // Stops a second unbind, because the fields would already be null and the binding already
    // detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaches the binding before clearing the fields, so any later unbind call sees null and
    // throws.
    this.target = null;

    // Nulling each field drops the fragment's references to the views, so it no longer points at a
    // layout that has been torn down.
    target.matchesSelector = null;
    target.matchViewStateSelector = null;
    target.matchCardView = null;
    target.penaltySimulatorContainer = null;
    target.noThemeButton = null;
    target.hospitalityThemeButton = null;
    target.finalThemeButton = null;
    target.matchView = null;
    target.broadcastersSwitch = null;
    target.penaltyButtons = null;
    target.simulateGoalButtons = null;
  }
}
