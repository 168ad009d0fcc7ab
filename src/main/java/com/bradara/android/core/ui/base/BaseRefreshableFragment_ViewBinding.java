/*
 * ButterKnife binding for BaseRefreshableFragment. The constructor looks up the loading spinner in
 * the given view and stores it on the fragment, and unbind clears that field again.
 */
package com.bradara.android.core.ui.base;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class BaseRefreshableFragment_ViewBinding implements Unbinder {
  private BaseRefreshableFragment target;

  @UiThread
  public BaseRefreshableFragment_ViewBinding(BaseRefreshableFragment target, View source) {
    this.target = target;

    // This lookup is optional, so a layout without this id leaves progressBar null instead of
    // throwing, and fragment code has to check for null.
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.loading_spinner, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefreshableFragment target = this.target;
    // Because target is nulled right after this check, any second unbind call throws here instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
