/*
 * Binds the background ImageView and the BaseCardSponsoredView of the card_sponsored_view layout.
 * bind finds each by ID under the given root and either returns a binding holding both or throws a
 * NullPointerException naming the first ID it could not find. inflate attaches the layout to a
 * parent first and then binds that parent.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;
import com.bradara.android.core.component.ui.card.simple.BaseCardSponsoredView;

import java.util.Objects;

public final class CardSponsoredViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final BaseCardSponsoredView baseCardSponsoredView;

  private CardSponsoredViewBinding(@NonNull View rootView, @NonNull ImageView background,
      @NonNull BaseCardSponsoredView baseCardSponsoredView) {
    this.rootView = rootView;
    this.background = background;
    this.baseCardSponsoredView = baseCardSponsoredView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same object that was passed to bind, so after inflate the root is the caller's parent and
    // not a view this class created.
    return rootView;
  }

  @NonNull
  public static CardSponsoredViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.base_card_sponsored_view;
      BaseCardSponsoredView baseCardSponsoredView = ViewBindings.findChildViewById(rootView, id);
      if (baseCardSponsoredView == null) {
        break missingId;
      }

      return new CardSponsoredViewBinding(rootView, background, baseCardSponsoredView);
    }
    // getResourceName turns the int ID into a package:id/name string; e.g. a missing background
    // gives a message ending in id/background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardSponsoredViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The View that inflate returns is not kept; the views are read back through bind(parent)
    // instead.
    inflater.inflate(R.layout.card_sponsored_view, parent);
    return CardSponsoredViewBinding.bind(parent);
  }
}
