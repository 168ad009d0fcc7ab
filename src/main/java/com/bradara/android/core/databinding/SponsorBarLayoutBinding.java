/*
 * Binds the sponsor bar's logo and text views. inflate adds the merge layout's children straight
 * into the given parent, then bind looks both views up under that parent and keeps the parent as
 * root. bind can also be used alone on any view that already holds both ids, and it fails on the
 * first one it can't find.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

/**
 * Holds the views of sponsor_bar_layout, a merge layout: its views sit in the parent it was
 * inflated into, and that parent is the root.
 */
public final class SponsorBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView sponsorBarLogo;

  @NonNull
  public final TextView sponsorBarText;

  public SponsorBarLayoutBinding(@NonNull View rootView, @NonNull ImageView sponsorBarLogo,
      @NonNull TextView sponsorBarText) {
    this.rootView = rootView;
    this.sponsorBarLogo = sponsorBarLogo;
    this.sponsorBarText = sponsorBarText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The merge layout has no root of its own, so a parent is required, and a null one is refused
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sponsor_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static SponsorBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id holds the one that was
    // missing; the logo is checked before the text.
    missingId: {
      id = R.id.sponsor_bar_logo;
      ImageView sponsorBarLogo = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBarLogo == null) {
        break missingId;
      }

      id = R.id.sponsor_bar_text;
      TextView sponsorBarText = ViewBindings.findChildViewById(rootView, id);
      if (sponsorBarText == null) {
        break missingId;
      }

      return new SponsorBarLayoutBinding(rootView, sponsorBarLogo, sponsorBarText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
