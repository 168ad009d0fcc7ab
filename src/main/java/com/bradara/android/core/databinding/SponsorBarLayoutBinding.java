package com.bradara.android.core.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.sponsor_bar_layout, a merge layout inflated into the sponsor bar.
 */
public final class SponsorBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ImageView sponsorBarLogo;

  @NonNull
  public final TextView sponsorBarText;

  public SponsorBarLayoutBinding(@NonNull ViewGroup rootView, @NonNull ImageView sponsorBarLogo,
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
}
