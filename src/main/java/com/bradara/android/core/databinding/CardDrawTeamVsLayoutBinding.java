/*
 * Wraps the card_draw_team_vs_layout ConstraintLayout, exposing home and away team logos, names
 * and secondary name lines, a central vs text, a divider, a barrier and two guidelines as typed
 * fields. The inflate overloads create the tree and delegate to bind, which looks up all eleven
 * children in a fixed order. It returns a binding only when every one is found. The first absent
 * ID stops the lookup and is reported by resource name in a NullPointerException, so later IDs are
 * never checked in that case.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class CardDrawTeamVsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final TextView awayTeamNameSecondary;

  /**
   * Barrier and the two Guideline fields are ConstraintLayout helpers rather than drawn content,
   * yet they are required exactly like visible views and their absence fails bind the same way.
   */
  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View dividerEnd;

  @NonNull
  public final TextView drawTeamVs;

  @NonNull
  public final Guideline guidelineMarginLeft;

  @NonNull
  public final Guideline guidelineMarginRight;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView homeTeamNameSecondary;

  private CardDrawTeamVsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayTeamLogo, @NonNull TextView awayTeamName,
      @NonNull TextView awayTeamNameSecondary, @NonNull Barrier bottomBarrier,
      @NonNull View dividerEnd, @NonNull TextView drawTeamVs,
      @NonNull Guideline guidelineMarginLeft, @NonNull Guideline guidelineMarginRight,
      @NonNull ImageView homeTeamLogo, @NonNull TextView homeTeamName,
      @NonNull TextView homeTeamNameSecondary) {
    this.rootView = rootView;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.awayTeamNameSecondary = awayTeamNameSecondary;
    this.bottomBarrier = bottomBarrier;
    this.dividerEnd = dividerEnd;
    this.drawTeamVs = drawTeamVs;
    this.guidelineMarginLeft = guidelineMarginLeft;
    this.guidelineMarginRight = guidelineMarginRight;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.homeTeamNameSecondary = homeTeamNameSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDrawTeamVsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDrawTeamVsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent derive the root's layout params; the
    // optional attach is done by addView afterwards, so the same bind path runs either way.
    View root = inflater.inflate(R.layout.card_draw_team_vs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDrawTeamVsLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; after a break it names the missing view. Example: if
    // away_team_name is absent, the logo lookup succeeds, id becomes R.id.away_team_name, the
    // break fires and the exception message ends with that resource's name.
    int id;
    missingId: {
      id = R.id.away_team_logo;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.away_team_name_secondary;
      TextView awayTeamNameSecondary = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamNameSecondary == null) {
        break missingId;
      }

      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.divider_end;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.draw_team_vs;
      TextView drawTeamVs = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamVs == null) {
        break missingId;
      }

      id = R.id.guideline_marginLeft;
      Guideline guidelineMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginLeft == null) {
        break missingId;
      }

      id = R.id.guideline_marginRight;
      Guideline guidelineMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginRight == null) {
        break missingId;
      }

      id = R.id.home_team_logo;
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.home_team_name_secondary;
      TextView homeTeamNameSecondary = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamNameSecondary == null) {
        break missingId;
      }

      // The root cast is not checked by ID; a layout whose top element is not a ConstraintLayout
      // fails here with ClassCastException.
      return new CardDrawTeamVsLayoutBinding((ConstraintLayout) rootView, awayTeamLogo,
          awayTeamName, awayTeamNameSecondary, bottomBarrier, dividerEnd, drawTeamVs,
          guidelineMarginLeft, guidelineMarginRight, homeTeamLogo, homeTeamName,
          homeTeamNameSecondary);
    }
    // getResourceName turns the numeric ID into its full package:type/name string for the message,
    // and throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
