/*
 * Binds the two child views of the card_sponsored_video_view layout, a BaseCardSponsoredView and a
 * CardVideoView, to final fields. inflate attaches the layout to a parent and passes that parent
 * to bind. bind finds both views by ID and throws a NullPointerException naming the first missing
 * one.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;
import com.bradara.android.core.component.ui.card.simple.BaseCardSponsoredView;
import com.bradara.android.core.component.ui.card.video.CardVideoView;

import java.util.Objects;

public final class CardSponsoredVideoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseCardSponsoredView baseCardSponsoredView;

  @NonNull
  public final CardVideoView cardVideoView;

  private CardSponsoredVideoViewBinding(@NonNull View rootView,
      @NonNull BaseCardSponsoredView baseCardSponsoredView, @NonNull CardVideoView cardVideoView) {
    this.rootView = rootView;
    this.baseCardSponsoredView = baseCardSponsoredView;
    this.cardVideoView = cardVideoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSponsoredVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the error.
    int id;
    // Lookups run in this order, so when both views are absent only base_card_sponsored_view is
    // named in the error.
    missingId: {
      id = R.id.base_card_sponsored_view;
      BaseCardSponsoredView baseCardSponsoredView = ViewBindings.findChildViewById(rootView, id);
      if (baseCardSponsoredView == null) {
        break missingId;
      }

      id = R.id.card_video_view;
      // A view with this ID that is not a CardVideoView fails the assignment with a
      // ClassCastException instead of being reported as missing.
      CardVideoView cardVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cardVideoView == null) {
        break missingId;
      }

      return new CardSponsoredVideoViewBinding(rootView, baseCardSponsoredView, cardVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardSponsoredVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent, so calling this twice on one parent leaves two copies, and bind may pick
    // views from the first copy.
    inflater.inflate(R.layout.card_sponsored_video_view, parent);
    return CardSponsoredVideoViewBinding.bind(parent);
  }
}
