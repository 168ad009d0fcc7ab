/*
 * Binds the views of the card_competition_winner layout, whose root is a CardView, to typed
 * fields. inflate creates the layout and passes its root to bind. bind looks up seven child views
 * by id, in field order, and builds the binding only when all of them are found. The first absent
 * id stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class CardCompetitionWinnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView areTheChampions;

  @NonNull
  public final ImageView cardBackgroundImage;

  @NonNull
  public final KonfettiView confettiView;

  @NonNull
  public final ImageView winnerCardTrophy;

  @NonNull
  public final ImageView winnerTeamLogo;

  @NonNull
  public final TextView winnerText;

  @NonNull
  public final ImageView winnerVenueLogo;

  private CardCompetitionWinnerBinding(@NonNull CardView rootView, @NonNull TextView areTheChampions,
      @NonNull ImageView cardBackgroundImage, @NonNull KonfettiView confettiView,
      @NonNull ImageView winnerCardTrophy, @NonNull ImageView winnerTeamLogo,
      @NonNull TextView winnerText, @NonNull ImageView winnerVenueLogo) {
    this.rootView = rootView;
    this.areTheChampions = areTheChampions;
    this.cardBackgroundImage = cardBackgroundImage;
    this.confettiView = confettiView;
    this.winnerCardTrophy = winnerCardTrophy;
    this.winnerTeamLogo = winnerTeamLogo;
    this.winnerText = winnerText;
    this.winnerVenueLogo = winnerVenueLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCompetitionWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCompetitionWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while the root itself
    // is returned; when attachToParent is true the root is then added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_competition_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCompetitionWinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the id that was not
    // found. For example, if winner_team_logo is absent, the message names it and the winner_text
    // and winner_venue_logo lookups are never made.
    missingId: {
      id = R.id.are_the_champions;
      TextView areTheChampions = ViewBindings.findChildViewById(rootView, id);
      if (areTheChampions == null) {
        break missingId;
      }

      id = R.id.card_background_image;
      ImageView cardBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (cardBackgroundImage == null) {
        break missingId;
      }

      id = R.id.confetti_view;
      KonfettiView confettiView = ViewBindings.findChildViewById(rootView, id);
      if (confettiView == null) {
        break missingId;
      }

      id = R.id.winner_card_trophy;
      ImageView winnerCardTrophy = ViewBindings.findChildViewById(rootView, id);
      if (winnerCardTrophy == null) {
        break missingId;
      }

      id = R.id.winner_team_logo;
      ImageView winnerTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (winnerTeamLogo == null) {
        break missingId;
      }

      id = R.id.winner_text;
      TextView winnerText = ViewBindings.findChildViewById(rootView, id);
      if (winnerText == null) {
        break missingId;
      }

      id = R.id.winner_venue_logo;
      ImageView winnerVenueLogo = ViewBindings.findChildViewById(rootView, id);
      if (winnerVenueLogo == null) {
        break missingId;
      }

      // The root is cast to CardView, so a root of another type throws ClassCastException even
      // when every child was found.
      return new CardCompetitionWinnerBinding((CardView) rootView, areTheChampions,
          cardBackgroundImage, confettiView, winnerCardTrophy, winnerTeamLogo, winnerText,
          winnerVenueLogo);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
