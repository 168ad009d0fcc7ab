/*
 * ButterKnife binding for HeadToHeadCardViewHolder. Its card holds a loading spinner, a retry area
 * with a button, and content showing both teams' logos and names, with home-win, draw, away-win
 * and goal counts and their labels, between a top and a bottom border. The constructor fetches
 * each of these views as required and stores it in the holder, then resolves two colours from the
 * source view's context. unbind drops every view reference and leaves the colour ints. A second
 * unbind call throws IllegalStateException because target is nulled first.
 */
package com.bradara.android.core.ui.card;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

import me.grantland.widget.AutofitTextView;

/**
 * The class is final, so no other binding can extend it.
 */
public final class HeadToHeadCardViewHolder_ViewBinding implements Unbinder {
  private HeadToHeadCardViewHolder target;

  @UiThread
  public HeadToHeadCardViewHolder_ViewBinding(HeadToHeadCardViewHolder target, View source) {
    this.target = target;

    // Every lookup here is required. If the inflated layout lacks one of these ids, or the view
    // there has a different type, the constructor throws before the holder can be used.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retry_button, "field 'retryButton'", Button.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ConstraintLayout.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'titleLabel'", TextView.class);
    target.homeTeamLogo = Utils.findRequiredViewAsType(source, R.id.home_team_logo, "field 'homeTeamLogo'", ImageView.class);
    // Team names are bound as AutofitTextView from the grantland widget library, so the cast fails
    // if the layout uses a plain TextView for these ids.
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamName'", AutofitTextView.class);
    target.awayTeamLogo = Utils.findRequiredViewAsType(source, R.id.away_team_logo, "field 'awayTeamLogo'", ImageView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamName'", AutofitTextView.class);
    // Each result count has its own label, giving six views for home wins, draws and away wins.
    // Goals follow as a home/away pair that shares one label.
    target.homeWinsCount = Utils.findRequiredViewAsType(source, R.id.home_wins_count, "field 'homeWinsCount'", TextView.class);
    target.homeWinsLabel = Utils.findRequiredViewAsType(source, R.id.home_wins_label, "field 'homeWinsLabel'", TextView.class);
    target.drawCount = Utils.findRequiredViewAsType(source, R.id.draw_count, "field 'drawCount'", TextView.class);
    target.drawLabel = Utils.findRequiredViewAsType(source, R.id.draw_label, "field 'drawLabel'", TextView.class);
    target.awayWinsCount = Utils.findRequiredViewAsType(source, R.id.away_wins_count, "field 'awayWinsCount'", TextView.class);
    target.awayWinsLabel = Utils.findRequiredViewAsType(source, R.id.away_wins_label, "field 'awayWinsLabel'", TextView.class);
    target.homeGoals = Utils.findRequiredViewAsType(source, R.id.home_goals, "field 'homeGoals'", TextView.class);
    target.awayGoals = Utils.findRequiredViewAsType(source, R.id.away_goals, "field 'awayGoals'", TextView.class);
    target.goalsLabel = Utils.findRequiredViewAsType(source, R.id.goals_label, "field 'goalsLabel'", TextView.class);
    // Both borders are bound as plain View, so any view type in the layout is accepted for them.
    target.topBorder = Utils.findRequiredView(source, R.id.top_border, "field 'topBorder'");
    target.bottomBorder = Utils.findRequiredView(source, R.id.bottom_border, "field 'bottomBorder'");

    Context context = source.getContext();
    // The colours are resolved for the source view's context, so resource qualifiers such as night
    // mode apply at bind time.
    target.matchTeamColor = ContextCompat.getColor(context, R.color.match_team_color);
    target.matchTeamColorDarkTheme = ContextCompat.getColor(context, R.color.match_dark_theme_color);
  }

  @Override
  public void unbind() {
    HeadToHeadCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the null check above fail on any later call, so each
    // binding is released once.
    this.target = null;

    // Only view fields are nulled. The two colour fields are ints and keep their values after
    // unbind.
    target.progressBar = null;
    target.retryLayout = null;
    target.retryButton = null;
    target.contentLayout = null;
    target.contentContainer = null;
    target.titleLabel = null;
    target.homeTeamLogo = null;
    target.homeTeamName = null;
    target.awayTeamLogo = null;
    target.awayTeamName = null;
    target.homeWinsCount = null;
    target.homeWinsLabel = null;
    target.drawCount = null;
    target.drawLabel = null;
    target.awayWinsCount = null;
    target.awayWinsLabel = null;
    target.homeGoals = null;
    target.awayGoals = null;
    target.goalsLabel = null;
    target.topBorder = null;
    target.bottomBorder = null;
  }
}
