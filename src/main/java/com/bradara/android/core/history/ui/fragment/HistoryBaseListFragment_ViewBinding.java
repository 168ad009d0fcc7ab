/*
 * Binds the list fragment's loading spinner to a ProgressBar when constructed and clears it on
 * unbind. The class is open and unbind is @CallSuper, so subclass bindings, such as the winners
 * fragment's, build on it.
 */
package com.bradara.android.core.history.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.history.R;

public class HistoryBaseListFragment_ViewBinding implements Unbinder {
  private HistoryBaseListFragment target;

  @UiThread
  public HistoryBaseListFragment_ViewBinding(HistoryBaseListFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryBaseListFragment target = this.target;
    // Rejects a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
