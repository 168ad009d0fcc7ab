/*
 * Connects a top-performer card view holder to its layout: the constructor finds five views by id
 * (title, item list, call-to-action link, a Compose host for the competition label, and the card
 * container) and assigns them to the holder's fields, and unbind nulls the same five fields
 * exactly once.
 */
package com.bradara.android.core.ui.card.topPerformance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.buttons.CTALinkView;

@SuppressWarnings("UnusedDeclaration")
public final class TopPerformerCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a repeated
   * call.
   */
  private TopPerformerCardViewHolder target;

  @UiThread
  public TopPerformerCardViewHolder_ViewBinding(TopPerformerCardViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.top_performers_card_title, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.top_performers_card_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ctaLinkView = Utils.findRequiredViewAsType(source, R.id.top_performers_card_cta, "field 'ctaLinkView'", CTALinkView.class);
    // The label is a ComposeView host rather than a TextView; a layout putting a different view
    // type under this id fails this type check when the holder is bound.
    target.competitionLabel = Utils.findRequiredViewAsType(source, R.id.competition_label, "field 'competitionLabel'", ComposeView.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.card_container, "field 'cardContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopPerformerCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.recyclerView = null;
    target.ctaLinkView = null;
    target.competitionLabel = null;
    target.cardContainer = null;
  }
}
