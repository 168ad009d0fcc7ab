/*
 * Binds the card_react_otw layout, whose root is a PollGamesAutoplayableView. bind exposes that
 * root both through getRoot() and as autoplayableView. It then looks up four children by id in
 * order: cardView, react_card_container, subtitle_stub and video_stub. The binding is built only
 * when all four are found; otherwise the first absent id is reported by name in a
 * NullPointerException.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;
import com.bradara.ucl.ui.card.PollGamesAutoplayableView;

public final class CardReactOtwBinding implements ViewBinding {
  @NonNull
  private final PollGamesAutoplayableView rootView;

  @NonNull
  public final PollGamesAutoplayableView autoplayableView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout reactCardContainer;

  @NonNull
  public final View subtitleStub;

  @NonNull
  public final View videoStub;

  private CardReactOtwBinding(@NonNull PollGamesAutoplayableView rootView,
      @NonNull PollGamesAutoplayableView autoplayableView, @NonNull CardView cardView,
      @NonNull FrameLayout reactCardContainer, @NonNull View subtitleStub,
      @NonNull View videoStub) {
    this.rootView = rootView;
    this.autoplayableView = autoplayableView;
    this.cardView = cardView;
    this.reactCardContainer = reactCardContainer;
    this.subtitleStub = subtitleStub;
    this.videoStub = videoStub;
  }

  @Override
  @NonNull
  public PollGamesAutoplayableView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReactOtwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReactOtwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_react_otw, parent, false);
    // attachToParent true requires a non-null parent, since the root is inflated with attachToRoot
    // false and added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardReactOtwBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    PollGamesAutoplayableView autoplayableView = (PollGamesAutoplayableView) rootView;
    // The root cast above runs before any lookup, so a root of the wrong type throws
    // ClassCastException even when every child exists.
    int id;
    missingId: {
      // cardView here is a child found by id under the root, not the root itself.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.react_card_container;
      FrameLayout reactCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactCardContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_stub;
      // subtitleStub and videoStub are held as plain View, so the binding gives callers no
      // narrower type for them.
      View subtitleStub = ViewBindings.findChildViewById(rootView, id);
      if (subtitleStub == null) {
        break missingId;
      }

      // video_stub is checked last, so if both stubs are absent the message names subtitle_stub.
      id = R.id.video_stub;
      View videoStub = ViewBindings.findChildViewById(rootView, id);
      if (videoStub == null) {
        break missingId;
      }

      // The root is passed both as rootView and as autoplayableView, so the two fields refer to
      // the same object.
      return new CardReactOtwBinding((PollGamesAutoplayableView) rootView, autoplayableView,
          cardView, reactCardContainer, subtitleStub, videoStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
