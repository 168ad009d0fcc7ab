/*
 * Binds four views of a club form-guide view holder by looking each up by id in the given root
 * view and storing it in the holder's field, then sets them back to null on unbind. Every lookup
 * is optional, so a layout that lacks one of these ids leaves that field null instead of failing.
 */
package com.bradara.android.core.ui.club.stats.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.card.title.CardTitleView;

public final class ClubFormGuideViewHolder_ViewBinding implements Unbinder {
  private ClubFormGuideViewHolder target;

  @UiThread
  public ClubFormGuideViewHolder_ViewBinding(ClubFormGuideViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findOptionalViewAsType(source, R.id.title, "field 'titleView'", CardTitleView.class);
    target.normalLayout = Utils.findOptionalViewAsType(source, R.id.normal_layout, "field 'normalLayout'", ConstraintLayout.class);
    target.expandedLayout = Utils.findOptionalViewAsType(source, R.id.expanded_layout, "field 'expandedLayout'", LinearLayout.class);
    target.expandCollapseArrow = Utils.findOptionalViewAsType(source, R.id.expand_collapse_arrow, "field 'expandCollapseArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClubFormGuideViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws; each
    // binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.normalLayout = null;
    target.expandedLayout = null;
    target.expandCollapseArrow = null;
  }
}
