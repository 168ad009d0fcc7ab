/*
 * Attaches the five views of a phase event row to the fields of a MatchPhaseEventViewHolder by
 * layout id, and detaches them again. The constructor looks up each view in source and stores it
 * on the target. unbind clears the target reference and then every field, so it can run only once
 * for each binding.
 */
package com.bradara.android.core.ui.matchdetail.liveblog.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.matchdetail.liveblog.AutoResizingImageView;

public class MatchPhaseEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; the null value afterwards marks the bindings as cleared.
   */
  private MatchPhaseEventViewHolder target;

  @UiThread
  public MatchPhaseEventViewHolder_ViewBinding(MatchPhaseEventViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that error message.
    target.autoResizingImageView = Utils.findRequiredViewAsType(source, R.id.commentary_photo_view, "field 'autoResizingImageView'", AutoResizingImageView.class);
    target.commentaryView = Utils.findRequiredViewAsType(source, R.id.commentary_text_view, "field 'commentaryView'", TextView.class);
    target.phaseImageView = Utils.findRequiredViewAsType(source, R.id.match_event_phase_image, "field 'phaseImageView'", ImageView.class);
    target.phaseAdditionalTimeView = Utils.findRequiredViewAsType(source, R.id.match_event_phase_additional_time, "field 'phaseAdditionalTimeView'", TextView.class);
    target.phaseTextView = Utils.findRequiredViewAsType(source, R.id.match_event_phase_text, "field 'phaseTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchPhaseEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoResizingImageView = null;
    target.commentaryView = null;
    target.phaseImageView = null;
    target.phaseAdditionalTimeView = null;
    target.phaseTextView = null;
  }
}
