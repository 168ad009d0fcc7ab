/*
 * Reads the secondary drawer text size in pixels from resources into the holder; no views are
 * held, so unbind has nothing to clear.
 */
package com.bradara.ucl.ui.drawer;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.bradara.ucl.R;

public final class MoreMenuItemViewHolder_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public MoreMenuItemViewHolder_ViewBinding(MoreMenuItemViewHolder target, View source) {
    // Only the view's Context is needed, so this constructor forwards to the Context one.
    this(target, source.getContext());
  }

  @UiThread
  public MoreMenuItemViewHolder_ViewBinding(MoreMenuItemViewHolder target, Context context) {
    Resources res = context.getResources();
    target.secondaryTextSize = res.getDimensionPixelSize(R.dimen.drawer_item_text_size_secondary);
  }

  @Override
  public void unbind() {
  }
}
