/*
 * Turns the splashscreen layout into one object rooted at a FrameLayout, with a background
 * ImageView, a SimpleDraweeView at competition_logo and a ComposeView at sponsors_grid. inflate
 * builds the tree and calls bind. bind checks the three ids in order and throws, naming the first
 * absent one, rather than returning an incomplete binding.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bradara.ucl.R;

/**
 * Holds the views of splashscreen. A binding exists only when all its children are found, so no
 * field is ever null.
 */
public final class SplashscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final SimpleDraweeView competitionLogo;

  @NonNull
  public final ComposeView sponsorsGrid;

  /**
   * Private; instances come only from bind once all three views are found.
   */
  private SplashscreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView background, @NonNull SimpleDraweeView competitionLogo, @NonNull ComposeView sponsorsGrid) {
    this.rootView = rootView;
    this.background = background;
    this.competitionLogo = competitionLogo;
    this.sponsorsGrid = sponsorsGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root; attachment, if asked for, is the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.splashscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashscreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      // background is checked first, so if it and sponsors_grid are both missing the message names
      // background.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.competition_logo;
      SimpleDraweeView competitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (competitionLogo == null) {
        break missingId;
      }

      id = R.id.sponsors_grid;
      ComposeView sponsorsGrid = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsGrid == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new SplashscreenBinding((FrameLayout) rootView, background, competitionLogo, sponsorsGrid);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
