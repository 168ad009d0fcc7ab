/*
 * Binds a StatisticsHubFragment's spinner field to the Spinner with id toolbar_spinner_layout
 * found under source at construction, and clears that field on unbind.
 */
package com.bradara.android.core.ui.statistics;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class StatisticsHubFragment_ViewBinding implements Unbinder {
  private StatisticsHubFragment target;

  @UiThread
  public StatisticsHubFragment_ViewBinding(StatisticsHubFragment target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.toolbar_spinner_layout, "field 'spinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    StatisticsHubFragment target = this.target;
    // target is nulled just below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
  }
}
