/*
 * Binds the optional confetti view of a HomeFeedFragment from its root view and clears it on
 * unbind. If the layout has no view with that id the field stays null, and a second unbind throws.
 */
package com.bradara.ucl.ui.homefeed;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class HomeFeedFragment_ViewBinding implements Unbinder {
  private HomeFeedFragment target;

  @UiThread
  public HomeFeedFragment_ViewBinding(HomeFeedFragment target, View source) {
    this.target = target;

    target.confettiView = Utils.findOptionalViewAsType(source, R.id.confetti_view, "field 'confettiView'", KonfettiView.class);
  }

  @Override
  public void unbind() {
    HomeFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confettiView = null;
  }
}
