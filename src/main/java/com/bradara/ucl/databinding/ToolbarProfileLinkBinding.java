/*
 * Holds a layout's root view and its profile image, both supplied by the caller through the
 * constructor; getRoot returns the root unchanged.
 */
package com.bradara.ucl.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarProfileLinkBinding implements ViewBinding {
  public final View rootView;

  public final ImageView profileImage;

  public ToolbarProfileLinkBinding(View rootView, ImageView profileImage) {
    this.rootView = rootView;
    this.profileImage = profileImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
