/*
 * Binds MatchScoreView's two text views and reads its four pixel dimensions from resources. The
 * one-argument constructor uses the view itself as the source for lookups. unbind clears only the
 * two view fields, so the dimension values stay set.
 */
package com.bradara.android.core.ui.allmatches;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

import me.grantland.widget.AutofitTextView;

public class MatchScoreView_ViewBinding implements Unbinder {
  private MatchScoreView target;

  @UiThread
  public MatchScoreView_ViewBinding(MatchScoreView target) {
    // The custom view is its own source, so the lookups search the children it inflated into
    // itself.
    this(target, target);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchScoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchScoreTitle = null;
    target.penaltyScore = null;
  }

  @UiThread
  public MatchScoreView_ViewBinding(MatchScoreView target, View source) {
    this.target = target;

    target.matchScoreTitle = Utils.findRequiredViewAsType(source, R.id.card_match_score_divider, "field 'matchScoreTitle'", TextView.class);
    target.penaltyScore = Utils.findRequiredViewAsType(source, R.id.match_score_penalty_result, "field 'penaltyScore'", AutofitTextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize turns each dimension into whole pixels, and the view's setters pass
    // these values on with COMPLEX_UNIT_PX.
    target.textSize = res.getDimensionPixelSize(R.dimen.all_matches_card_team_name_size);
    target.textSizePenalty = res.getDimensionPixelSize(R.dimen.card_match_time);
    target.textSizeMatchScore = res.getDimensionPixelSize(R.dimen.all_matches_card_score_size);
    target.penaltyPadding = res.getDimensionPixelSize(R.dimen.all_matches_card_penalty_padding);
  }
}
