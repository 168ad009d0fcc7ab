/*
 * Maps the card_photo_gallery_count_layout layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up the one required child, a TextView, and uses the root
 * FrameLayout itself as galleryImageCountLayout. If the child is absent, bind throws a
 * NullPointerException naming its resource id, so callers get either a fully filled binding or an
 * exception.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class CardPhotoGalleryCountLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView galleryImageCount;

  @NonNull
  public final FrameLayout galleryImageCountLayout;

  private CardPhotoGalleryCountLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView galleryImageCount, @NonNull FrameLayout galleryImageCountLayout) {
    this.rootView = rootView;
    this.galleryImageCount = galleryImageCount;
    this.galleryImageCountLayout = galleryImageCountLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPhotoGalleryCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPhotoGalleryCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without the inflater attaching the view, so
    // root is the layout's own FrameLayout. addView below attaches it only when asked, and a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.card_photo_gallery_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPhotoGalleryCountLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.gallery_image_count;
      TextView galleryImageCount = ViewBindings.findChildViewById(rootView, id);
      if (galleryImageCount == null) {
        break missingId;
      }

      FrameLayout galleryImageCountLayout = (FrameLayout) rootView;

      return new CardPhotoGalleryCountLayoutBinding((FrameLayout) rootView, galleryImageCount,
          galleryImageCountLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
