/*
 * ButterKnife binder that looks up the root layout, the group name text and the nested
 * RecyclerView in a DrawDetailGroupFinishedViewHolder's item view, and assigns them to its fields.
 */
package com.bradara.android.core.ui.draw.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class DrawDetailGroupFinishedViewHolder_ViewBinding implements Unbinder {
  private DrawDetailGroupFinishedViewHolder target;

  @UiThread
  public DrawDetailGroupFinishedViewHolder_ViewBinding(DrawDetailGroupFinishedViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the ID is missing from the
    // layout or the view has a different type.
    target.rootViewGroup = Utils.findRequiredViewAsType(source, R.id.root_constraint_layout, "field 'rootViewGroup'", ViewGroup.class);
    target.groupNameTextView = Utils.findRequiredViewAsType(source, R.id.draw_group_name, "field 'groupNameTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DrawDetailGroupFinishedViewHolder target = this.target;
    // unbind may run only once. A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootViewGroup = null;
    target.groupNameTextView = null;
    target.recyclerView = null;
  }
}
