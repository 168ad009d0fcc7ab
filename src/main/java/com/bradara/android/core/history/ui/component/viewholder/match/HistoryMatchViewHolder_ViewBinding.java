/*
 * Binds no views; it only resolves the highlights color for a match holder, and unbind has nothing
 * to release.
 */
package com.bradara.android.core.history.ui.component.viewholder.match;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.bradara.android.core.history.R;

public final class HistoryMatchViewHolder_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public HistoryMatchViewHolder_ViewBinding(HistoryMatchViewHolder target, View source) {
    // Accepts a View and forwards that view's context to the constructor below.
    this(target, source.getContext());
  }

  @UiThread
  public HistoryMatchViewHolder_ViewBinding(HistoryMatchViewHolder target, Context context) {
    target.highlightsColor = ContextCompat.getColor(context, R.color.history_cta_color);
  }

  @Override
  public void unbind() {
  }
}
