/*
 * Binds a MatchView to its layout. Twelve child views, including the nested top, highlight-share
 * and penalty parts, are found by id and stored in the view's fields, and three colors are
 * resolved once from resources. unbind nulls those twelve view fields and detaches from the view;
 * a second call throws, so each binding is unbound at most once.
 */
package com.bradara.android.core.ui.view.match;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class MatchView_ViewBinding implements Unbinder {
  private MatchView target;

  @UiThread
  public MatchView_ViewBinding(MatchView target) {
    // Searches within the view itself for its children.
    this(target, target);
  }

  @UiThread
  public MatchView_ViewBinding(MatchView target, View source) {
    this.target = target;

    // Nested parts such as matchViewTop and matchViewPenaltyPart must be inflated with the
    // matching types, or the lookup throws an exception naming the field.
    target.matchViewTop = Utils.findRequiredViewAsType(source, R.id.match_view_top, "field 'matchViewTop'", MatchViewTopPart.class);
    target.aggregateLayout = Utils.findRequiredViewAsType(source, R.id.aggregate_layout, "field 'aggregateLayout'", LinearLayout.class);
    target.aggregateTxt = Utils.findRequiredViewAsType(source, R.id.aggregate_txt, "field 'aggregateTxt'", TextView.class);
    target.matchHighlightShareView = Utils.findRequiredViewAsType(source, R.id.card_match_highlight_share_view, "field 'matchHighlightShareView'", MatchViewHighlightSharePart.class);
    target.customBackground = Utils.findRequiredViewAsType(source, R.id.custom_background, "field 'customBackground'", ImageView.class);
    // customHeader only has to be some ViewGroup, so any layout container with this id passes.
    target.customHeader = Utils.findRequiredViewAsType(source, R.id.custom_header, "field 'customHeader'", ViewGroup.class);
    target.finalsTitleImage = Utils.findRequiredViewAsType(source, R.id.finals_title_image, "field 'finalsTitleImage'", ImageView.class);
    target.customTitleText = Utils.findRequiredViewAsType(source, R.id.custom_title_text, "field 'customTitleText'", TextView.class);
    target.matchViewPenaltyPart = Utils.findRequiredViewAsType(source, R.id.match_view_penalty, "field 'matchViewPenaltyPart'", MatchViewPenaltyPart.class);
    target.scorerLayout = Utils.findRequiredViewAsType(source, R.id.match_scorer_layout, "field 'scorerLayout'", LinearLayout.class);
    target.scorerHome = Utils.findRequiredViewAsType(source, R.id.goals_home, "field 'scorerHome'", LinearLayout.class);
    target.scorerAway = Utils.findRequiredViewAsType(source, R.id.goals_away, "field 'scorerAway'", LinearLayout.class);

    Context context = source.getContext();
    // The colors are resolved through the source view's context, so that context's resource
    // qualifiers apply.
    target.scoreGoalTextColor = ContextCompat.getColor(context, R.color.match_score_goal_text_color);
    target.colorMono00 = ContextCompat.getColor(context, R.color.neutrals_mono_00);
    target.colorNeutralDark = ContextCompat.getColor(context, R.color.neutrals_dark);
  }

  @Override
  public void unbind() {
    MatchView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a repeated unbind throws; the three color ints are left set.
    this.target = null;

    target.matchViewTop = null;
    target.aggregateLayout = null;
    target.aggregateTxt = null;
    target.matchHighlightShareView = null;
    target.customBackground = null;
    target.customHeader = null;
    target.finalsTitleImage = null;
    target.customTitleText = null;
    target.matchViewPenaltyPart = null;
    target.scorerLayout = null;
    target.scorerHome = null;
    target.scorerAway = null;
  }
}
