/*
 * Binds the eight child views of a draw card to the card's fields: live label, title, date, time,
 * counter, participating teams, live button and background image. Unbind nulls them. With the
 * one-argument constructor the card searches its own hierarchy. Each lookup is required and typed,
 * so a missing id or a view of another class stops construction with an exception. The fields are
 * valid only between construction and unbind.
 */
package com.bradara.android.core.ui.draw.card;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.LiveLabelView;
import com.bradara.android.core.ui.view.CounterView;

import me.grantland.widget.AutofitTextView;

public final class DrawCardView_ViewBinding implements Unbinder {
  private DrawCardView target;

  @UiThread
  public DrawCardView_ViewBinding(DrawCardView target) {
    this(target, target);
  }

  @UiThread
  public DrawCardView_ViewBinding(DrawCardView target, View source) {
    this.target = target;

    target.drawLiveLayout = Utils.findRequiredViewAsType(source, R.id.draw_live_layout, "field 'drawLiveLayout'", LiveLabelView.class);
    target.drawTitle = Utils.findRequiredViewAsType(source, R.id.draw_title, "field 'drawTitle'", TextView.class);
    // The date field expects the autofit text view class from the imported widget library; a plain
    // TextView under this id would fail the type check.
    target.drawDate = Utils.findRequiredViewAsType(source, R.id.draw_date, "field 'drawDate'", AutofitTextView.class);
    target.drawTime = Utils.findRequiredViewAsType(source, R.id.draw_time, "field 'drawTime'", TextView.class);
    target.drawCounter = Utils.findRequiredViewAsType(source, R.id.draw_card_counter, "field 'drawCounter'", CounterView.class);
    target.participatingTeams = Utils.findRequiredViewAsType(source, R.id.draw_view_participating_teams, "field 'participatingTeams'", TextView.class);
    target.drawLiveButton = Utils.findRequiredViewAsType(source, R.id.draw_live_button, "field 'drawLiveButton'", MaterialButton.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrawCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Unbind clears the stored target before these fields, so a repeated call throws rather than
    // clearing twice.
    target.drawLiveLayout = null;
    target.drawTitle = null;
    target.drawDate = null;
    target.drawTime = null;
    target.drawCounter = null;
    target.participatingTeams = null;
    target.drawLiveButton = null;
    target.imageBackground = null;
  }
}
