/*
 * Binds the highlights-and-broadcasters view, whose layout is inflated straight into a
 * caller-supplied parent rather than under a root of its own. inflate adds the layout's views to
 * parent and then binds against parent, so parent becomes the root. bind checks five required
 * views in a fixed order and throws with the resource name of the first missing id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.match.MatchViewBroadcasterLinks;

import java.util.Objects;

public final class CardMatchHighlightShareViewBinding implements ViewBinding {
  /**
   * Here the root is a plain View: the container that holds these views, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MatchViewBroadcasterLinks broadcasters;

  @NonNull
  public final TextView broadcastersButton;

  @NonNull
  public final LinearLayout broadcastersContainer;

  @NonNull
  public final TextView cardMatchHighlightsButton;

  @NonNull
  public final TextView highlightsUnavailable;

  private CardMatchHighlightShareViewBinding(@NonNull View rootView,
      @NonNull MatchViewBroadcasterLinks broadcasters, @NonNull TextView broadcastersButton,
      @NonNull LinearLayout broadcastersContainer, @NonNull TextView cardMatchHighlightsButton,
      @NonNull TextView highlightsUnavailable) {
    this.rootView = rootView;
    this.broadcasters = broadcasters;
    this.broadcastersButton = broadcastersButton;
    this.broadcastersContainer = broadcastersContainer;
    this.cardMatchHighlightsButton = cardMatchHighlightsButton;
    this.highlightsUnavailable = highlightsUnavailable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMatchHighlightShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null, because the views are added into it and it is returned as the root; a
    // null fails here with a message naming parent rather than later.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because parent is non-null, so the views join
    // parent's existing children instead of being returned on their own.
    inflater.inflate(R.layout.card_match_highlight_share_view, parent);
    // Binding against parent works because findChildViewById searches parent's descendants, where
    // the inflated views now sit.
    return bind(parent);
  }

  @NonNull
  public static CardMatchHighlightShareViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.broadcasters;
      MatchViewBroadcasterLinks broadcasters = ViewBindings.findChildViewById(rootView, id);
      if (broadcasters == null) {
        break missingId;
      }

      id = R.id.broadcasters_button;
      TextView broadcastersButton = ViewBindings.findChildViewById(rootView, id);
      if (broadcastersButton == null) {
        break missingId;
      }

      id = R.id.broadcasters_container;
      LinearLayout broadcastersContainer = ViewBindings.findChildViewById(rootView, id);
      if (broadcastersContainer == null) {
        break missingId;
      }

      id = R.id.card_match_highlights_button;
      TextView cardMatchHighlightsButton = ViewBindings.findChildViewById(rootView, id);
      if (cardMatchHighlightsButton == null) {
        break missingId;
      }

      id = R.id.highlights_unavailable;
      TextView highlightsUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (highlightsUnavailable == null) {
        break missingId;
      }

      return new CardMatchHighlightShareViewBinding(rootView, broadcasters, broadcastersButton,
          broadcastersContainer, cardMatchHighlightsButton, highlightsUnavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
