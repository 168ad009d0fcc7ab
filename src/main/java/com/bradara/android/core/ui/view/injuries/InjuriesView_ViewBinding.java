/*
 * Wires an InjuriesView to its layout. The constructor finds eight child views by id and stores
 * them in the view's fields, then reads two colors and two pixel sizes from resources into other
 * fields of the view. unbind clears only the view references and detaches this object from the
 * view, so each binding is meant to be unbound once.
 */
package com.bradara.android.core.ui.view.injuries;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

import me.grantland.widget.AutofitTextView;

public final class InjuriesView_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private InjuriesView target;

  @UiThread
  public InjuriesView_ViewBinding(InjuriesView target) {
    // Uses the view itself as the root to search, for a view that owns its own layout.
    this(target, target);
  }

  @UiThread
  public InjuriesView_ViewBinding(InjuriesView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has another type,
    // so the layout must hold all eight views.
    target.noInjuriesTitle = Utils.findRequiredViewAsType(source, R.id.no_injuries_title, "field 'noInjuriesTitle'", TextView.class);
    target.tableLayoutLeft = Utils.findRequiredViewAsType(source, R.id.injuries_tablelayout_home, "field 'tableLayoutLeft'", TableLayout.class);
    target.tableLayoutRight = Utils.findRequiredViewAsType(source, R.id.injuries_tablelayout_away, "field 'tableLayoutRight'", TableLayout.class);
    target.homeTeamLogo = Utils.findRequiredViewAsType(source, R.id.home_team_logo, "field 'homeTeamLogo'", ImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamName'", AutofitTextView.class);
    target.awayTeamLogo = Utils.findRequiredViewAsType(source, R.id.away_team_logo, "field 'awayTeamLogo'", ImageView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamName'", AutofitTextView.class);
    target.contentContainer = Utils.findRequiredView(source, R.id.content_container, "field 'contentContainer'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // The colors and sizes are resolved once here through the source's context, and
    // getDimensionPixelSize rounds to whole pixels.
    target.matchTeamColor = ContextCompat.getColor(context, R.color.match_team_color);
    target.matchTeamColorDarkTheme = ContextCompat.getColor(context, R.color.match_dark_theme_color);
    target.borderRadius = res.getDimensionPixelSize(R.dimen.player_image_border_radius);
    target.playerNameRightMargin = res.getDimensionPixelSize(R.dimen.injuries_card_player_name_right_margin);
  }

  @Override
  public void unbind() {
    InjuriesView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so a second call reaches the exception above; the color and size
    // ints are left as they are.
    this.target = null;

    target.noInjuriesTitle = null;
    target.tableLayoutLeft = null;
    target.tableLayoutRight = null;
    target.homeTeamLogo = null;
    target.homeTeamName = null;
    target.awayTeamLogo = null;
    target.awayTeamName = null;
    target.contentContainer = null;
  }
}
