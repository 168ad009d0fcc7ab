/*
 * Wraps the item_spinner_dropdown_rounds layout, whose LinearLayout root also serves as the
 * content view, plus a divider, a header and a text view found by id. inflate builds the tree and
 * calls bind. bind casts the root first, then looks up the three children in order and throws a
 * NullPointerException naming the first absent id. The constructor receives the root twice, once
 * for each role.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class ItemSpinnerDropdownRoundsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills both fields from the one cast root.
   */
  @NonNull
  public final LinearLayout roundsSpinnerContentView;

  /**
   * Typed as a plain View, so whatever widget carries this id satisfies the lookup.
   */
  @NonNull
  public final View roundsSpinnerDivider;

  @NonNull
  public final TextView roundsSpinnerHeader;

  @NonNull
  public final TextView roundsSpinnerText;

  private ItemSpinnerDropdownRoundsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout roundsSpinnerContentView, @NonNull View roundsSpinnerDivider,
      @NonNull TextView roundsSpinnerHeader, @NonNull TextView roundsSpinnerText) {
    this.rootView = rootView;
    this.roundsSpinnerContentView = roundsSpinnerContentView;
    this.roundsSpinnerDivider = roundsSpinnerDivider;
    this.roundsSpinnerHeader = roundsSpinnerHeader;
    this.roundsSpinnerText = roundsSpinnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropdownRoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropdownRoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params without being attached to; a true attachToParent
    // adds the root afterwards and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_spinner_dropdown_rounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropdownRoundsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error can name the missing view.
    LinearLayout roundsSpinnerContentView = (LinearLayout) rootView;

    // The root was already cast above, before any lookup, so a root that is not a LinearLayout
    // throws ClassCastException before a missing child can be reported.
    int id;
    missingId: {
      // Divider, header, text: this order decides which id the error names when several are
      // absent.
      id = R.id.rounds_spinner_divider;
      View roundsSpinnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (roundsSpinnerDivider == null) {
        break missingId;
      }

      id = R.id.rounds_spinner_header;
      TextView roundsSpinnerHeader = ViewBindings.findChildViewById(rootView, id);
      if (roundsSpinnerHeader == null) {
        break missingId;
      }

      id = R.id.rounds_spinner_text;
      TextView roundsSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (roundsSpinnerText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as roundsSpinnerContentView.
      return new ItemSpinnerDropdownRoundsBinding((LinearLayout) rootView, roundsSpinnerContentView,
          roundsSpinnerDivider, roundsSpinnerHeader, roundsSpinnerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
