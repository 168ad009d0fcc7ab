/*
 * ButterKnife binding for InAppBrowserFragment. The constructor copies the web view, the progress
 * bar and the two toolbar text views out of the given view into the fragment's fields. unbind sets
 * each of these fields back to null so the fragment no longer holds the views.
 */
package com.bradara.android.core.ui.browser;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class InAppBrowserFragment_ViewBinding implements Unbinder {
  private InAppBrowserFragment target;

  @UiThread
  public InAppBrowserFragment_ViewBinding(InAppBrowserFragment target, View source) {
    this.target = target;

    // All four lookups are optional. An id missing from the layout leaves its field null instead
    // of throwing, so fragment code has to check these fields for null.
    target.webView = Utils.findOptionalViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.toolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarUrl = Utils.findOptionalViewAsType(source, R.id.toolbar_url, "field 'toolbarUrl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InAppBrowserFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.toolbarTitle = null;
    target.toolbarUrl = null;
  }
}
