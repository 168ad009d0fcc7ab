/*
 * ButterKnife binding that looks up the stamp ImageView and TextView by id in a source view,
 * assigns them to a BaseShareStampView, and sets them back to null on unbind.
 */
package com.bradara.android.core.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class BaseShareStampView_ViewBinding implements Unbinder {
  private BaseShareStampView target;

  @UiThread
  public BaseShareStampView_ViewBinding(BaseShareStampView target) {
    // The target itself is the source, because the bound views are children of this custom view.
    this(target, target);
  }

  @UiThread
  public BaseShareStampView_ViewBinding(BaseShareStampView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or of another type; the quoted string
    // names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.stamp_container, "field 'container'", ImageView.class);
    target.stampText = Utils.findRequiredViewAsType(source, R.id.stamp_available_on, "field 'stampText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseShareStampView target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.stampText = null;
  }
}
