/*
 * ButterKnife binding for ButtonViewHolder. The constructor requires the button view and resolves
 * the tint colour from the view's context, and unbind releases the button reference.
 */
package com.bradara.android.core.ui.card;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class ButtonViewHolder_ViewBinding implements Unbinder {
  private ButtonViewHolder target;

  @UiThread
  public ButtonViewHolder_ViewBinding(ButtonViewHolder target, View source) {
    this.target = target;

    // This lookup is required, so the layout must contain this id as a Button, otherwise
    // construction throws.
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.item_button_layout, "field 'buttonLayout'", Button.class);

    Context context = source.getContext();
    // The colour is resolved once at bind time. unbind leaves this int in place because it holds
    // no view.
    target.arrowColor = ContextCompat.getColor(context, R.color.item_button_text_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButtonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonLayout = null;
  }
}
