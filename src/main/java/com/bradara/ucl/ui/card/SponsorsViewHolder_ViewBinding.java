/*
 * Binds the sponsor logos view and the presented-by label from a card view onto the holder, and
 * nulls both references on unbind.
 */
package com.bradara.ucl.ui.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.ui.sponsor.SRPSponsorsView;
import com.bradara.ucl.R;

public final class SponsorsViewHolder_ViewBinding implements Unbinder {
  private SponsorsViewHolder target;

  @UiThread
  public SponsorsViewHolder_ViewBinding(SponsorsViewHolder target, View source) {
    this.target = target;

    // The optional lookup leaves sponsorsView null when the layout has no sponsor_images view, so
    // holder code must check it, while a missing presentedBy view makes the constructor throw.
    target.sponsorsView = Utils.findOptionalViewAsType(source, R.id.sponsor_images, "field 'sponsorsView'", SRPSponsorsView.class);
    target.presentedBy = Utils.findRequiredViewAsType(source, R.id.presentedBy, "field 'presentedBy'", TextView.class);
  }

  @Override
  public void unbind() {
    SponsorsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sponsorsView = null;
    target.presentedBy = null;
  }
}
