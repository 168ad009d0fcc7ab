/*
 * Binds the sponsor logos, the presented-by text and the background image from the menu's root
 * view onto the fragment, and clears all three on unbind.
 */
package com.bradara.ucl.ui.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.ui.sponsor.SRPSponsorsView;
import com.bradara.ucl.R;

public final class MoreMenuFragment_ViewBinding implements Unbinder {
  private MoreMenuFragment target;

  @UiThread
  public MoreMenuFragment_ViewBinding(MoreMenuFragment target, View source) {
    this.target = target;

    // sponsorsView is optional and stays null when the layout lacks sponsor_logos; the other two
    // lookups throw if their ids are missing.
    target.sponsorsView = Utils.findOptionalViewAsType(source, R.id.sponsor_logos, "field 'sponsorsView'", SRPSponsorsView.class);
    target.presentedBy = Utils.findRequiredViewAsType(source, R.id.presented_by, "field 'presentedBy'", TextView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreMenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above instead of clearing
    // the fields twice.
    this.target = null;

    target.sponsorsView = null;
    target.presentedBy = null;
    target.backgroundImage = null;
  }
}
