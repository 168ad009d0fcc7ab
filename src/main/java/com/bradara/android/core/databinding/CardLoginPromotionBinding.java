/*
 * Binds the login promotion card by inflating card_login_promotion and handing the root to bind.
 * bind needs a close button and a LoginPromotionContentView under a CardView root, and throws
 * naming the first missing id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.LoginPromotionContentView;

public final class CardLoginPromotionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button cardLoginPromotionBtnClose;

  @NonNull
  public final LoginPromotionContentView cardLoginPromotionContentView;

  @NonNull
  public final CardView cardView;

  private CardLoginPromotionBinding(@NonNull CardView rootView,
      @NonNull Button cardLoginPromotionBtnClose,
      @NonNull LoginPromotionContentView cardLoginPromotionContentView,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardLoginPromotionBtnClose = cardLoginPromotionBtnClose;
    this.cardLoginPromotionContentView = cardLoginPromotionContentView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLoginPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLoginPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root LayoutParams for parent, and
    // adding it is left to the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_login_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLoginPromotionBinding bind(@NonNull View rootView) {
    // Lookup order decides which id is reported: the close button is checked first, so if both
    // views are missing the message names card_login_promotion_btn_close.
    int id;
    missingId: {
      id = R.id.card_login_promotion_btn_close;
      Button cardLoginPromotionBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (cardLoginPromotionBtnClose == null) {
        break missingId;
      }

      id = R.id.card_login_promotion_content_view;
      LoginPromotionContentView cardLoginPromotionContentView = ViewBindings.findChildViewById(rootView, id);
      if (cardLoginPromotionContentView == null) {
        break missingId;
      }

      // Cast, not lookup: the card is the root view, so cardView and getRoot() return the same
      // object.
      CardView cardView = (CardView) rootView;

      return new CardLoginPromotionBinding((CardView) rootView, cardLoginPromotionBtnClose,
          cardLoginPromotionContentView, cardView);
    }
    // Only a break reaches this point, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
