/*
 * ButterKnife binding for FixtureCardViewHolder. The constructor requires the date and year text
 * views in the card and stores them on the holder. unbind nulls both fields and throws if it is
 * called a second time.
 */
package com.bradara.android.core.ui.card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class FixtureCardViewHolder_ViewBinding implements Unbinder {
  private FixtureCardViewHolder target;

  @UiThread
  public FixtureCardViewHolder_ViewBinding(FixtureCardViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so a card layout missing either id fails when the holder is
    // built.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.fixture_date, "field 'dateView'", TextView.class);
    target.yearView = Utils.findRequiredViewAsType(source, R.id.fixture_year, "field 'yearView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixtureCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
    target.yearView = null;
  }
}
