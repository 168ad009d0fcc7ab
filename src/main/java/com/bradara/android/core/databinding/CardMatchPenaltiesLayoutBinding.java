/*
 * Binds the penalties layout: a score TextView and home and away FlexboxLayouts. inflate attaches
 * the layout's views into a required parent and binds against that parent, which getRoot then
 * returns. bind checks the three ids in the order away, home, score, and throws naming the first
 * one it cannot find.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.bradara.android.core.R;

import java.util.Objects;

public final class CardMatchPenaltiesLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout matchPenaltiesAway;

  @NonNull
  public final FlexboxLayout matchPenaltiesHome;

  @NonNull
  public final TextView matchPenaltiesScore;

  private CardMatchPenaltiesLayoutBinding(@NonNull View rootView,
      @NonNull FlexboxLayout matchPenaltiesAway, @NonNull FlexboxLayout matchPenaltiesHome,
      @NonNull TextView matchPenaltiesScore) {
    this.rootView = rootView;
    this.matchPenaltiesAway = matchPenaltiesAway;
    this.matchPenaltiesHome = matchPenaltiesHome;
    this.matchPenaltiesScore = matchPenaltiesScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMatchPenaltiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views have no root of their own to return; they
    // are attached into parent, and parent is bound.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.card_match_penalties_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CardMatchPenaltiesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: if both penalty rows are missing, match_penalties_away
      // is reported.
      id = R.id.match_penalties_away;
      FlexboxLayout matchPenaltiesAway = ViewBindings.findChildViewById(rootView, id);
      if (matchPenaltiesAway == null) {
        break missingId;
      }

      id = R.id.match_penalties_home;
      FlexboxLayout matchPenaltiesHome = ViewBindings.findChildViewById(rootView, id);
      if (matchPenaltiesHome == null) {
        break missingId;
      }

      id = R.id.match_penalties_score;
      TextView matchPenaltiesScore = ViewBindings.findChildViewById(rootView, id);
      if (matchPenaltiesScore == null) {
        break missingId;
      }

      return new CardMatchPenaltiesLayoutBinding(rootView, matchPenaltiesAway, matchPenaltiesHome,
          matchPenaltiesScore);
    }
    // Reached only by a break, with id naming the failed lookup; the NullPointerException carries
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
