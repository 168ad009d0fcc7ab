/*
 * Wraps an inflated draw_result_pair_item layout that shows two teams facing each other: a
 * RelativeLayout, logo and name for the away side, the same three for the home side, and a teamVs
 * text view between them. inflate creates the layout and passes its LinearLayout root to bind, and
 * bind looks up all seven children. The binding object exists only once every lookup succeeds, so
 * its seven view fields and its root are all non-null.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

/**
 * A view binding class for draw_result_pair_item.xml.
 */
public final class DrawResultPairItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout awayTeamLayout;

  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final RelativeLayout homeTeamLayout;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  @NonNull
  public final TextView teamVs;

  private DrawResultPairItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout awayTeamLayout, @NonNull ImageView awayTeamLogo,
      @NonNull TextView awayTeamName, @NonNull RelativeLayout homeTeamLayout,
      @NonNull ImageView homeTeamLogo, @NonNull TextView homeTeamName, @NonNull TextView teamVs) {
    this.rootView = rootView;
    this.awayTeamLayout = awayTeamLayout;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.homeTeamLayout = homeTeamLayout;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.teamVs = teamVs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawResultPairItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawResultPairItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is inflated detached so that the inflater returns the item root and not the
    // parent. It is then added by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.draw_result_pair_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawResultPairItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run away layout, away logo, away name, home layout, home logo, home name, then
    // teamVs. When several views are missing, the exception names the first one in this order, for
    // example away_team_logo over team_vs.
    missingId: {
      id = R.id.away_team_layout;
      RelativeLayout awayTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLayout == null) {
        break missingId;
      }

      id = R.id.away_team_logo;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      TextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.home_team_layout;
      RelativeLayout homeTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLayout == null) {
        break missingId;
      }

      id = R.id.home_team_logo;
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      TextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.team_vs;
      TextView teamVs = ViewBindings.findChildViewById(rootView, id);
      if (teamVs == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and this throws ClassCastException if the view passed to
      // bind has another type.
      return new DrawResultPairItemBinding((LinearLayout) rootView, awayTeamLayout, awayTeamLogo,
          awayTeamName, homeTeamLayout, homeTeamLogo, homeTeamName, teamVs);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into its resource
    // name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
