/*
 * Binds the views of the fragment_hospitality_welcome layout to typed fields, so callers can use
 * them without looking each one up. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up all twelve child views by id in a fixed order and calls the private
 * constructor only when every lookup succeeds, so a binding never has an empty field. The first id
 * that is not found ends the search with a NullPointerException naming it. Each instance only
 * holds references into one inflated tree; instances share no state.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;
import com.bradara.ucl.ui.view.HospitalitySponsorBarView;

public final class FragmentHospitalityWelcomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private and reachable only through getRoot, which returns it
   * as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView awayTeamBadge;

  @NonNull
  public final TextView awayTeamTitle;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView homeTeamBadge;

  @NonNull
  public final TextView homeTeamTitle;

  @NonNull
  public final TextView locationTitle;

  /**
   * The generic lookup casts to this class when it assigns the result, so a view of an unrelated
   * class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final HospitalitySponsorBarView sponsorBarView;

  @NonNull
  public final RelativeLayout teamBadgeContainer;

  /**
   * Declared as a plain View, so a view of any class under this id is accepted.
   */
  @NonNull
  public final View toolbarPlaceholderView;

  @NonNull
  public final TextView versusText;

  @NonNull
  public final TextView welcomeMessageLine1;

  @NonNull
  public final TextView welcomeMessageLine2;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private FragmentHospitalityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView awayTeamBadge, @NonNull TextView awayTeamTitle,
      @NonNull TextView footerText, @NonNull ImageView homeTeamBadge,
      @NonNull TextView homeTeamTitle, @NonNull TextView locationTitle,
      @NonNull HospitalitySponsorBarView sponsorBarView,
      @NonNull RelativeLayout teamBadgeContainer, @NonNull View toolbarPlaceholderView,
      @NonNull TextView versusText, @NonNull TextView welcomeMessageLine1,
      @NonNull TextView welcomeMessageLine2) {
    this.rootView = rootView;
    this.awayTeamBadge = awayTeamBadge;
    this.awayTeamTitle = awayTeamTitle;
    this.footerText = footerText;
    this.homeTeamBadge = homeTeamBadge;
    this.homeTeamTitle = homeTeamTitle;
    this.locationTitle = locationTitle;
    this.sponsorBarView = sponsorBarView;
    this.teamBadgeContainer = teamBadgeContainer;
    this.toolbarPlaceholderView = toolbarPlaceholderView;
    this.versusText = versusText;
    this.welcomeMessageLine1 = welcomeMessageLine1;
    this.welcomeMessageLine2 = welcomeMessageLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element have no container
   * to build params from.
   */
  @NonNull
  public static FragmentHospitalityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHospitalityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params, and any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_hospitality_welcome, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHospitalityWelcomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Labelled block: each failed check breaks out with id still holding the id just tried, so the
    // code after the block knows which view was missing. For example, if footer_text is absent,
    // the first two lookups succeed, id is set to R.id.footer_text, the check breaks, and the
    // remaining nine ids are never tried.
    missingId: {
      // id is assigned before each lookup; if these two lines were swapped, a failure would report
      // the previously checked id instead.
      id = R.id.away_team_badge;
      ImageView awayTeamBadge = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamBadge == null) {
        break missingId;
      }

      id = R.id.away_team_title;
      TextView awayTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamTitle == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.home_team_badge;
      ImageView homeTeamBadge = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamBadge == null) {
        break missingId;
      }

      id = R.id.home_team_title;
      TextView homeTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamTitle == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.sponsor_bar_view;
      HospitalitySponsorBarView sponsorBarView = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBarView == null) {
        break missingId;
      }

      id = R.id.team_badge_container;
      RelativeLayout teamBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamBadgeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_placeholder_view;
      View toolbarPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlaceholderView == null) {
        break missingId;
      }

      id = R.id.versus_text;
      TextView versusText = ViewBindings.findChildViewById(rootView, id);
      if (versusText == null) {
        break missingId;
      }

      id = R.id.welcome_message_line1;
      TextView welcomeMessageLine1 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessageLine1 == null) {
        break missingId;
      }

      id = R.id.welcome_message_line2;
      TextView welcomeMessageLine2 = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessageLine2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a RelativeLayout.
      return new FragmentHospitalityWelcomeBinding((RelativeLayout) rootView, awayTeamBadge,
          awayTeamTitle, footerText, homeTeamBadge, homeTeamTitle, locationTitle, sponsorBarView,
          teamBadgeContainer, toolbarPlaceholderView, versusText, welcomeMessageLine1,
          welcomeMessageLine2);
    }
    // getResourceName gives the full package:type/entry name (for example, one ending in
    // id/footer_text), which is easier to read than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
