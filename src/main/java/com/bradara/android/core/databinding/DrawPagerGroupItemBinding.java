/*
 * Maps the draw_pager_group_item layout, a ConstraintLayout root with an ImageView and a title
 * TextView. inflate builds the tree and passes its root to bind. bind looks up both children by id
 * and either returns a binding with both set or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class DrawPagerGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView drawPagerGroupItemImage;

  @NonNull
  public final TextView drawPagerGroupItemTitle;

  private DrawPagerGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView drawPagerGroupItemImage, @NonNull TextView drawPagerGroupItemTitle) {
    this.rootView = rootView;
    this.drawPagerGroupItemImage = drawPagerGroupItemImage;
    this.drawPagerGroupItemTitle = drawPagerGroupItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawPagerGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawPagerGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the ConstraintLayout root rather than parent.
    // Attaching is left to addView, which runs only when attachToParent is true and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.draw_pager_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawPagerGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so if the image is missing the message names
    // draw_pager_group_item_image even when the title is missing too.
    missingId: {
      id = R.id.draw_pager_group_item_image;
      ImageView drawPagerGroupItemImage = ViewBindings.findChildViewById(rootView, id);
      if (drawPagerGroupItemImage == null) {
        break missingId;
      }

      id = R.id.draw_pager_group_item_title;
      TextView drawPagerGroupItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawPagerGroupItemTitle == null) {
        break missingId;
      }

      return new DrawPagerGroupItemBinding((ConstraintLayout) rootView, drawPagerGroupItemImage,
          drawPagerGroupItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
