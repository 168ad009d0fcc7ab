/*
 * Gives typed access to the background image and base background view of the spectator background
 * card layout. bind requires both IDs under the root and throws NullPointerException for the first
 * missing one. inflate attaches the layout to a parent before binding that parent.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;
import com.bradara.android.core.component.ui.spectator.backgroundcard.SpectatorBaseBackgroundCardView;

import java.util.Objects;

public final class SpectatorBackgroundCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final SpectatorBaseBackgroundCardView baseBackgroundView;

  private SpectatorBackgroundCardViewBinding(@NonNull View rootView, @NonNull ImageView background,
      @NonNull SpectatorBaseBackgroundCardView baseBackgroundView) {
    this.rootView = rootView;
    this.background = background;
    this.baseBackgroundView = baseBackgroundView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpectatorBackgroundCardViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // background is checked before base_background_view, so if both are missing the message names
    // background.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.base_background_view;
      // The cast requires a SpectatorBaseBackgroundCardView or a subclass; any other class with
      // this ID throws ClassCastException.
      SpectatorBaseBackgroundCardView baseBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (baseBackgroundView == null) {
        break missingId;
      }

      return new SpectatorBackgroundCardViewBinding(rootView, background, baseBackgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpectatorBackgroundCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.spectator_background_card_view, parent);
    // Binding parent means getRoot returns the caller's container rather than a view of the
    // inflated layout.
    return bind(parent);
  }
}
