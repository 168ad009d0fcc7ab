/*
 * Inflates the match-list card layout into a caller's parent and wraps its two required children,
 * a LinearLayout container and a TextView, in an immutable holder. inflate attaches the layout and
 * then hands the parent to bind, so the parent itself becomes the root, and bind fails with
 * NullPointerException when either child is absent.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of card_list_matches_size_m_view.xml: the views the code uses, looked up by id.
 */
public final class CardListMatchesSizeMViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout matchContainer;

  @NonNull
  public final TextView title;

  /**
   * Public, so callers may also build a binding from views they already hold; no lookup or null
   * check happens here.
   */
  public CardListMatchesSizeMViewBinding(@NonNull View rootView, @NonNull LinearLayout matchContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.matchContainer = matchContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListMatchesSizeMViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    // The returned view is ignored: with a non-null root the inflated views are added to the
    // parent, which bind then searches.
    inflater.inflate(R.layout.card_list_matches_size_m_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CardListMatchesSizeMViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      id = R.id.match_container;
      LinearLayout matchContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardListMatchesSizeMViewBinding(rootView, matchContainer, title);
    }
    // Example: with match_container present but title absent, id still holds R.id.title, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
