/*
 * Binds the drawer_presented_by layout, a LinearLayout root with a TextView and an
 * SRPSponsorsView, to typed fields. inflate builds the view tree and passes its root to bind. bind
 * looks up both children by id and throws if either is absent, so a returned binding has every
 * field set.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.ui.sponsor.SRPSponsorsView;
import com.bradara.ucl.R;

public final class DrawerPresentedByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentNavigationDrawerSponsors;

  @NonNull
  public final TextView presentedBy;

  @NonNull
  public final SRPSponsorsView sponsorLogos;

  private DrawerPresentedByBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentNavigationDrawerSponsors, @NonNull TextView presentedBy,
      @NonNull SRPSponsorsView sponsorLogos) {
    this.rootView = rootView;
    this.fragmentNavigationDrawerSponsors = fragmentNavigationDrawerSponsors;
    this.presentedBy = presentedBy;
    this.sponsorLogos = sponsorLogos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerPresentedByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerPresentedByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches the root itself.
    // Attaching happens through addView, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.drawer_presented_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerPresentedByBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sponsors container is the root view itself, so it and rootView refer to one object. A
      // root that is not a LinearLayout throws a ClassCastException here, before any child lookup.
      LinearLayout fragmentNavigationDrawerSponsors = (LinearLayout) rootView;

      // Lookups run in a fixed order, with presented_by before sponsor_logos. If both are missing,
      // the break happens at presented_by and only that id is reported.
      id = R.id.presented_by;
      TextView presentedBy = ViewBindings.findChildViewById(rootView, id);
      if (presentedBy == null) {
        break missingId;
      }

      id = R.id.sponsor_logos;
      SRPSponsorsView sponsorLogos = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLogos == null) {
        break missingId;
      }

      return new DrawerPresentedByBinding((LinearLayout) rootView, fragmentNavigationDrawerSponsors,
          presentedBy, sponsorLogos);
    }
    // id still holds the id whose lookup failed, and this line converts it to a resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
