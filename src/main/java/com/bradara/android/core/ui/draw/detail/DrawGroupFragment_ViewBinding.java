/*
 * Binds the group name label and root layout of a DrawGroupFragment from its view, and reads the
 * pager item padding in pixels at bind time. unbind clears the two view references once; a second
 * call throws.
 */
package com.bradara.android.core.ui.draw.detail;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class DrawGroupFragment_ViewBinding implements Unbinder {
  private DrawGroupFragment target;

  @UiThread
  public DrawGroupFragment_ViewBinding(DrawGroupFragment target, View source) {
    this.target = target;

    target.groupNameTextView = Utils.findRequiredViewAsType(source, R.id.draw_group_name, "field 'groupNameTextView'", TextView.class);
    target.rootViewGroup = Utils.findRequiredViewAsType(source, R.id.root_constraint_layout, "field 'rootViewGroup'", ViewGroup.class);

    final Resources res = source.getContext().getResources();
    // getDimensionPixelSize turns the dimension into whole pixels; this int is not reset by
    // unbind.
    target.itemPadding = res.getDimensionPixelSize(R.dimen.draw_view_pager_item_padding);
  }

  @Override
  public void unbind() {
    DrawGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameTextView = null;
    target.rootViewGroup = null;
  }
}
