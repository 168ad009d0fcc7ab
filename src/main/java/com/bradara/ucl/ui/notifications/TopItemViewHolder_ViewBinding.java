/*
 * Binds the required title TextView onto a TopItemViewHolder and clears it on unbind; unbinding
 * twice throws IllegalStateException.
 */
package com.bradara.ucl.ui.notifications;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

public final class TopItemViewHolder_ViewBinding implements Unbinder {
  private TopItemViewHolder target;

  @UiThread
  public TopItemViewHolder_ViewBinding(TopItemViewHolder target, View source) {
    this.target = target;

    // Throws during construction if R.id.title is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    TopItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
