/*
 * Wraps the inflated match-header toolbar layout and gives typed references to its score
 * container, two team logos, penalties text and score text. Both inflate overloads build the view
 * tree and pass it to bind. bind resolves each child by id once and stores it in a final field, so
 * callers read views from the binding instead of searching again. A binding can also be made from
 * an existing view through bind alone.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class ToolbarMatchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout scoreContainer;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root rather than by a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout toolbarMatchHeader;

  @NonNull
  public final ImageView toolbarMatchHeaderAwayTeamLogo;

  @NonNull
  public final ImageView toolbarMatchHeaderHomeTeamLogo;

  @NonNull
  public final TextView toolbarMatchHeaderPenalties;

  @NonNull
  public final TextView toolbarMatchHeaderScore;

  private ToolbarMatchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout scoreContainer, @NonNull ConstraintLayout toolbarMatchHeader,
      @NonNull ImageView toolbarMatchHeaderAwayTeamLogo,
      @NonNull ImageView toolbarMatchHeaderHomeTeamLogo,
      @NonNull TextView toolbarMatchHeaderPenalties, @NonNull TextView toolbarMatchHeaderScore) {
    this.rootView = rootView;
    this.scoreContainer = scoreContainer;
    this.toolbarMatchHeader = toolbarMatchHeader;
    this.toolbarMatchHeaderAwayTeamLogo = toolbarMatchHeaderAwayTeamLogo;
    this.toolbarMatchHeaderHomeTeamLogo = toolbarMatchHeaderHomeTeamLogo;
    this.toolbarMatchHeaderPenalties = toolbarMatchHeaderPenalties;
    this.toolbarMatchHeaderScore = toolbarMatchHeaderScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMatchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMatchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left false here and done by addView below, so one path serves both choices.
    View root = inflater.inflate(R.layout.toolbar_match_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMatchHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.score_container;
      LinearLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      // The root itself is the header container, so it is cast rather than searched for. This cast
      // runs only after score_container is found, so a missing score view is reported before a
      // wrong root type would raise ClassCastException.
      ConstraintLayout toolbarMatchHeader = (ConstraintLayout) rootView;

      id = R.id.toolbar_match_header_away_team_logo;
      ImageView toolbarMatchHeaderAwayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchHeaderAwayTeamLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_match_header_home_team_logo;
      ImageView toolbarMatchHeaderHomeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchHeaderHomeTeamLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_match_header_penalties;
      TextView toolbarMatchHeaderPenalties = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchHeaderPenalties == null) {
        break missingId;
      }

      id = R.id.toolbar_match_header_score;
      TextView toolbarMatchHeaderScore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchHeaderScore == null) {
        break missingId;
      }

      return new ToolbarMatchHeaderBinding((ConstraintLayout) rootView, scoreContainer,
          toolbarMatchHeader, toolbarMatchHeaderAwayTeamLogo, toolbarMatchHeaderHomeTeamLogo,
          toolbarMatchHeaderPenalties, toolbarMatchHeaderScore);
    }
    // Reached only through a break, so id holds the last id tried. For example, it is
    // toolbar_match_header_penalties when both logos were found but the penalties text was not,
    // and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
