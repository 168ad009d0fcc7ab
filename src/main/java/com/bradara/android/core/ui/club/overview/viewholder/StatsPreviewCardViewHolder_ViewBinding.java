/*
 * Binds a StatsPreviewCardViewHolder's card title, its win/draw/loss circle and the value and
 * label TextViews for draws and losses, on top of whatever StatsTableBaseViewHolder_ViewBinding
 * binds. The superclass constructor runs first, and then this class fills its own fields. unbind
 * reverses that order, clearing this class's fields before handing off to the superclass. Every
 * lookup here is optional, so a missing id leaves the matching field null instead of throwing.
 */
package com.bradara.android.core.ui.club.overview.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.card.title.CardTitleView;
import com.bradara.android.core.ui.club.stats.viewholder.StatsTableBaseViewHolder_ViewBinding;
import com.bradara.android.core.ui.view.ModernPercentCircleView;

public final class StatsPreviewCardViewHolder_ViewBinding extends StatsTableBaseViewHolder_ViewBinding {
  /**
   * This class's own reference, cleared on unbind so that a repeated unbind is caught here.
   */
  private StatsPreviewCardViewHolder target;

  @UiThread
  public StatsPreviewCardViewHolder_ViewBinding(StatsPreviewCardViewHolder target, View source) {
    // Must run first, as Java requires, so the superclass's bindings are in place before this
    // class adds its own.
    super(target, source);

    this.target = target;

    // The circle, its inner number and the wins label come from ids in the club_stats_wld group of
    // the same layout.
    target.titleView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleView'", CardTitleView.class);
    target.circleView = Utils.findOptionalViewAsType(source, R.id.club_stats_wld_circle, "field 'circleView'", ModernPercentCircleView.class);
    target.circleInnerNumber = Utils.findOptionalViewAsType(source, R.id.club_stats_wld_circle_inner_number, "field 'circleInnerNumber'", TextView.class);
    target.winsLabel = Utils.findOptionalViewAsType(source, R.id.club_stats_wld_circle_inner_wins_label, "field 'winsLabel'", TextView.class);
    target.drawValue = Utils.findOptionalViewAsType(source, R.id.club_stats_wld_draw_value, "field 'drawValue'", TextView.class);
    target.drawLabel = Utils.findOptionalViewAsType(source, R.id.club_stats_wld_draw_label, "field 'drawLabel'", TextView.class);
    target.lossesValue = Utils.findOptionalViewAsType(source, R.id.club_stats_wld_losses_value, "field 'lossesValue'", TextView.class);
    target.lossesLabel = Utils.findOptionalViewAsType(source, R.id.club_stats_wld_losses_label, "field 'lossesLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    StatsPreviewCardViewHolder target = this.target;
    // A second unbind throws here, before super.unbind is reached again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.circleView = null;
    target.circleInnerNumber = null;
    target.winsLabel = null;
    target.drawValue = null;
    target.drawLabel = null;
    target.lossesValue = null;
    target.lossesLabel = null;

    // Runs last, so the superclass clears its own bindings only after every field of this class
    // has been set to null.
    super.unbind();
  }
}
