/*
 * Binds the views of the card_match_score_layout resource to typed fields, so callers can reach
 * the club scores, the divider, the penalty result, the spacer, the guideline and the nested
 * scores layout without looking them up themselves. inflate adds the layout's content into the
 * caller's parent and then hands that same parent to bind. bind looks up each required id in a
 * fixed order and either builds the binding or throws, naming the first id it could not find. The
 * parent becomes the root that getRoot returns.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.match.SizeAwareTextView;

import java.util.Objects;

import me.grantland.widget.AutofitTextView;

public final class CardMatchScoreLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SizeAwareTextView awayClubScore;

  @NonNull
  public final SizeAwareTextView homeClubScore;

  @NonNull
  public final View matchScoreBackground;

  @NonNull
  public final AutofitTextView matchScorePenaltyResult;

  @NonNull
  public final Space penaltySpacer;

  @NonNull
  public final SizeAwareTextView scoreDivider;

  @NonNull
  public final Guideline scoreLayoutMiddle;

  @NonNull
  public final ConstraintLayout scoresLayout;

  private CardMatchScoreLayoutBinding(@NonNull View rootView,
      @NonNull SizeAwareTextView awayClubScore, @NonNull SizeAwareTextView homeClubScore,
      @NonNull View matchScoreBackground, @NonNull AutofitTextView matchScorePenaltyResult,
      @NonNull Space penaltySpacer, @NonNull SizeAwareTextView scoreDivider,
      @NonNull Guideline scoreLayoutMiddle, @NonNull ConstraintLayout scoresLayout) {
    this.rootView = rootView;
    this.awayClubScore = awayClubScore;
    this.homeClubScore = homeClubScore;
    this.matchScoreBackground = matchScoreBackground;
    this.matchScorePenaltyResult = matchScorePenaltyResult;
    this.penaltySpacer = penaltySpacer;
    this.scoreDivider = scoreDivider;
    this.scoreLayoutMiddle = scoreLayoutMiddle;
    this.scoresLayout = scoresLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMatchScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must not be null, because the layout content is always added into it and the
    // parent then serves as the root; this class offers no detached variant.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, so calling inflate twice on the
    // same parent adds a second copy of these views.
    inflater.inflate(R.layout.card_match_score_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CardMatchScoreLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id that was tried, so after a break it identifies the view that was
    // not found.
    int id;
    // A break out of this labelled block skips the constructor and falls through to the error
    // path; each step must assign id before it searches, or the error message names the wrong
    // view.
    missingId: {
      id = R.id.away_club_score;
      SizeAwareTextView awayClubScore = ViewBindings.findChildViewById(rootView, id);
      if (awayClubScore == null) {
        break missingId;
      }

      id = R.id.home_club_score;
      SizeAwareTextView homeClubScore = ViewBindings.findChildViewById(rootView, id);
      if (homeClubScore == null) {
        break missingId;
      }

      id = R.id.match_score_background;
      View matchScoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (matchScoreBackground == null) {
        break missingId;
      }

      id = R.id.match_score_penalty_result;
      AutofitTextView matchScorePenaltyResult = ViewBindings.findChildViewById(rootView, id);
      if (matchScorePenaltyResult == null) {
        break missingId;
      }

      id = R.id.penalty_spacer;
      Space penaltySpacer = ViewBindings.findChildViewById(rootView, id);
      if (penaltySpacer == null) {
        break missingId;
      }

      id = R.id.score_divider;
      SizeAwareTextView scoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (scoreDivider == null) {
        break missingId;
      }

      id = R.id.score_layout_middle;
      // The declared type must match the class used in the layout, because the generic lookup is
      // cast on assignment; a mismatch throws a ClassCastException here instead of the
      // missing-view error.
      Guideline scoreLayoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayoutMiddle == null) {
        break missingId;
      }

      id = R.id.scores_layout;
      ConstraintLayout scoresLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoresLayout == null) {
        break missingId;
      }

      return new CardMatchScoreLayoutBinding(rootView, awayClubScore, homeClubScore,
          matchScoreBackground, matchScorePenaltyResult, penaltySpacer, scoreDivider,
          scoreLayoutMiddle, scoresLayout);
    }
    // Example: if away_club_score is present but home_club_score is absent, id still equals
    // R.id.home_club_score here, and the message ends with that id's package-qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so every field of a binding it builds is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
