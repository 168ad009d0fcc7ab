/*
 * Fills a DrawDetailPairingViewHolder with the home and away logo and name views and a divider
 * found in its item view. It then reads a text color and several pixel dimensions from resources.
 * unbind clears only the view references, while the color and dimension fields are plain ints that
 * keep their values.
 */
package com.bradara.android.core.ui.draw.detail;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public final class DrawDetailPairingViewHolder_ViewBinding implements Unbinder {
  private DrawDetailPairingViewHolder target;

  @UiThread
  public DrawDetailPairingViewHolder_ViewBinding(DrawDetailPairingViewHolder target, View source) {
    this.target = target;

    target.homeTeamLogo = Utils.findRequiredViewAsType(source, R.id.home_team_logo, "field 'homeTeamLogo'", ImageView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.home_team_name, "field 'homeTeamName'", TextView.class);
    target.homeTeamSecondaryName = Utils.findRequiredViewAsType(source, R.id.home_team_name_secondary, "field 'homeTeamSecondaryName'", TextView.class);
    target.awayTeamLogo = Utils.findRequiredViewAsType(source, R.id.away_team_logo, "field 'awayTeamLogo'", ImageView.class);
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.away_team_name, "field 'awayTeamName'", TextView.class);
    target.awayTeamSecondaryName = Utils.findRequiredViewAsType(source, R.id.away_team_name_secondary, "field 'awayTeamSecondaryName'", TextView.class);
    // The divider is needed only as a View, so it is found without a type check.
    target.divider = Utils.findRequiredView(source, R.id.divider_end, "field 'divider'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // The color is resolved against the item view's context.
    target.greyTextColor = ContextCompat.getColor(context, R.color.match_team_color);

    // getDimensionPixelSize rounds to whole pixels, so these fields hold ints in px that can be
    // used directly for margins, heights and text sizes.
    target.bottomMargin = res.getDimensionPixelSize(R.dimen.base_padding_double);

    target.borderBigHeight = res.getDimensionPixelSize(R.dimen.card_border_big_height);
    target.borderSmallHeight = res.getDimensionPixelSize(R.dimen.card_border_small_height);

    target.fontSizeXS = res.getDimensionPixelSize(R.dimen.font_size_xs);
    target.fontSizeXS2 = res.getDimensionPixelSize(R.dimen.font_size_xs2);
    target.fontSizeXS3 = res.getDimensionPixelSize(R.dimen.font_size_xs3);
  }

  @Override
  public void unbind() {
    DrawDetailPairingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.homeTeamLogo = null;
    target.homeTeamName = null;
    target.homeTeamSecondaryName = null;
    target.awayTeamLogo = null;
    target.awayTeamName = null;
    target.awayTeamSecondaryName = null;
    target.divider = null;
  }
}
