/*
 * Implements ButterKnife's Unbinder for MatchesPlayedView. It looks up the title, progress bar and
 * subtitle views by id and assigns them to the view's public fields, then later clears those
 * fields on unbind.
 */
package com.bradara.android.core.ui.card.matchesplayed.section.matchesplayed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class MatchesPlayedView_ViewBinding implements Unbinder {
  private MatchesPlayedView target;

  @UiThread
  public MatchesPlayedView_ViewBinding(MatchesPlayedView target) {
    this(target, target);
  }

  @UiThread
  public MatchesPlayedView_ViewBinding(MatchesPlayedView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has a different type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.macthes_played_title, "field 'titleView'", TextView.class);
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.macthes_played_progressbar, "field 'progressBarView'", ProgressBar.class);
    target.progressSubtitleView = Utils.findRequiredViewAsType(source, R.id.matches_played_progress_subtitle_text, "field 'progressSubtitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchesPlayedView target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so this binding no longer holds the
    // view.
    this.target = null;

    target.titleView = null;
    target.progressBarView = null;
    target.progressSubtitleView = null;
  }
}
