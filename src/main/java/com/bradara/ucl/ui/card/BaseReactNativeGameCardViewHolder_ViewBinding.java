/*
 * Stores the required react card container from a card view on the holder and clears it again on
 * unbind; subclass bindings call this constructor first and this unbind last, so the container is
 * set before their fields and cleared after them.
 */
package com.bradara.ucl.ui.card;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

public class BaseReactNativeGameCardViewHolder_ViewBinding implements Unbinder {
  private BaseReactNativeGameCardViewHolder target;

  @UiThread
  public BaseReactNativeGameCardViewHolder_ViewBinding(BaseReactNativeGameCardViewHolder target,
      View source) {
    this.target = target;

    target.reactCardContainer = Utils.findRequiredViewAsType(source, R.id.react_card_container, "field 'reactCardContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseReactNativeGameCardViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reactCardContainer = null;
  }
}
