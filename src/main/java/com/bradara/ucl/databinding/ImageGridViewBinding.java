/*
 * Binds the image grid layout, a LinearLayout root holding two LinearLayout rows. bind uses the
 * root itself as imageGridView rather than looking it up, then finds the first and second rows by
 * id below it, throwing a NullPointerException that names the first missing row id. rootView and
 * imageGridView therefore hold the same object.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

public final class ImageGridViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageGridView;

  @NonNull
  public final LinearLayout imagegridFirstRow;

  @NonNull
  public final LinearLayout imagegridSecondRow;

  private ImageGridViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imageGridView,
      @NonNull LinearLayout imagegridFirstRow, @NonNull LinearLayout imagegridSecondRow) {
    this.rootView = rootView;
    this.imageGridView = imageGridView;
    this.imagegridFirstRow = imagegridFirstRow;
    this.imagegridSecondRow = imagegridSecondRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_grid_view, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridViewBinding bind(@NonNull View rootView) {
    // This cast runs before the lookups, so a root that is not a LinearLayout fails with
    // ClassCastException even when both rows exist.
    LinearLayout imageGridView = (LinearLayout) rootView;
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // A break leaves id at R.id.imagegrid_first_row or R.id.imagegrid_second_row, whichever lookup
    // returned null first.
    missingId: {
      id = R.id.imagegrid_first_row;
      LinearLayout imagegridFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (imagegridFirstRow == null) {
        break missingId;
      }

      id = R.id.imagegrid_second_row;
      LinearLayout imagegridSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (imagegridSecondRow == null) {
        break missingId;
      }

      return new ImageGridViewBinding((LinearLayout) rootView, imageGridView, imagegridFirstRow,
          imagegridSecondRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
