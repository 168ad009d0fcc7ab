/*
 * Binds the match card, whose CardView root holds a ComposeView competition label, a
 * call-to-action link, a MatchView and a container with a RecyclerView of minicards. inflate loads
 * card_match and delegates to bind. bind casts the root, then looks up the other views in order
 * and throws with the resource name of the first one absent. All fields are non-null once an
 * instance exists.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.buttons.CTALinkView;
import com.bradara.android.core.ui.view.match.MatchView;

public final class CardMatchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ComposeView competitionLabel;

  @NonNull
  public final CTALinkView ctaMatchDetail;

  @NonNull
  public final MatchView matchView;

  @NonNull
  public final LinearLayout minicardsContainer;

  @NonNull
  public final RecyclerView minicardsRecyclerview;

  private CardMatchBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ComposeView competitionLabel, @NonNull CTALinkView ctaMatchDetail,
      @NonNull MatchView matchView, @NonNull LinearLayout minicardsContainer,
      @NonNull RecyclerView minicardsRecyclerview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.competitionLabel = competitionLabel;
    this.ctaMatchDetail = ctaMatchDetail;
    this.matchView = matchView;
    this.minicardsContainer = minicardsContainer;
    this.minicardsRecyclerview = minicardsRecyclerview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachment is asked for, it happens through
    // parent.addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.card_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any id is set, so a root that is not a CardView throws
      // ClassCastException rather than reaching the missing-id message.
      CardView cardView = (CardView) rootView;

      id = R.id.competition_label;
      ComposeView competitionLabel = ViewBindings.findChildViewById(rootView, id);
      if (competitionLabel == null) {
        break missingId;
      }

      id = R.id.cta_match_detail;
      CTALinkView ctaMatchDetail = ViewBindings.findChildViewById(rootView, id);
      if (ctaMatchDetail == null) {
        break missingId;
      }

      id = R.id.matchView;
      MatchView matchView = ViewBindings.findChildViewById(rootView, id);
      if (matchView == null) {
        break missingId;
      }

      id = R.id.minicards_container;
      LinearLayout minicardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (minicardsContainer == null) {
        break missingId;
      }

      // If minicards_container is missing, the break happens before this lookup, so the message
      // names the container even if the RecyclerView is missing too.
      id = R.id.minicards_recyclerview;
      RecyclerView minicardsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (minicardsRecyclerview == null) {
        break missingId;
      }

      // Both rootView and cardView receive the same CardView.
      return new CardMatchBinding((CardView) rootView, cardView, competitionLabel, ctaMatchDetail,
          matchView, minicardsContainer, minicardsRecyclerview);
    }
    // The name is resolved through rootView's Resources, so the message shows the full
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
