/*
 * Binds the web view and progress bar from a card view onto the holder and clears both references
 * on unbind.
 */
package com.bradara.ucl.ui.card;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

public final class WebLinkCardViewHolder_ViewBinding implements Unbinder {
  private WebLinkCardViewHolder target;

  @UiThread
  public WebLinkCardViewHolder_ViewBinding(WebLinkCardViewHolder target, View source) {
    this.target = target;

    // Both lookups are required: a layout missing either id makes construction throw instead of
    // leaving a null field on the holder.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils. findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebLinkCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
