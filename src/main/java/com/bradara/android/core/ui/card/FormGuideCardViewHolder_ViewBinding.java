/*
 * ButterKnife binding for FormGuideCardViewHolder, whose card holds a title and, for each of home
 * and away, a name, logo, matches container, team row, arrow and expanded table. The constructor
 * looks up every view as required, so a layout that is missing an id, or holds the wrong view type
 * for it, throws. It then reads two colours from the source view's context. unbind clears each
 * view field, and because target is nulled first, a repeat call throws.
 */
package com.bradara.android.core.ui.card;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

/**
 * The class is final, so no other binding can extend it.
 */
public final class FormGuideCardViewHolder_ViewBinding implements Unbinder {
  private FormGuideCardViewHolder target;

  @UiThread
  public FormGuideCardViewHolder_ViewBinding(FormGuideCardViewHolder target, View source) {
    this.target = target;

    // contentLayout and titleView cover the card body and heading. The remaining lookups come in
    // home/away pairs, giving both team sides the same set of views.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", TableLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    // Team names are bound as AppCompatTextView, so the layout must use that class (or a subclass)
    // for these ids.
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamName'", AppCompatTextView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamName'", AppCompatTextView.class);
    target.homeTeamLogo = Utils.findRequiredViewAsType(source, R.id.home_team_logo, "field 'homeTeamLogo'", ImageView.class);
    target.awayTeamLogo = Utils.findRequiredViewAsType(source, R.id.away_team_logo, "field 'awayTeamLogo'", ImageView.class);
    target.homeMatches = Utils.findRequiredViewAsType(source, R.id.formguide_matches_home, "field 'homeMatches'", LinearLayout.class);
    target.awayMatches = Utils.findRequiredViewAsType(source, R.id.formguide_matches_away, "field 'awayMatches'", LinearLayout.class);
    target.homeTeamRow = Utils.findRequiredViewAsType(source, R.id.home_team_row, "field 'homeTeamRow'", TableRow.class);
    target.homeExpanded = Utils.findRequiredViewAsType(source, R.id.formguide_home_expanded, "field 'homeExpanded'", TableLayout.class);
    target.awayTeamRow = Utils.findRequiredViewAsType(source, R.id.away_team_row, "field 'awayTeamRow'", TableRow.class);
    target.awayExpanded = Utils.findRequiredViewAsType(source, R.id.formguide_away_expanded, "field 'awayExpanded'", TableLayout.class);
    target.homeTeamArrow = Utils.findRequiredViewAsType(source, R.id.home_team_arrow, "field 'homeTeamArrow'", ImageView.class);
    target.awayTeamArrow = Utils.findRequiredViewAsType(source, R.id.away_team_arrow, "field 'awayTeamArrow'", ImageView.class);
    // This view is looked up as a plain View, so any view type in the layout is accepted for it.
    target.backgroundContainer = Utils.findRequiredView(source, R.id.background_container, "field 'backgroundContainer'");

    Context context = source.getContext();
    // ContextCompat.getColor resolves each colour for this context, including any resource
    // qualifiers it carries, such as night mode.
    target.matchTeamColor = ContextCompat.getColor(context, R.color.match_team_color);
    target.matchTeamColorDarkTheme = ContextCompat.getColor(context, R.color.match_dark_theme_color);
  }

  @Override
  public void unbind() {
    FormGuideCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes the check above fail on any later call, so the
    // binding is released once.
    this.target = null;

    // Only view fields are cleared. matchTeamColor and matchTeamColorDarkTheme are ints and keep
    // their values.
    target.contentLayout = null;
    target.titleView = null;
    target.homeTeamName = null;
    target.awayTeamName = null;
    target.homeTeamLogo = null;
    target.awayTeamLogo = null;
    target.homeMatches = null;
    target.awayMatches = null;
    target.homeTeamRow = null;
    target.homeExpanded = null;
    target.awayTeamRow = null;
    target.awayExpanded = null;
    target.homeTeamArrow = null;
    target.awayTeamArrow = null;
    target.backgroundContainer = null;
  }
}
