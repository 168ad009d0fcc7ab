/*
 * Holds a team overview: the home and away team names and logos. inflate adds the layout to a
 * required parent and binds that parent, so getRoot returns the parent, and bind accepts any view
 * that already contains the four ids. bind checks every id before building the binding and throws
 * a NullPointerException naming the first id it cannot find.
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

/**
 * Binding of team_overview_view.xml: the views the code uses, looked up by id.
 */
public final class TeamOverviewViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The medium match unit binding uses the same four team ids. Each binding finds its own views
   * only because it searches under its own root.
   */
  @NonNull
  public final ImageView awayTeamLogo;

  @NonNull
  public final TextView awayTeamName;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final TextView homeTeamName;

  public TeamOverviewViewBinding(@NonNull View rootView, @NonNull ImageView awayTeamLogo, @NonNull TextView awayTeamName, @NonNull ImageView homeTeamLogo, @NonNull TextView homeTeamName) {
    this.rootView = rootView;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamOverviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.team_overview_view, parent);
    return bind(parent);
  }

  /**
   * The lookups go away side first: away_team_logo, away_team_name, then home_team_logo and
   * home_team_name. If only the home logo is missing, both away views are found and the message
   * names home_team_logo.
   */
  @NonNull
  public static TeamOverviewViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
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

      return new TeamOverviewViewBinding(rootView, awayTeamLogo, awayTeamName, homeTeamLogo, homeTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
