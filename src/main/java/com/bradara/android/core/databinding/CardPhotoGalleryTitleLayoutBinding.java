/*
 * Gives typed access to the card_photo_gallery_title_layout layout, whose ConstraintLayout root
 * holds an EditorsPickLabelView and a FitToBorderTextView. inflate builds the tree and passes its
 * root to bind. bind fetches both children by id and either returns a binding with both set or
 * throws, naming the first id it did not find.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.editorspick.EditorsPickLabelView;
import com.bradara.android.core.component.ui.fittobordertext.FitToBorderTextView;

public final class CardPhotoGalleryTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditorsPickLabelView editorsPickView;

  @NonNull
  public final FitToBorderTextView photoGalleryTitle;

  private CardPhotoGalleryTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditorsPickLabelView editorsPickView,
      @NonNull FitToBorderTextView photoGalleryTitle) {
    this.rootView = rootView;
    this.editorsPickView = editorsPickView;
    this.photoGalleryTitle = photoGalleryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPhotoGalleryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPhotoGalleryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new layout root rather than the
    // parent. Attaching, if requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_photo_gallery_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPhotoGalleryTitleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, and a null result breaks out of this block. The code
    // after the block then reports whichever view was missing first, checking editors_pick_view
    // before photo_gallery_title.
    missingId: {
      id = R.id.editors_pick_view;
      EditorsPickLabelView editorsPickView = ViewBindings.findChildViewById(rootView, id);
      if (editorsPickView == null) {
        break missingId;
      }

      id = R.id.photo_gallery_title;
      FitToBorderTextView photoGalleryTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoGalleryTitle == null) {
        break missingId;
      }

      return new CardPhotoGalleryTitleLayoutBinding((ConstraintLayout) rootView, editorsPickView,
          photoGalleryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
