/*
 * Binds the profile header's image and name, which a merge layout places straight into a caller's
 * parent. The constructor is private: inflate adds the children to the parent and binds against
 * it. bind alone works on any view that already contains both ids, looked up image first. A
 * missing view ends binding with a NullPointerException carrying that id's resource name.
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
 * Holds the views of view_profile_header, a merge layout: its views sit in the parent it was inflated into, and
 * that parent is the root.
 */
public final class ViewProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView profileName;

  private ViewProfileHeaderBinding(@NonNull View rootView, @NonNull ImageView profileImage, @NonNull TextView profileName) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Without a parent the merge layout has nowhere to go, so null is refused before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_profile_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container holding both children can
      // be bound.
      return new ViewProfileHeaderBinding(rootView, profileImage, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
