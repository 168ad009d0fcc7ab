package com.bradara.ucl.ui.notifications;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.bradara.ucl.R;
import com.bradara.ucl.ui.settings.SettingsAdapter$SettingsViewHolder_ViewBinding;

/**
 * Binds ItemViewHolder's switch and item container on top of the views bound by the base settings
 * view holder binding.
 */
public final class ItemViewHolder_ViewBinding extends SettingsAdapter$SettingsViewHolder_ViewBinding {
  private ItemViewHolder target;

  @UiThread
  public ItemViewHolder_ViewBinding(ItemViewHolder target, View source) {
    super(target, source);
    this.target = target;

    // Required lookups throw at bind time if the layout lacks the id or the view has a different
    // type.
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", SwitchCompat.class);
    target.settingsItemContainer = Utils.findRequiredViewAsType(source, R.id.settings_item, "field 'settingsItemContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    // Clearing target first makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchCompat = null;
    target.settingsItemContainer = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}
