/*
 * Collects the nine views of a medium-size match unit: both team logos and names, the score, the
 * aggregate score text, the season round text, a highlights text and a bottom divider. inflate
 * adds the layout to a given parent and binds that parent, while bind works on any view that
 * already contains the layout. bind resolves every id before it builds the binding, so a
 * constructed instance never holds a null view. A missing id ends in a NullPointerException that
 * names it.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.uel.R;
import java.util.Objects;
import me.grantland.widget.AutofitTextView;

/**
 * Binding of match_unit_size_m.xml: the views the code uses, looked up by id.
 */
public final class MatchUnitSizeMBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView aggregateScoreText;

  @NonNull
  public final ImageView awayTeamLogo;

  /**
   * Both team names are AutofitTextView rather than plain TextView, so the lookup in bind must
   * find a view of that class under the id, or the typed assignment throws a ClassCastException.
   */
  @NonNull
  public final AutofitTextView awayTeamName;

  /**
   * bottomDivider is typed as a plain View, so a view of any class under that id satisfies the
   * lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView highlights;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final AutofitTextView homeTeamName;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView seasonRoundText;

  public MatchUnitSizeMBinding(@NonNull View rootView, @NonNull TextView aggregateScoreText, @NonNull ImageView awayTeamLogo, @NonNull AutofitTextView awayTeamName, @NonNull View bottomDivider, @NonNull TextView highlights, @NonNull ImageView homeTeamLogo, @NonNull AutofitTextView homeTeamName, @NonNull TextView score, @NonNull TextView seasonRoundText) {
    this.rootView = rootView;
    this.aggregateScoreText = aggregateScoreText;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.bottomDivider = bottomDivider;
    this.highlights = highlights;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.score = score;
    this.seasonRoundText = seasonRoundText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * After the two-argument inflate, the layout's views sit inside parent. bind(parent) finds them
   * there, and getRoot returns parent itself.
   */
  @NonNull
  public static MatchUnitSizeMBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.match_unit_size_m, parent);
    return bind(parent);
  }

  /**
   * The nine lookups run in field order, from aggregate_score_text to season_round_text. The first
   * one that returns null stops the rest, so each call reports only one missing id even when
   * several are absent.
   */
  @NonNull
  public static MatchUnitSizeMBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      id = R.id.aggregate_score_text;
      TextView aggregateScoreText = ViewBindings.findChildViewById(rootView, id);
      if (aggregateScoreText == null) {
        break missingId;
      }

      id = R.id.away_team_logo;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      AutofitTextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The highlights field is found under the id higlights, so the field name and the id differ;
      // renaming that id in the layout means changing this line as well.
      id = R.id.higlights;
      TextView highlights = ViewBindings.findChildViewById(rootView, id);
      if (highlights == null) {
        break missingId;
      }

      id = R.id.home_team_logo;
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      AutofitTextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.season_round_text;
      TextView seasonRoundText = ViewBindings.findChildViewById(rootView, id);
      if (seasonRoundText == null) {
        break missingId;
      }

      return new MatchUnitSizeMBinding(rootView, aggregateScoreText, awayTeamLogo, awayTeamName, bottomDivider, highlights, homeTeamLogo, homeTeamName, score, seasonRoundText);
    }
    // getResourceName turns the int id back into its full package:type/name form for the message,
    // so a missing score view is reported by the resource name of R.id.score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
