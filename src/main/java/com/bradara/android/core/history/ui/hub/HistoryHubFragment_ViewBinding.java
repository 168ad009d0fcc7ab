/*
 * Binds the hub fragment's background ImageView from the source view and nulls it on unbind, which
 * may run once. The class is open and unbind is @CallSuper, so a subclass binding can add its own
 * views.
 */
package com.bradara.android.core.history.ui.hub;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;

public class HistoryHubFragment_ViewBinding implements Unbinder {
  private HistoryHubFragment target;

  @UiThread
  public HistoryHubFragment_ViewBinding(HistoryHubFragment target, View source) {
    this.target = target;

    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryHubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImage = null;
  }
}
