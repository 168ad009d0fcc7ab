/*
 * Fills a top-performer list item's view holder with its value text, statistic type and detail
 * texts, logo image and item container from the item layout, and clears all five references on
 * unbind.
 */
package com.bradara.android.core.ui.card.topPerformance.listItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

@SuppressWarnings("UnusedDeclaration")
public final class TopPerformerItemViewHolder_ViewBinding implements Unbinder {
  private TopPerformerItemViewHolder target;

  @UiThread
  public TopPerformerItemViewHolder_ViewBinding(TopPerformerItemViewHolder target, View source) {
    this.target = target;

    target.valueText = Utils.findRequiredViewAsType(source, R.id.value, "field 'valueText'", TextView.class);
    // The ids are used exactly as spelled in the layout resources; renaming either side without
    // the other makes this lookup throw when the holder is bound.
    target.statisticsTypeText = Utils.findRequiredViewAsType(source, R.id.statisitcs_type, "field 'statisticsTypeText'", TextView.class);
    target.statisticsDetailText = Utils.findRequiredViewAsType(source, R.id.statisitcs_type_detail, "field 'statisticsDetailText'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopPerformerItemViewHolder target = this.target;
    // Null means unbind already ran; calling it twice is treated as an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.valueText = null;
    target.statisticsTypeText = null;
    target.statisticsDetailText = null;
    target.logo = null;
    target.itemContainer = null;
  }
}
