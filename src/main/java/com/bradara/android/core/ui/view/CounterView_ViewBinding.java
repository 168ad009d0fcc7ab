/*
 * ButterKnife binding for CounterView that finds the hours, minutes and seconds texts, the two
 * colon separators, the until-event label and a divider by id in a source view, and assigns them
 * to the target's fields. unbind clears all seven fields and the stored target.
 */
package com.bradara.android.core.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class CounterView_ViewBinding implements Unbinder {
  private CounterView target;

  @UiThread
  public CounterView_ViewBinding(CounterView target) {
    // Uses the counter view itself as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public CounterView_ViewBinding(CounterView target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in the source or is not a TextView, so the layout
    // must contain every one of these ids.
    target.hoursTxt = Utils.findRequiredViewAsType(source, R.id.counter_hours, "field 'hoursTxt'", TextView.class);
    target.minutesTxt = Utils.findRequiredViewAsType(source, R.id.counter_minutes, "field 'minutesTxt'", TextView.class);
    target.secondsTxt = Utils.findRequiredViewAsType(source, R.id.counter_seconds, "field 'secondsTxt'", TextView.class);
    target.colonOne = Utils.findRequiredViewAsType(source, R.id.counter_colon_one, "field 'colonOne'", TextView.class);
    target.colonTwo = Utils.findRequiredViewAsType(source, R.id.counter_colon_two, "field 'colonTwo'", TextView.class);
    target.untilEvent = Utils.findRequiredViewAsType(source, R.id.counter_until_event, "field 'untilEvent'", TextView.class);
    // The divider is bound as a plain View, so any view type with that id is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    CounterView target = this.target;
    // Clearing the target first makes a repeated unbind fail instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hoursTxt = null;
    target.minutesTxt = null;
    target.secondsTxt = null;
    target.colonOne = null;
    target.colonTwo = null;
    target.untilEvent = null;
    target.divider = null;
  }
}
