/*
 * Binds the player_stats_matches_minutes layout, whose top view is a card, to typed fields for its
 * four text views. Either inflate overload creates the layout and passes its root to bind. bind
 * casts the root to a card, looks up the four text views by ID in a fixed order, and throws with
 * the resource name of the first one missing. The root is exposed twice, through getRoot and
 * through the cardView field, as the same object.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

/**
 * A view binding class for the layout file {@code player_stats_matches_minutes.xml}.
 */
public final class PlayerStatsMatchesMinutesBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  /**
   * Same instance as rootView; bind passes the cast root for both arguments.
   */
  @NonNull public final CardView cardView;

  /** The number of matches played */
  @NonNull public final TextView playerStatsMatches;

  /** The title for the number of matches played */
  @NonNull public final TextView playerStatsMatchesTitle;

  /** The number of minutes played */
  @NonNull public final TextView playerStatsMinutes;

  /** The title for the number of minutes played */
  @NonNull public final TextView playerStatsMinutesTitle;

  private PlayerStatsMatchesMinutesBinding(
      @NonNull CardView rootView,
      @NonNull CardView cardView,
      @NonNull TextView playerStatsMatches,
      @NonNull TextView playerStatsMatchesTitle,
      @NonNull TextView playerStatsMinutes,
      @NonNull TextView playerStatsMinutesTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.playerStatsMatches = playerStatsMatches;
    this.playerStatsMatchesTitle = playerStatsMatchesTitle;
    this.playerStatsMinutes = playerStatsMinutes;
    this.playerStatsMinutesTitle = playerStatsMinutesTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatsMatchesMinutesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned unattached and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerStatsMatchesMinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the inflater can build the root's layout
    // parameters from it; attaching is done separately by addView, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.player_stats_matches_minutes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerStatsMatchesMinutesBinding bind(@NonNull View rootView) {
    // The root view itself is the card view
    CardView cardView = (CardView) rootView;

    // The cast above runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException rather than with the missing-view exception.
    int id;
    missingId: {
      id = R.id.player_stats_matches;
      TextView playerStatsMatches = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsMatches == null) {
        break missingId;
      }

      id = R.id.player_stats_matches_title;
      TextView playerStatsMatchesTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsMatchesTitle == null) {
        break missingId;
      }

      id = R.id.player_stats_minutes;
      TextView playerStatsMinutes = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsMinutes == null) {
        break missingId;
      }

      id = R.id.player_stats_minutes_title;
      TextView playerStatsMinutesTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerStatsMinutesTitle == null) {
        break missingId;
      }

      // Reached only after all four text views were found.
      return new PlayerStatsMatchesMinutesBinding(cardView, cardView, playerStatsMatches,
          playerStatsMatchesTitle, playerStatsMinutes, playerStatsMinutesTitle);
    }
    // Resolves the ID left by the failed lookup to its resource name for the message; for example,
    // a missing player_stats_minutes_title reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
