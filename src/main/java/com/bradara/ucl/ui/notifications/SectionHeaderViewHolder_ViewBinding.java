/*
 * Finds a header logo and the item container under a root view, stores them on a
 * SectionHeaderViewHolder, and nulls both on unbind, which is allowed once.
 */
package com.bradara.ucl.ui.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

/**
 * Binds SectionHeaderViewHolder's header logo and item container; the base settings view holder
 * finds its own views.
 */
public final class SectionHeaderViewHolder_ViewBinding implements Unbinder {
  private SectionHeaderViewHolder target;

  @UiThread
  public SectionHeaderViewHolder_ViewBinding(SectionHeaderViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: a missing id, or a view of the wrong class, throws at bind time
    // instead of leaving a null field.
    target.headerLogo = Utils.findRequiredViewAsType(source, R.id.settings_header_logo, "field 'headerLogo'", ImageView.class);
    target.settingsItemContainer = Utils.findRequiredViewAsType(source, R.id.settings_item, "field 'settingsItemContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SectionHeaderViewHolder target = this.target;
    // Clearing target first marks the binding as used, so a repeated unbind reaches this check and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLogo = null;
    target.settingsItemContainer = null;

  }
}
