/*
 * Binds a layout that holds a background card view and a static map view. inflate attaches the
 * layout's views to a required parent and binds against that parent, so getRoot returns the
 * parent. bind looks up both views by id, and if either is missing it throws a
 * NullPointerException naming the id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.spectator.backgroundcard.SpectatorBaseBackgroundCardView;
import com.bradara.android.core.ui.view.GoogleStaticMapView;

import java.util.Objects;

public final class SpectatorMapsBackgroundCardViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind. Through inflate, it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SpectatorBaseBackgroundCardView baseBackgroundView;

  @NonNull
  public final GoogleStaticMapView googleStaticMapView;

  private SpectatorMapsBackgroundCardViewBinding(@NonNull View rootView,
      @NonNull SpectatorBaseBackgroundCardView baseBackgroundView,
      @NonNull GoogleStaticMapView googleStaticMapView) {
    this.rootView = rootView;
    this.baseBackgroundView = baseBackgroundView;
    this.googleStaticMapView = googleStaticMapView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpectatorMapsBackgroundCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent. The two-argument inflate attaches the views only when a
    // parent is given.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.spectator_maps_background_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SpectatorMapsBackgroundCardViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Checked first, so when both views are absent only base_background_view is reported.
      id = R.id.base_background_view;
      SpectatorBaseBackgroundCardView baseBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (baseBackgroundView == null) {
        break missingId;
      }

      id = R.id.google_static_map_view;
      GoogleStaticMapView googleStaticMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleStaticMapView == null) {
        break missingId;
      }

      return new SpectatorMapsBackgroundCardViewBinding(rootView, baseBackgroundView,
          googleStaticMapView);
    }
    // Reached only through a break. At that point id holds the first missing resource, which is
    // turned into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
