/*
 * Finds the top divider and the small header text view in a DrawDetailSectionHeaderViewHolder's
 * item view, and loads two padding sizes in pixels. unbind clears only the two view references,
 * not the padding values.
 */
package com.bradara.android.core.ui.draw.detail;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class DrawDetailSectionHeaderViewHolder_ViewBinding implements Unbinder {
  private DrawDetailSectionHeaderViewHolder target;

  @UiThread
  public DrawDetailSectionHeaderViewHolder_ViewBinding(DrawDetailSectionHeaderViewHolder target,
      View source) {
    this.target = target;

    target.divider = Utils.findRequiredView(source, R.id.divider_top, "field 'divider'");
    target.smallHeaderTitle = Utils.findRequiredViewAsType(source, R.id.draw_small_header, "field 'smallHeaderTitle'", TextView.class);

    Resources res = source.getContext().getResources();
    target.basePadding = res.getDimensionPixelSize(R.dimen.base_padding);
    // basePaddingDouble is read from its own resource rather than computed from basePadding, so
    // the two values need not keep an exact 1:2 ratio.
    target.basePaddingDouble = res.getDimensionPixelSize(R.dimen.base_padding_double);
  }

  @Override
  public void unbind() {
    DrawDetailSectionHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.smallHeaderTitle = null;
  }
}
