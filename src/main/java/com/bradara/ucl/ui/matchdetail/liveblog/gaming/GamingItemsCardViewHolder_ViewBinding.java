/*
 * Butter Knife binding that finds the view holder's RecyclerView and reads a half-padding
 * dimension from the source view when constructed, then clears the view reference on unbind.
 */
package com.bradara.ucl.ui.matchdetail.liveblog.gaming;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

public final class GamingItemsCardViewHolder_ViewBinding implements Unbinder {
  private GamingItemsCardViewHolder target;

  @UiThread
  public GamingItemsCardViewHolder_ViewBinding(GamingItemsCardViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView; the quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gaming_card_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.baseHalfPadding = source.getContext().getResources().getDimensionPixelSize(R.dimen.base_padding_half);
  }

  @Override
  public void unbind() {
    GamingItemsCardViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
