/*
 * Finds the winner card's logos, texts, trophy, background and confetti view in the given root
 * view and stores them on a CompetitionWinnerViewHolder. It also stores a pixel width read from
 * the dimension resources. unbind clears the view fields again so the holder stops referencing the
 * views, and calling unbind twice throws.
 */
package com.bradara.ucl.ui.homefeed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.ucl.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class CompetitionWinnerViewHolder_ViewBinding implements Unbinder {
  private CompetitionWinnerViewHolder target;

  @UiThread
  public CompetitionWinnerViewHolder_ViewBinding(CompetitionWinnerViewHolder target, View source) {
    this.target = target;

    // Each lookup is optional, so an id missing from the layout leaves the field null instead of
    // failing, and holder code must null-check these views. A view of the wrong class fails the
    // cast.
    target.teamLogo = Utils.findOptionalViewAsType(source, R.id.winner_team_logo, "field 'teamLogo'", ImageView.class);
    target.backgroundImage = Utils.findOptionalViewAsType(source, R.id.card_background_image, "field 'backgroundImage'", ImageView.class);
    target.winnerNameText = Utils.findOptionalViewAsType(source, R.id.winner_text, "field 'winnerNameText'", TextView.class);
    target.areTheChampionsText = Utils.findOptionalViewAsType(source, R.id.are_the_champions, "field 'areTheChampionsText'", TextView.class);
    target.trophy = Utils.findOptionalViewAsType(source, R.id.winner_card_trophy, "field 'trophy'", ImageView.class);
    target.venueLogo = Utils.findOptionalViewAsType(source, R.id.winner_venue_logo, "field 'venueLogo'", ImageView.class);
    target.confettiView = Utils.findOptionalViewAsType(source, R.id.confetti_view, "field 'confettiView'", KonfettiView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the current screen density.
    // unbind leaves this field alone because it holds a number, not a view.
    target.endVenueWidth = res.getDimensionPixelSize(R.dimen.competition_winner_venue_width);
  }

  @Override
  public void unbind() {
    CompetitionWinnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamLogo = null;
    target.backgroundImage = null;
    target.winnerNameText = null;
    target.areTheChampionsText = null;
    target.trophy = null;
    target.venueLogo = null;
    target.confettiView = null;
  }
}
