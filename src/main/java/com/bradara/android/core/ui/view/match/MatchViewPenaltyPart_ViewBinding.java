/*
 * Binds a MatchViewPenaltyPart to its two marker rows and its score text by id, and clears those
 * three fields on unbind. The class is not final, and unbind requires any overriding version to
 * call it.
 */
package com.bradara.android.core.ui.view.match;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.bradara.android.core.R;

public class MatchViewPenaltyPart_ViewBinding implements Unbinder {
  private MatchViewPenaltyPart target;

  @UiThread
  public MatchViewPenaltyPart_ViewBinding(MatchViewPenaltyPart target) {
    this(target, target);
  }

  @UiThread
  public MatchViewPenaltyPart_ViewBinding(MatchViewPenaltyPart target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has another type.
    target.matchPenaltiesHomeContainer = Utils.findRequiredViewAsType(source, R.id.match_penalties_home, "field 'matchPenaltiesHomeContainer'", FlexboxLayout.class);
    target.matchPenaltiesAwayContainer = Utils.findRequiredViewAsType(source, R.id.match_penalties_away, "field 'matchPenaltiesAwayContainer'", FlexboxLayout.class);
    target.matchPenaltiesScore = Utils.findRequiredViewAsType(source, R.id.match_penalties_score, "field 'matchPenaltiesScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchViewPenaltyPart target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.matchPenaltiesHomeContainer = null;
    target.matchPenaltiesAwayContainer = null;
    target.matchPenaltiesScore = null;
  }
}
