/*
 * Finds two required views under a root view, stores them on an ItemViewHolder, and clears them
 * again on unbind, which may run only once per binding.
 */
package com.bradara.ucl.ui.notifications;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

/**
 * Binds ItemViewHolder's switch and item container; the base settings view holder finds its own
 * views.
 */
public final class ItemViewHolder_ViewBinding implements Unbinder {
  private ItemViewHolder target;

  @UiThread
  public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.switchCompat is missing or is not a SwitchCompat; the
    // quoted text names the field in that error message.
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", SwitchCompat.class);
    target.settingsItemContainer = Utils.findRequiredViewAsType(source, R.id.settings_item, "field 'settingsItemContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    // A second unbind reaches this check because target was already nulled, and it fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchCompat = null;
    target.settingsItemContainer = null;
  }
}
