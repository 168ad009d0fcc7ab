/*
 * Connects the card_top_performers layout to typed fields. Its ConstraintLayout root also serves
 * as cardContainer and holds a ComposeView, a CTALinkView, a RecyclerView and a title TextView.
 * inflate builds the tree and gives its root to bind, which casts the root and then finds the four
 * children by id in order. The first child not found ends the search with a NullPointerException
 * naming that id; otherwise all five fields are set.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.buttons.CTALinkView;

public final class CardTopPerformersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ComposeView competitionLabel;

  @NonNull
  public final CTALinkView topPerformersCardCta;

  @NonNull
  public final RecyclerView topPerformersCardRecyclerView;

  @NonNull
  public final TextView topPerformersCardTitle;

  private CardTopPerformersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull ComposeView competitionLabel,
      @NonNull CTALinkView topPerformersCardCta,
      @NonNull RecyclerView topPerformersCardRecyclerView,
      @NonNull TextView topPerformersCardTitle) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.competitionLabel = competitionLabel;
    this.topPerformersCardCta = topPerformersCardCta;
    this.topPerformersCardRecyclerView = topPerformersCardRecyclerView;
    this.topPerformersCardTitle = topPerformersCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTopPerformersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTopPerformersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new ConstraintLayout rather than parent, and
    // bind needs that as its root. addView attaches it only when requested, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.card_top_performers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTopPerformersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type fails here with ClassCastException
      // before any id is checked.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break out of this block leaves the failing id for the
      // error message after it.
      id = R.id.competition_label;
      ComposeView competitionLabel = ViewBindings.findChildViewById(rootView, id);
      if (competitionLabel == null) {
        break missingId;
      }

      id = R.id.top_performers_card_cta;
      CTALinkView topPerformersCardCta = ViewBindings.findChildViewById(rootView, id);
      if (topPerformersCardCta == null) {
        break missingId;
      }

      id = R.id.top_performers_card_recycler_view;
      RecyclerView topPerformersCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topPerformersCardRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_performers_card_title;
      TextView topPerformersCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (topPerformersCardTitle == null) {
        break missingId;
      }

      return new CardTopPerformersBinding((ConstraintLayout) rootView, cardContainer,
          competitionLabel, topPerformersCardCta, topPerformersCardRecyclerView,
          topPerformersCardTitle);
    }
    // Converts the failing numeric id to its resource name, for example one ending in
    // id/top_performers_card_cta, and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
