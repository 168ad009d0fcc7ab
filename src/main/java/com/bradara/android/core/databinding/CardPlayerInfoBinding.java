/*
 * Wraps the card_player_info layout: a CardView holding label and value TextViews for age,
 * country, height, position and weight, plus two divider Views. inflate builds the tree and hands
 * its root to bind. bind casts the root to CardView for both rootView and cardView, then finds the
 * twelve children by id in a fixed order. The first child not found stops the search and raises a
 * NullPointerException naming that id, so a binding only exists when every field is filled.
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

public final class CardPlayerInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView playerInfoAge;

  @NonNull
  public final TextView playerInfoAgeTitle;

  @NonNull
  public final TextView playerInfoCountry;

  @NonNull
  public final TextView playerInfoCountryTitle;

  @NonNull
  public final TextView playerInfoHeight;

  @NonNull
  public final TextView playerInfoHeightTitle;

  @NonNull
  public final TextView playerInfoPosition;

  @NonNull
  public final View playerInfoPositionDivider;

  @NonNull
  public final TextView playerInfoPositionTitle;

  @NonNull
  public final View playerInfoSecondDivider;

  @NonNull
  public final TextView playerInfoWeight;

  @NonNull
  public final TextView playerInfoWeightTitle;

  private CardPlayerInfoBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView playerInfoAge, @NonNull TextView playerInfoAgeTitle,
      @NonNull TextView playerInfoCountry, @NonNull TextView playerInfoCountryTitle,
      @NonNull TextView playerInfoHeight, @NonNull TextView playerInfoHeightTitle,
      @NonNull TextView playerInfoPosition, @NonNull View playerInfoPositionDivider,
      @NonNull TextView playerInfoPositionTitle, @NonNull View playerInfoSecondDivider,
      @NonNull TextView playerInfoWeight, @NonNull TextView playerInfoWeightTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.playerInfoAge = playerInfoAge;
    this.playerInfoAgeTitle = playerInfoAgeTitle;
    this.playerInfoCountry = playerInfoCountry;
    this.playerInfoCountryTitle = playerInfoCountryTitle;
    this.playerInfoHeight = playerInfoHeight;
    this.playerInfoHeightTitle = playerInfoHeightTitle;
    this.playerInfoPosition = playerInfoPosition;
    this.playerInfoPositionDivider = playerInfoPositionDivider;
    this.playerInfoPositionTitle = playerInfoPositionTitle;
    this.playerInfoSecondDivider = playerInfoSecondDivider;
    this.playerInfoWeight = playerInfoWeight;
    this.playerInfoWeightTitle = playerInfoWeightTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own CardView, which bind needs.
    // Passing parent still lets it build layout params. Set attachToParent only with a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.card_player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPlayerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup. When a lookup returns null and breaks out of this block, id
    // still holds that view's resource id for the message after the block.
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view error below.
      CardView cardView = (CardView) rootView;

      id = R.id.player_info_age;
      TextView playerInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoAge == null) {
        break missingId;
      }

      id = R.id.player_info_age_title;
      TextView playerInfoAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoAgeTitle == null) {
        break missingId;
      }

      id = R.id.player_info_country;
      TextView playerInfoCountry = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoCountry == null) {
        break missingId;
      }

      id = R.id.player_info_country_title;
      TextView playerInfoCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoCountryTitle == null) {
        break missingId;
      }

      id = R.id.player_info_height;
      TextView playerInfoHeight = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoHeight == null) {
        break missingId;
      }

      id = R.id.player_info_height_title;
      TextView playerInfoHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoHeightTitle == null) {
        break missingId;
      }

      id = R.id.player_info_position;
      TextView playerInfoPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoPosition == null) {
        break missingId;
      }

      id = R.id.player_info_position_divider;
      View playerInfoPositionDivider = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoPositionDivider == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are missing; for
      // example, player_info_position_divider is checked before player_info_position_title.
      id = R.id.player_info_position_title;
      TextView playerInfoPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoPositionTitle == null) {
        break missingId;
      }

      id = R.id.player_info_second_divider;
      View playerInfoSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoSecondDivider == null) {
        break missingId;
      }

      id = R.id.player_info_weight;
      TextView playerInfoWeight = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoWeight == null) {
        break missingId;
      }

      id = R.id.player_info_weight_title;
      TextView playerInfoWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (playerInfoWeightTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast root is passed twice, as rootView
      // and as cardView.
      return new CardPlayerInfoBinding((CardView) rootView, cardView, playerInfoAge,
          playerInfoAgeTitle, playerInfoCountry, playerInfoCountryTitle, playerInfoHeight,
          playerInfoHeightTitle, playerInfoPosition, playerInfoPositionDivider,
          playerInfoPositionTitle, playerInfoSecondDivider, playerInfoWeight, playerInfoWeightTitle);
    }
    // getResourceName turns the numeric id into its resource name. For example, a missing
    // player_info_weight gives a message ending in id/player_info_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
