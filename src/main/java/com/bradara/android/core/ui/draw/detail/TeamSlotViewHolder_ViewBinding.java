/*
 * Binds the image and title views of a team slot item onto its view holder, and releases them in
 * unbind.
 */
package com.bradara.android.core.ui.draw.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class TeamSlotViewHolder_ViewBinding implements Unbinder {
  private TeamSlotViewHolder target;

  @UiThread
  public TeamSlotViewHolder_ViewBinding(TeamSlotViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if an id is missing or the view has the wrong type, so the item layout
    // must hold an ImageView and a TextView with these ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.draw_pager_group_item_image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.draw_pager_group_item_title, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamSlotViewHolder target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
