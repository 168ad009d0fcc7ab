/*
 * Looks up three child views of a SeasonPickerItemView, a container, a title text and a logo
 * image, stores them on the view, and clears them again on unbind. If an id is absent or its view
 * has the wrong type, lookup throws an exception that names the field.
 */
package com.bradara.android.core.history.ui.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;

public class SeasonPickerItemView_ViewBinding implements Unbinder {
  private SeasonPickerItemView target;

  @UiThread
  public SeasonPickerItemView_ViewBinding(SeasonPickerItemView target) {
    this(target, target);
  }

  @UiThread
  public SeasonPickerItemView_ViewBinding(SeasonPickerItemView target, View source) {
    this.target = target;

    // The container is bound as a plain View, so no type check applies to it.
    target.container = Utils.findRequiredView(source, R.id.history_seasons_item_container, "field 'container'");
    target.title = Utils.findRequiredViewAsType(source, R.id.history_seasons_item_season_title, "field 'title'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.history_seasons_item_logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeasonPickerItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind fail at the check above.
    this.target = null;

    target.container = null;
    target.title = null;
    target.logo = null;
  }
}
