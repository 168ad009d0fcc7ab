/*
 * Holds typed references to the header layout's container and its two image buttons, found under a
 * LinearLayout root. It can be inflated on its own through inflate, or built by bind from a header
 * view that is already part of another layout, as MainMapFragmentBinding does. bind checks
 * header_container, back_button and layers in that order and throws on the first one that is
 * missing.
 */
package com.bradara.feature.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uel.R;

/**
 * Binds map_header: the bar over the map with the back and layers buttons.
 */
public final class MapHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * headerContainer is found among the root's descendants, so it is a different view from the root
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView layers;

  private MapHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerContainer, @NonNull ImageView backButton, @NonNull ImageView layers) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.backButton = backButton;
    this.layers = layers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layers;
      ImageView layers = ViewBindings.findChildViewById(rootView, id);
      if (layers == null) {
        break missingId;
      }

      return new MapHeaderBinding((LinearLayout) rootView, headerContainer, backButton, layers);
    }
    // This is reached only through a break, with id naming the first of the three views not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
