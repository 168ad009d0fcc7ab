/*
 * Links a DrawResultGroupTeamView's logo and name fields to the views with the teamLogo and
 * teamName ids inside a source view, and clears them again. The one-argument constructor uses the
 * target itself as the source.
 */
package com.bradara.android.core.ui.draw.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class DrawResultGroupTeamView_ViewBinding implements Unbinder {
  private DrawResultGroupTeamView target;

  @UiThread
  public DrawResultGroupTeamView_ViewBinding(DrawResultGroupTeamView target) {
    this(target, target);
  }

  @UiThread
  public DrawResultGroupTeamView_ViewBinding(DrawResultGroupTeamView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and it names
    // the quoted field in that error.
    target.teamLogo = Utils.findRequiredViewAsType(source, R.id.teamLogo, "field 'teamLogo'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawResultGroupTeamView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamLogo = null;
    target.teamName = null;
  }
}
