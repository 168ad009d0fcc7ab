/*
 * Holds final references to the seven child views of the card_phone_number_view layout: four
 * Guidelines, a divider View and two AppCompatTextViews. inflate attaches that layout to a
 * caller's parent and hands the parent to bind. bind looks up each child by ID in a fixed order
 * and builds the object only when every one is found. The first absent ID stops the lookups and is
 * reported by its resource name in a NullPointerException, so a binding never holds a partly
 * filled set of views.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class CardPhoneNumberViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatTextView phoneNumberView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CardPhoneNumberViewBinding(@NonNull View rootView, @NonNull Guideline bottomGuideline,
      @NonNull View dividerView, @NonNull Guideline endGuideline,
      @NonNull AppCompatTextView phoneNumberView, @NonNull Guideline startGuideline,
      @NonNull AppCompatTextView titleView, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.dividerView = dividerView;
    this.endGuideline = endGuideline;
    this.phoneNumberView = phoneNumberView;
    this.startGuideline = startGuideline;
    this.titleView = titleView;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind; after inflate this is the caller's parent ViewGroup itself,
    // not a separately inflated view.
    return rootView;
  }

  @NonNull
  public static CardPhoneNumberViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the error.
    int id;
    // Any break skips the return below and reaches the throw with id still holding the ID that
    // failed; e.g. if divider_view is absent, id equals R.id.divider_view and the message ends
    // with its name in package:id/divider_view form.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.phone_number_view;
      AppCompatTextView phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new CardPhoneNumberViewBinding(rootView, bottomGuideline, dividerView, endGuideline,
          phoneNumberView, startGuideline, titleView, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardPhoneNumberViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the two-argument inflate attaches the layout's views to
    // parent, and bind then searches parent as the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.card_phone_number_view, parent);
    return CardPhoneNumberViewBinding.bind(parent);
  }
}
