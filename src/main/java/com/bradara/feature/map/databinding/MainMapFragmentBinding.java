/*
 * Wraps the main_map_fragment layout, whose root is a CoordinatorLayout, in typed fields: the map
 * and layer containers, three overlay views, two image buttons, two fragment containers and the
 * nested header. bind looks the children up one by one in a fixed order and fails on the first one
 * that is absent. The header is not kept as a plain view; it is handed to MapHeaderBinding.bind,
 * so its own three children are checked during the same call. inflate only inflates the layout
 * and, if asked, adds it to the parent before delegating to bind.
 */
package com.bradara.feature.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uel.R;

/**
 * Binds main_map_fragment: the map, its header, overlays, centre buttons and the two bottom-sheet containers.
 */
public final class MainMapFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final View mapOverlay;

  @NonNull
  public final View overlay;

  @NonNull
  public final View layersOverlay;

  /**
   * This holds the binding of the included header rather than its root view, so its views are
   * reached through it, as in mapHeader.backButton, and mapHeader.getRoot() gives the header root.
   */
  @NonNull
  public final MapHeaderBinding mapHeader;

  @NonNull
  public final ImageView centerButton;

  @NonNull
  public final ImageView centerMapBtn;

  @NonNull
  public final FrameLayout layersContainer;

  @NonNull
  public final FragmentContainerView mainBottomSheetFragment;

  @NonNull
  public final FragmentContainerView layersBottomSheetFragment;

  private MainMapFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout mapContainer, @NonNull View mapOverlay, @NonNull View overlay, @NonNull View layersOverlay, @NonNull MapHeaderBinding mapHeader, @NonNull ImageView centerButton, @NonNull ImageView centerMapBtn, @NonNull FrameLayout layersContainer, @NonNull FragmentContainerView mainBottomSheetFragment, @NonNull FragmentContainerView layersBottomSheetFragment) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.mapOverlay = mapOverlay;
    this.overlay = overlay;
    this.layersOverlay = layersOverlay;
    this.mapHeader = mapHeader;
    this.centerButton = centerButton;
    this.centerMapBtn = centerMapBtn;
    this.layersContainer = layersContainer;
    this.mainBottomSheetFragment = mainBottomSheetFragment;
    this.layersBottomSheetFragment = layersBottomSheetFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the root is added by hand
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMapFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_overlay;
      View mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.layers_overlay;
      View layersOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layersOverlay == null) {
        break missingId;
      }

      id = R.id.map_header;
      // The header is first found as a plain view so that its absence is reported under map_header
      // like any other id.
      View mapHeader = ViewBindings.findChildViewById(rootView, id);
      if (mapHeader == null) {
        break missingId;
      }
      // Binding the header here, before center_button is looked up, means that a header missing
      // back_button or layers throws from MapHeaderBinding with that child's name, and the later
      // lookups in this method never run.
      MapHeaderBinding binding_mapHeader = MapHeaderBinding.bind(mapHeader);

      id = R.id.center_button;
      ImageView centerButton = ViewBindings.findChildViewById(rootView, id);
      if (centerButton == null) {
        break missingId;
      }

      id = R.id.center_map_btn;
      ImageView centerMapBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerMapBtn == null) {
        break missingId;
      }

      id = R.id.layers_container;
      FrameLayout layersContainer = ViewBindings.findChildViewById(rootView, id);
      if (layersContainer == null) {
        break missingId;
      }

      id = R.id.main_bottom_sheet_fragment;
      FragmentContainerView mainBottomSheetFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomSheetFragment == null) {
        break missingId;
      }

      id = R.id.layers_bottom_sheet_fragment;
      FragmentContainerView layersBottomSheetFragment = ViewBindings.findChildViewById(rootView, id);
      if (layersBottomSheetFragment == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout root; the header binding built above is passed
      // in place of the header view.
      return new MainMapFragmentBinding((CoordinatorLayout) rootView, mapContainer, mapOverlay, overlay, layersOverlay, binding_mapHeader, centerButton, centerMapBtn, layersContainer, mainBottomSheetFragment, layersBottomSheetFragment);
    }
    // id still names the view whose lookup failed; for example, it is layers_container when the
    // first seven views were found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
