/*
 * Finds each of the footer holder's four views by id in the source view and assigns it to the
 * matching field, failing if a view is missing or has the wrong type. unbind clears those fields
 * and drops the reference to the holder. A second unbind throws because the target has already
 * been cleared.
 */
package com.bradara.android.core.ui.matchdetail.liveblog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class FooterViewHolder_ViewBinding implements Unbinder {
  private FooterViewHolder target;

  @UiThread
  public FooterViewHolder_ViewBinding(FooterViewHolder target, View source) {
    this.target = target;

    // The field description string is used in the error raised when the view is missing or has the
    // wrong type.
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", AppCompatButton.class);
    target.retryLoadingFailedText = Utils.findRequiredViewAsType(source, R.id.retry_loading_failed_text, "field 'retryLoadingFailedText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind fails immediately.
    this.target = null;

    target.loadingSpinner = null;
    target.retryLayout = null;
    target.retryButton = null;
    target.retryLoadingFailedText = null;
  }
}
