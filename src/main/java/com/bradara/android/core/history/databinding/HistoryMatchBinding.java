/*
 * Wraps the layout of one historical match card: the teams' logos and names, the score and the
 * match facts, plus an embedded inner-border layout. bind looks up eleven views one after another
 * and stops at the first missing one, then binds the inner border through its own binding class.
 * The finished binding holds every view in a public final field, so the code filling the card can
 * set text and images directly.
 */
package com.bradara.android.core.history.databinding;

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
import com.bradara.android.core.history.R;

/**
 * Holds the views of R.layout.history_match that the code uses.
 */
public final class HistoryMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyMatchTitle;

  @NonNull
  public final ImageView historyMatchHomeTeamLogo;

  @NonNull
  public final TextView historyMatchHomeTeamName;

  @NonNull
  public final TextView historyMatchScore;

  @NonNull
  public final TextView historyMatchPenalties;

  @NonNull
  public final ImageView historyMatchAwayTeamLogo;

  @NonNull
  public final TextView historyMatchAwayTeamName;

  @NonNull
  public final TextView historyMatchReasonOfWin;

  @NonNull
  public final TextView historyMatchAttendanceStadium;

  @NonNull
  public final TextView historyMatchAttendees;

  @NonNull
  public final TextView historyMatchHighlights;

  /**
   * Holds a binding, not a view: the inner-border layout is wrapped, so its outline view is
   * reachable as historyMatchInnerBorder.outline.
   */
  @NonNull
  public final HistoryMatchInnerBorderBinding historyMatchInnerBorder;

  /**
   * The arguments follow the same order as the fields; bind passes them that way, so a caller
   * building one by hand must match it.
   */
  public HistoryMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView historyMatchTitle, @NonNull ImageView historyMatchHomeTeamLogo, @NonNull TextView historyMatchHomeTeamName, @NonNull TextView historyMatchScore, @NonNull TextView historyMatchPenalties, @NonNull ImageView historyMatchAwayTeamLogo, @NonNull TextView historyMatchAwayTeamName, @NonNull TextView historyMatchReasonOfWin, @NonNull TextView historyMatchAttendanceStadium, @NonNull TextView historyMatchAttendees, @NonNull TextView historyMatchHighlights, @NonNull HistoryMatchInnerBorderBinding historyMatchInnerBorder) {
    this.rootView = rootView;
    this.historyMatchTitle = historyMatchTitle;
    this.historyMatchHomeTeamLogo = historyMatchHomeTeamLogo;
    this.historyMatchHomeTeamName = historyMatchHomeTeamName;
    this.historyMatchScore = historyMatchScore;
    this.historyMatchPenalties = historyMatchPenalties;
    this.historyMatchAwayTeamLogo = historyMatchAwayTeamLogo;
    this.historyMatchAwayTeamName = historyMatchAwayTeamName;
    this.historyMatchReasonOfWin = historyMatchReasonOfWin;
    this.historyMatchAttendanceStadium = historyMatchAttendanceStadium;
    this.historyMatchAttendees = historyMatchAttendees;
    this.historyMatchHighlights = historyMatchHighlights;
    this.historyMatchInnerBorder = historyMatchInnerBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflated card as the return value instead of parent; with a parent, the card
    // still gets layout params made by the parent before addView attaches it.
    View root = inflater.inflate(R.layout.history_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryMatchBinding bind(@NonNull View rootView) {
    // Zero only satisfies definite assignment; every lookup sets id first, so the error message
    // below always names the lookup that failed.
    int id = 0;
    missingId: {
      // Lookups run in the order the views are declared. For example, if the score view is
      // missing, the title and both home views were found, and the exception names
      // history_match_score.
      id = R.id.history_match_title;
      TextView historyMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyMatchTitle == null) {
        break missingId;
      }
      id = R.id.history_match_home_team_logo;
      ImageView historyMatchHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (historyMatchHomeTeamLogo == null) {
        break missingId;
      }
      id = R.id.history_match_home_team_name;
      TextView historyMatchHomeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (historyMatchHomeTeamName == null) {
        break missingId;
      }
      id = R.id.history_match_score;
      TextView historyMatchScore = ViewBindings.findChildViewById(rootView, id);
      if (historyMatchScore == null) {
        break missingId;
      }
      id = R.id.history_match_penalties;
      TextView historyMatchPenalties = ViewBindings.findChildViewById(rootView, id);
      if (historyMatchPenalties == null) {
        break missingId;
      }
      id = R.id.history_match_away_team_logo;
      ImageView historyMatchAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (historyMatchAwayTeamLogo == null) {
        break missingId;
      }
      id = R.id.history_match_away_team_name;
      TextView historyMatchAwayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (historyMatchAwayTeamName == null) {
        break missingId;
      }
      id = R.id.history_match_reason_of_win;
      TextView historyMatchReasonOfWin = ViewBindings.findChildViewById(rootView, id);
      if (historyMatchReasonOfWin == null) {
        break missingId;
      }
      id = R.id.history_match_attendance_stadium;
      TextView historyMatchAttendanceStadium = ViewBindings.findChildViewById(rootView, id);
      if (historyMatchAttendanceStadium == null) {
        break missingId;
      }
      id = R.id.history_match_attendees;
      TextView historyMatchAttendees = ViewBindings.findChildViewById(rootView, id);
      if (historyMatchAttendees == null) {
        break missingId;
      }
      id = R.id.history_match_highlights;
      TextView historyMatchHighlights = ViewBindings.findChildViewById(rootView, id);
      if (historyMatchHighlights == null) {
        break missingId;
      }
      id = R.id.history_match_inner_border;
      // Fetched as a plain View because it is the root of the inner-border layout, which its own
      // binding then checks and casts.
      View historyMatchInnerBorder = ViewBindings.findChildViewById(rootView, id);
      if (historyMatchInnerBorder == null) {
        break missingId;
      }
      // Runs after all eleven outer lookups; if the inner-border layout lacks its outline, this
      // nested bind throws naming outline rather than any id of this layout.
      HistoryMatchInnerBorderBinding binding_historyMatchInnerBorder = HistoryMatchInnerBorderBinding.bind(historyMatchInnerBorder);

      // The root is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException after all lookups succeed.
      return new HistoryMatchBinding((LinearLayout) rootView, historyMatchTitle, historyMatchHomeTeamLogo, historyMatchHomeTeamName, historyMatchScore, historyMatchPenalties, historyMatchAwayTeamLogo, historyMatchAwayTeamName, historyMatchReasonOfWin, historyMatchAttendanceStadium, historyMatchAttendees, historyMatchHighlights, binding_historyMatchInnerBorder);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
