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

/**
 * Holds the views of R.layout.lineup_player_jersey that the code uses.
 */
public final class LineupPlayerJerseyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView captainBg;

  @NonNull
  public final ImageView captainBracelet;

  @NonNull
  public final TextView captainText;

  @NonNull
  public final LinearLayout cardsViewgroup;

  @NonNull
  public final LinearLayout goalsViewgroup;

  @NonNull
  public final ImageView jersey;

  @NonNull
  public final TextView jerseyNumber;

  @NonNull
  public final ImageView viewSubstituionOut;

  public LineupPlayerJerseyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView captainBg, @NonNull ImageView captainBracelet, @NonNull TextView captainText, @NonNull LinearLayout cardsViewgroup, @NonNull LinearLayout goalsViewgroup, @NonNull ImageView jersey, @NonNull TextView jerseyNumber, @NonNull ImageView viewSubstituionOut) {
    this.rootView = rootView;
    this.captainBg = captainBg;
    this.captainBracelet = captainBracelet;
    this.captainText = captainText;
    this.cardsViewgroup = cardsViewgroup;
    this.goalsViewgroup = goalsViewgroup;
    this.jersey = jersey;
    this.jerseyNumber = jerseyNumber;
    this.viewSubstituionOut = viewSubstituionOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupPlayerJerseyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupPlayerJerseyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.lineup_player_jersey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupPlayerJerseyBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.captain_bg;
      ImageView captainBg = ViewBindings.findChildViewById(rootView, id);
      if (captainBg == null) {
        break missingId;
      }
      id = R.id.captain_bracelet;
      ImageView captainBracelet = ViewBindings.findChildViewById(rootView, id);
      if (captainBracelet == null) {
        break missingId;
      }
      id = R.id.captain_text;
      TextView captainText = ViewBindings.findChildViewById(rootView, id);
      if (captainText == null) {
        break missingId;
      }
      id = R.id.cards_viewgroup;
      LinearLayout cardsViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (cardsViewgroup == null) {
        break missingId;
      }
      id = R.id.goals_viewgroup;
      LinearLayout goalsViewgroup = ViewBindings.findChildViewById(rootView, id);
      if (goalsViewgroup == null) {
        break missingId;
      }
      id = R.id.jersey;
      ImageView jersey = ViewBindings.findChildViewById(rootView, id);
      if (jersey == null) {
        break missingId;
      }
      id = R.id.jersey_number;
      TextView jerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (jerseyNumber == null) {
        break missingId;
      }
      id = R.id.view_substituion_out;
      ImageView viewSubstituionOut = ViewBindings.findChildViewById(rootView, id);
      if (viewSubstituionOut == null) {
        break missingId;
      }

      return new LineupPlayerJerseyBinding((ConstraintLayout) rootView, captainBg, captainBracelet, captainText, cardsViewgroup, goalsViewgroup, jersey, jerseyNumber, viewSubstituionOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
