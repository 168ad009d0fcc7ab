/*
 * Extends the base card binding with the required autoplayable view: the base constructor binds
 * the container first, then this adds its own field, and unbind clears that field before handing
 * off to the base.
 */
package com.bradara.ucl.ui.card;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.bradara.ucl.R;

public final class GotwCardViewHolder_ViewBinding extends BaseReactNativeGameCardViewHolder_ViewBinding {
  private GotwCardViewHolder target;

  @UiThread
  public GotwCardViewHolder_ViewBinding(GotwCardViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.autoplayableView = Utils.findRequiredViewAsType(source, R.id.autoplayable_view, "field 'autoplayableView'", PollGamesAutoplayableView.class);
  }

  @Override
  public void unbind() {
    GotwCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class keeps its own target reference apart from the base one, so both are nulled in
    // turn and a repeated unbind fails at this check.
    this.target = null;

    target.autoplayableView = null;

    super.unbind();
  }
}
