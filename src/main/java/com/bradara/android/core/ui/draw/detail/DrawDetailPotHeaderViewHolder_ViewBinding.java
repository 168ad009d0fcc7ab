/*
 * Binds the pot title text view of a DrawDetailPotHeaderViewHolder from its item view and clears
 * it again on unbind. Unbinding twice throws an IllegalStateException.
 */
package com.bradara.android.core.ui.draw.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class DrawDetailPotHeaderViewHolder_ViewBinding implements Unbinder {
  private DrawDetailPotHeaderViewHolder target;

  @UiThread
  public DrawDetailPotHeaderViewHolder_ViewBinding(DrawDetailPotHeaderViewHolder target,
      View source) {
    this.target = target;

    target.potTitle = Utils.findRequiredViewAsType(source, R.id.pot_title, "field 'potTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawDetailPotHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.potTitle = null;
  }
}
