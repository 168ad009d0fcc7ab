/*
 * Holds typed references to the head-to-head card's views under a CardView root. Both inflate
 * overloads end in the three-argument form, which inflates card_head_to_head and passes the root
 * to bind. bind looks up each required child by id in a fixed order. At the first view it cannot
 * find, it throws with that id's resource name; otherwise it hands all the views to the private
 * constructor. Instances only hold these references and keep no other state.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

import me.grantland.widget.AutofitTextView;

/**
 * Every public field is final and non-null once an instance exists, because bind builds one only
 * after all lookups succeed.
 */
public final class CardHeadToHeadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView awayGoals;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final AutofitTextView awayTeamName;

  @NonNull
  public final TextView awayWinsCount;

  @NonNull
  public final TextView awayWinsLabel;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView drawCount;

  @NonNull
  public final TextView drawLabel;

  @NonNull
  public final TextView goalsLabel;

  @NonNull
  public final TextView homeGoals;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final AutofitTextView homeTeamName;

  @NonNull
  public final TextView homeWinsCount;

  @NonNull
  public final TextView homeWinsLabel;

  @NonNull
  public final ProgressBar progressbar;

  /**
   * Private, so instances come only from bind; it stores the references and does no checks of its
   * own.
   */
  private CardHeadToHeadBinding(@NonNull CardView rootView, @NonNull TextView awayGoals,
      @NonNull ImageView awayTeamLogo, @NonNull AutofitTextView awayTeamName,
      @NonNull TextView awayWinsCount, @NonNull TextView awayWinsLabel,
      @NonNull TextView cardTitle, @NonNull CardView cardView,
      @NonNull ConstraintLayout contentContainer, @NonNull RelativeLayout contentLayout,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull TextView drawCount,
      @NonNull TextView drawLabel, @NonNull TextView goalsLabel, @NonNull TextView homeGoals,
      @NonNull ImageView homeTeamLogo, @NonNull AutofitTextView homeTeamName,
      @NonNull TextView homeWinsCount, @NonNull TextView homeWinsLabel,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.awayGoals = awayGoals;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.awayWinsCount = awayWinsCount;
    this.awayWinsLabel = awayWinsLabel;
    this.cardTitle = cardTitle;
    this.cardView = cardView;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.drawCount = drawCount;
    this.drawLabel = drawLabel;
    this.goalsLabel = goalsLabel;
    this.homeGoals = homeGoals;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.homeWinsCount = homeWinsCount;
    this.homeWinsLabel = homeWinsLabel;
    this.progressbar = progressbar;
  }

  /**
   * Returns the same CardView that bind received, so getRoot() and cardView are one object.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached anywhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static CardHeadToHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHeadToHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams for
    // parent's type while keeping attachment a separate step; with parent null the root has no
    // such params.
    View root = inflater.inflate(R.layout.card_head_to_head, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the root is added at the end of parent's children before its views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHeadToHeadBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after any break it still holds the id whose lookup
    // returned null; for example, if away_goals is found but away_team_logo is not, the exception
    // names away_team_logo and no later ids are checked.
    int id;
    missingId: {
      id = R.id.away_goals;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the id.
      TextView awayGoals = ViewBindings.findChildViewById(rootView, id);
      if (awayGoals == null) {
        break missingId;
      }

      id = R.id.away_team_logo;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      AutofitTextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.away_wins_count;
      TextView awayWinsCount = ViewBindings.findChildViewById(rootView, id);
      if (awayWinsCount == null) {
        break missingId;
      }

      id = R.id.away_wins_label;
      TextView awayWinsLabel = ViewBindings.findChildViewById(rootView, id);
      if (awayWinsLabel == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The root is the card itself, so it is cast rather than looked up; a root that is not a
      // CardView fails here with ClassCastException instead of the missing-id exception.
      CardView cardView = (CardView) rootView;

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.draw_count;
      TextView drawCount = ViewBindings.findChildViewById(rootView, id);
      if (drawCount == null) {
        break missingId;
      }

      id = R.id.draw_label;
      TextView drawLabel = ViewBindings.findChildViewById(rootView, id);
      if (drawLabel == null) {
        break missingId;
      }

      id = R.id.goals_label;
      TextView goalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalsLabel == null) {
        break missingId;
      }

      id = R.id.home_goals;
      TextView homeGoals = ViewBindings.findChildViewById(rootView, id);
      if (homeGoals == null) {
        break missingId;
      }

      id = R.id.home_team_logo;
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      AutofitTextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.home_wins_count;
      TextView homeWinsCount = ViewBindings.findChildViewById(rootView, id);
      if (homeWinsCount == null) {
        break missingId;
      }

      id = R.id.home_wins_label;
      TextView homeWinsLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeWinsLabel == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as the private
      // root and once as cardView.
      return new CardHeadToHeadBinding((CardView) rootView, awayGoals, awayTeamLogo, awayTeamName,
          awayWinsCount, awayWinsLabel, cardTitle, cardView, contentContainer, contentLayout,
          dividerBottom, dividerTop, drawCount, drawLabel, goalsLabel, homeGoals, homeTeamLogo,
          homeTeamName, homeWinsCount, homeWinsLabel, progressbar);
    }
    // getResourceName turns the numeric id into its package-qualified name so the message names
    // the missing view; only a break reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
