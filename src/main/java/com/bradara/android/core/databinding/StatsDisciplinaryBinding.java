/*
 * Binds the stats_disciplinary layout: a ConstraintLayout root with a title, a table, and two
 * parallel groups, one for red cards and one for yellow, each made of a container, an average
 * legend text, a StatsComparisonProgressView and a value text. inflate builds the tree and passes
 * it to bind; bind can also take a root the caller already holds. bind runs ten lookups in a fixed
 * order and builds the instance only if all of them find a view, so every public field is non-null
 * once an instance exists.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.StatsComparisonProgressView;

public final class StatsDisciplinaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for the red-card group; the legend, progress and value views for red cards are
   * looked up directly under the root, so they are held as separate fields rather than reached
   * through this layout.
   */
  @NonNull
  public final LinearLayout clubStatsDisciRedCardLayout;

  @NonNull
  public final TextView clubStatsDisciTitle;

  @NonNull
  public final LinearLayout clubStatsDisciYellowCardLayout;

  @NonNull
  public final TextView statsDisciRedCardAverageLegend;

  /**
   * Looked up through the generic findChildViewById like the text views, so its class is checked
   * only by the implicit cast when bind assigns it.
   */
  @NonNull
  public final StatsComparisonProgressView statsDisciRedCardProgress;

  @NonNull
  public final TextView statsDisciRedCardValue;

  @NonNull
  public final TextView statsDisciYellowCardAverageLegend;

  @NonNull
  public final StatsComparisonProgressView statsDisciYellowCardProgress;

  @NonNull
  public final TextView statsDisciYellowCardValue;

  /**
   * Uses the same id name, stats_table, as the base comparison layout; each bind searches only
   * under its own root, so the shared id does not mix the two tables.
   */
  @NonNull
  public final TableLayout statsTable;

  /**
   * Private, so instances come only from bind, after all ten views have been found.
   */
  private StatsDisciplinaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clubStatsDisciRedCardLayout, @NonNull TextView clubStatsDisciTitle,
      @NonNull LinearLayout clubStatsDisciYellowCardLayout,
      @NonNull TextView statsDisciRedCardAverageLegend,
      @NonNull StatsComparisonProgressView statsDisciRedCardProgress,
      @NonNull TextView statsDisciRedCardValue,
      @NonNull TextView statsDisciYellowCardAverageLegend,
      @NonNull StatsComparisonProgressView statsDisciYellowCardProgress,
      @NonNull TextView statsDisciYellowCardValue, @NonNull TableLayout statsTable) {
    this.rootView = rootView;
    this.clubStatsDisciRedCardLayout = clubStatsDisciRedCardLayout;
    this.clubStatsDisciTitle = clubStatsDisciTitle;
    this.clubStatsDisciYellowCardLayout = clubStatsDisciYellowCardLayout;
    this.statsDisciRedCardAverageLegend = statsDisciRedCardAverageLegend;
    this.statsDisciRedCardProgress = statsDisciRedCardProgress;
    this.statsDisciRedCardValue = statsDisciRedCardValue;
    this.statsDisciYellowCardAverageLegend = statsDisciYellowCardAverageLegend;
    this.statsDisciYellowCardProgress = statsDisciYellowCardProgress;
    this.statsDisciYellowCardValue = statsDisciYellowCardValue;
    this.statsTable = statsTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsDisciplinaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsDisciplinaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so layout params come from parent and the call
    // returns the new root; attaching only happens below when asked.
    View root = inflater.inflate(R.layout.stats_disciplinary, parent, false);
    // A true flag with a null parent throws here, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the ConstraintLayout top view of this layout, and every one of the ten
   * ids to be present under it.
   */
  @NonNull
  public static StatsDisciplinaryBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id still set to the failed lookup. For example,
    // if only the yellow-card progress view is missing, the first seven lookups succeed, the
    // eighth sets id to stats_disci_yellow_card_progress and breaks, and the table is never looked
    // up.
    missingId: {
      id = R.id.club_stats_disci_red_card_layout;
      LinearLayout clubStatsDisciRedCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubStatsDisciRedCardLayout == null) {
        break missingId;
      }

      id = R.id.club_stats_disci_title;
      TextView clubStatsDisciTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubStatsDisciTitle == null) {
        break missingId;
      }

      id = R.id.club_stats_disci_yellow_card_layout;
      LinearLayout clubStatsDisciYellowCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (clubStatsDisciYellowCardLayout == null) {
        break missingId;
      }

      id = R.id.stats_disci_red_card_average_legend;
      TextView statsDisciRedCardAverageLegend = ViewBindings.findChildViewById(rootView, id);
      if (statsDisciRedCardAverageLegend == null) {
        break missingId;
      }

      id = R.id.stats_disci_red_card_progress;
      StatsComparisonProgressView statsDisciRedCardProgress = ViewBindings.findChildViewById(rootView, id);
      if (statsDisciRedCardProgress == null) {
        break missingId;
      }

      id = R.id.stats_disci_red_card_value;
      TextView statsDisciRedCardValue = ViewBindings.findChildViewById(rootView, id);
      if (statsDisciRedCardValue == null) {
        break missingId;
      }

      id = R.id.stats_disci_yellow_card_average_legend;
      TextView statsDisciYellowCardAverageLegend = ViewBindings.findChildViewById(rootView, id);
      if (statsDisciYellowCardAverageLegend == null) {
        break missingId;
      }

      id = R.id.stats_disci_yellow_card_progress;
      StatsComparisonProgressView statsDisciYellowCardProgress = ViewBindings.findChildViewById(rootView, id);
      if (statsDisciYellowCardProgress == null) {
        break missingId;
      }

      id = R.id.stats_disci_yellow_card_value;
      TextView statsDisciYellowCardValue = ViewBindings.findChildViewById(rootView, id);
      if (statsDisciYellowCardValue == null) {
        break missingId;
      }

      id = R.id.stats_table;
      TableLayout statsTable = ViewBindings.findChildViewById(rootView, id);
      if (statsTable == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every child was found, so a
      // wrong root type shows up as ClassCastException rather than the missing-id error.
      return new StatsDisciplinaryBinding((ConstraintLayout) rootView,
          clubStatsDisciRedCardLayout, clubStatsDisciTitle, clubStatsDisciYellowCardLayout,
          statsDisciRedCardAverageLegend, statsDisciRedCardProgress, statsDisciRedCardValue,
          statsDisciYellowCardAverageLegend, statsDisciYellowCardProgress, statsDisciYellowCardValue,
          statsTable);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the missing
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
