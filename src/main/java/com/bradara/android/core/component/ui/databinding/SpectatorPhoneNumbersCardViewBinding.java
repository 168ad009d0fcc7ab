/*
 * Binds the card title and contacts container of the spectator_phone_numbers_card_view layout to
 * typed fields. inflate attaches the layout's views to the given parent and binds that parent, so
 * getRoot returns the parent. bind finds both children by ID and throws, naming the ID, if either
 * is missing.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;
import com.bradara.android.core.component.ui.card.title.CardTitleView;

import java.util.Objects;

public final class SpectatorPhoneNumbersCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardTitleView cardTitleView;

  @NonNull
  public final LinearLayout contactsView;

  private SpectatorPhoneNumbersCardViewBinding(@NonNull View rootView,
      @NonNull CardTitleView cardTitleView, @NonNull LinearLayout contactsView) {
    this.rootView = rootView;
    this.cardTitleView = cardTitleView;
    this.contactsView = contactsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpectatorPhoneNumbersCardViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported.
    int id;
    // cardTitleView is checked before contactsView, so if both are absent the error names
    // card_title_view.
    missingId: {
      id = R.id.card_title_view;
      CardTitleView cardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleView == null) {
        break missingId;
      }

      id = R.id.contacts_view;
      LinearLayout contactsView = ViewBindings.findChildViewById(rootView, id);
      if (contactsView == null) {
        break missingId;
      }

      return new SpectatorPhoneNumbersCardViewBinding(rootView, cardTitleView, contactsView);
    }
    // getResourceName turns the integer ID left in id into its full resource name for the message,
    // for example a name ending in contacts_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpectatorPhoneNumbersCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.spectator_phone_numbers_card_view, parent);
    return bind(parent);
  }
}
