/*
 * Looks up the ViewPager in a DrawDetailLiveGroupResultViewHolder's item view and assigns it to
 * drawViewPager. unbind clears that field and the stored target.
 */
package com.bradara.android.core.ui.draw.detail;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class DrawDetailLiveGroupResultViewHolder_ViewBinding implements Unbinder {
  private DrawDetailLiveGroupResultViewHolder target;

  @UiThread
  public DrawDetailLiveGroupResultViewHolder_ViewBinding(
      DrawDetailLiveGroupResultViewHolder target, View source) {
    this.target = target;

    target.drawViewPager = Utils.findRequiredViewAsType(source, R.id.draw_view_pager, "field 'drawViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DrawDetailLiveGroupResultViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawViewPager = null;
  }
}
