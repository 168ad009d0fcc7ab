/*
 * Binds the fragment_location_permission_request layout: a RelativeLayout root holding four
 * TextViews. Both inflate overloads build the tree and hand its root to bind. bind looks up the
 * four ids in order and builds the object only when all of them are present, so every public field
 * is non-null. The first id that is missing ends the search and is named in a
 * NullPointerException.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

public final class FragmentLocationPermissionRequestBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView permissionRequestDescription;

  @NonNull
  public final TextView permissionRequestNotnow;

  @NonNull
  public final TextView permissionRequestOk;

  @NonNull
  public final TextView permissionRequestTitle;

  /**
   * Private: instances come only from bind, after all four lookups have succeeded.
   */
  private FragmentLocationPermissionRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView permissionRequestDescription, @NonNull TextView permissionRequestNotnow,
      @NonNull TextView permissionRequestOk, @NonNull TextView permissionRequestTitle) {
    this.rootView = rootView;
    this.permissionRequestDescription = permissionRequestDescription;
    this.permissionRequestNotnow = permissionRequestNotnow;
    this.permissionRequestOk = permissionRequestOk;
    this.permissionRequestTitle = permissionRequestTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is neither given container layout params nor
   * attached anywhere.
   */
  @NonNull
  public static FragmentLocationPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root and not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_location_permission_request, parent, false);
    // Passing true with a null parent fails here, because addView is called on the parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPermissionRequestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed check jumps past the return with id still set to the id just tried. For example,
    // if permission_request_ok is missing, the description and notnow views are found, id becomes
    // R.id.permission_request_ok, the check breaks, and the title is never looked up.
    missingId: {
      id = R.id.permission_request_description;
      TextView permissionRequestDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionRequestDescription == null) {
        break missingId;
      }

      id = R.id.permission_request_notnow;
      TextView permissionRequestNotnow = ViewBindings.findChildViewById(rootView, id);
      if (permissionRequestNotnow == null) {
        break missingId;
      }

      id = R.id.permission_request_ok;
      TextView permissionRequestOk = ViewBindings.findChildViewById(rootView, id);
      if (permissionRequestOk == null) {
        break missingId;
      }

      id = R.id.permission_request_title;
      TextView permissionRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionRequestTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded; the root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new FragmentLocationPermissionRequestBinding((RelativeLayout) rootView,
          permissionRequestDescription, permissionRequestNotnow, permissionRequestOk,
          permissionRequestTitle);
    }
    // Turns the failed integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
