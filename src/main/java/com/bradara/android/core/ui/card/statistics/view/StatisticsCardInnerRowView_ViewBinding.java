/*
 * Implements ButterKnife's Unbinder for StatisticsCardInnerRowView. It looks up the title text,
 * content layout and container by id, and reads three logo dimension resources into the view's
 * fields. unbind clears only the view references.
 */
package com.bradara.android.core.ui.card.statistics.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class StatisticsCardInnerRowView_ViewBinding implements Unbinder {
  private StatisticsCardInnerRowView target;

  @UiThread
  public StatisticsCardInnerRowView_ViewBinding(StatisticsCardInnerRowView target) {
    // Uses the row view itself as the root to search for its child views.
    this(target, target);
  }

  @UiThread
  public StatisticsCardInnerRowView_ViewBinding(StatisticsCardInnerRowView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.history_stats_item_title, "field 'titleTextView'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.history_statistics_view_content_layout, "field 'contentLayout'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.history_stats_view_container, "field 'container'", LinearLayout.class);
    // The sizes come from the source view's context. getDimensionPixelSize converts each dimension
    // to whole pixels.
    Resources res = source.getContext().getResources();
    target.bigLeftLogoSize = res.getDimensionPixelSize(R.dimen.statistics_card_big_left_logo);
    target.bigRightLogoSize = res.getDimensionPixelSize(R.dimen.statistics_card_big_right_logo);
    target.bigRightLogoSizeMarginRight = res.getDimensionPixelSize(R.dimen.statistics_card_big_right_logo_margin_right);
  }

  @Override
  public void unbind() {
    StatisticsCardInnerRowView target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three view fields are set to null. The integer sizes keep their values because they
    // hold no reference to a view.
    target.titleTextView = null;
    target.contentLayout = null;
    target.container = null;
  }
}
