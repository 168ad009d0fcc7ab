/*
 * Gives typed access to the eleven views of the minicard_formguide_view layout: a title, then a
 * logo, a name and a match container for each of the home and away sides, and four Guidelines.
 * bind checks each ID in alphabetical field order and returns a binding only when every one is
 * present; otherwise it throws a NullPointerException naming the first missing resource. inflate
 * attaches the layout to the parent and then binds the parent, which also becomes the binding's
 * root.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class MinicardFormguideViewBinding implements ViewBinding {
  /**
   * Root for getRoot; after inflate it is the parent, which still holds any children it had
   * before.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView awayTeamLogo;

  /**
   * Declared as AppCompatTextView, unlike title, so the view with this ID must be that class or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView awayTeamName;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * bind only checks that this container exists; it neither reads nor clears the children it
   * holds.
   */
  @NonNull
  public final LinearLayout formguideMatchesAway;

  @NonNull
  public final LinearLayout formguideMatchesHome;

  @NonNull
  public final ImageView homeTeamLogo;

  @NonNull
  public final AppCompatTextView homeTeamName;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so instances come only from bind after all eleven lookups succeed; arguments follow
   * field order.
   */
  private MinicardFormguideViewBinding(@NonNull View rootView, @NonNull ImageView awayTeamLogo,
      @NonNull AppCompatTextView awayTeamName, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull LinearLayout formguideMatchesAway,
      @NonNull LinearLayout formguideMatchesHome, @NonNull ImageView homeTeamLogo,
      @NonNull AppCompatTextView homeTeamName, @NonNull Guideline startGuideline,
      @NonNull TextView title, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.awayTeamLogo = awayTeamLogo;
    this.awayTeamName = awayTeamName;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.formguideMatchesAway = formguideMatchesAway;
    this.formguideMatchesHome = formguideMatchesHome;
    this.homeTeamLogo = homeTeamLogo;
    this.homeTeamName = homeTeamName;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MinicardFormguideViewBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the exception.
    int id;
    // Every break jumps past the return to the throw below, leaving id at the lookup that failed.
    missingId: {
      id = R.id.away_team_logo;
      ImageView awayTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamLogo == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      AppCompatTextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.formguide_matches_away;
      // The result is cast to LinearLayout; a view of an unrelated class under this ID throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout formguideMatchesAway = ViewBindings.findChildViewById(rootView, id);
      if (formguideMatchesAway == null) {
        break missingId;
      }

      id = R.id.formguide_matches_home;
      LinearLayout formguideMatchesHome = ViewBindings.findChildViewById(rootView, id);
      if (formguideMatchesHome == null) {
        break missingId;
      }

      id = R.id.home_team_logo;
      ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamLogo == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      AppCompatTextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new MinicardFormguideViewBinding(rootView, awayTeamLogo, awayTeamName, bottomGuideline,
          endGuideline, formguideMatchesAway, formguideMatchesHome, homeTeamLogo, homeTeamName,
          startGuideline, title, topGuideline);
    }
    // Example: with the first five lookups successful but formguide_matches_home absent, the
    // search stops at that ID and the message names it; the five later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MinicardFormguideViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent, which is why bind is run on parent next.
    inflater.inflate(R.layout.minicard_formguide_view, parent);
    return bind(parent);
  }
}
