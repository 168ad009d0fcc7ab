/*
 * Binds card_featured_videos: a CardView root holding a ComposeView, two SmallVideoCardView
 * children, a play-all text and a title. inflate builds the tree, adds the root to the parent only
 * when attachToParent is set, and passes the root to bind. bind finds each child by id and returns
 * one object holding them all. If any child is missing, the lookup stops with a
 * NullPointerException that names that child.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;
import com.bradara.android.core.ui.component.smallvideocard.SmallVideoCardView;

/**
 * Holds the views of card_featured_videos that the code uses.
 */
public final class CardFeaturedVideosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ComposeView compose;

  @NonNull
  public final SmallVideoCardView firstSmallCard;

  @NonNull
  public final TextView playAll;

  @NonNull
  public final SmallVideoCardView secondSmallCard;

  @NonNull
  public final TextView title;

  /**
   * Private, so a binding is only obtained through inflate or bind, and both find every view
   * first.
   */
  private CardFeaturedVideosBinding(@NonNull CardView rootView, @NonNull ComposeView compose, @NonNull SmallVideoCardView firstSmallCard, @NonNull TextView playAll, @NonNull SmallVideoCardView secondSmallCard, @NonNull TextView title) {
    this.rootView = rootView;
    this.compose = compose;
    this.firstSmallCard = firstSmallCard;
    this.playAll = playAll;
    this.secondSmallCard = secondSmallCard;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFeaturedVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it is not added
    // anywhere; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFeaturedVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_featured_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFeaturedVideosBinding bind(@NonNull View rootView) {
    int id;
    // The views are looked up in this fixed order, and id always holds the last one tried, so
    // after a break it names the missing view. If both play_all and title were absent, the message
    // would name play_all, because the lookup stops there.
    missingId: {
      id = R.id.compose;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      id = R.id.first_small_card;
      SmallVideoCardView firstSmallCard = ViewBindings.findChildViewById(rootView, id);
      if (firstSmallCard == null) {
        break missingId;
      }

      id = R.id.play_all;
      TextView playAll = ViewBindings.findChildViewById(rootView, id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.second_small_card;
      SmallVideoCardView secondSmallCard = ViewBindings.findChildViewById(rootView, id);
      if (secondSmallCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a CardView, or this cast throws a ClassCastException.
      return new CardFeaturedVideosBinding((CardView) rootView, compose, firstSmallCard, playAll, secondSmallCard, title);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // layout entry that lacks the view can be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
