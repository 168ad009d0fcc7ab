package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

/**
 * Holds the views of R.layout.view_profile_header, a merge layout inflated into its parent.
 */
public final class ViewProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView profileHeaderImage;

  private ViewProfileHeaderBinding(@NonNull View rootView, @NonNull ImageView profileHeaderImage) {
    this.rootView = rootView;
    this.profileHeaderImage = profileHeaderImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_profile_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.profile_header_image;
    ImageView profileHeaderImage = ViewBindings.findChildViewById(rootView, id);
    if (profileHeaderImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewProfileHeaderBinding(rootView, profileHeaderImage);
  }
}
