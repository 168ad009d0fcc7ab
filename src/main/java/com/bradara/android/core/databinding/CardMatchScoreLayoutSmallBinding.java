/*
 * Binds the compact score layout's divider text and its autofitting penalty result to fields. It
 * follows the same flow as the larger score binding: inflate attaches the layout content to the
 * parent, then bind uses that parent as the root. bind requires both ids, checks the divider
 * first, and throws naming whichever one is missing first.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

import java.util.Objects;

import me.grantland.widget.AutofitTextView;

public final class CardMatchScoreLayoutSmallBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cardMatchScoreDivider;

  @NonNull
  public final AutofitTextView matchScorePenaltyResult;

  private CardMatchScoreLayoutSmallBinding(@NonNull View rootView,
      @NonNull TextView cardMatchScoreDivider,
      @NonNull AutofitTextView matchScorePenaltyResult) {
    this.rootView = rootView;
    this.cardMatchScoreDivider = cardMatchScoreDivider;
    this.matchScorePenaltyResult = matchScorePenaltyResult;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMatchScoreLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the content is attached to it and the parent itself is then
    // bound as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.card_match_score_layout_small, parent);
    return bind(parent);
  }

  @NonNull
  public static CardMatchScoreLayoutSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only two lookups are made; if both views are absent, the message names
      // card_match_score_divider because it is checked first.
      id = R.id.card_match_score_divider;
      TextView cardMatchScoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchScoreDivider == null) {
        break missingId;
      }

      id = R.id.match_score_penalty_result;
      AutofitTextView matchScorePenaltyResult = ViewBindings.findChildViewById(rootView, id);
      if (matchScorePenaltyResult == null) {
        break missingId;
      }

      return new CardMatchScoreLayoutSmallBinding(rootView, cardMatchScoreDivider,
          matchScorePenaltyResult);
    }
    // getResourceName turns the numeric id that failed into its package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
