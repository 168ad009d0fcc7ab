/*
 * Binds card_video_small, a layout with no root view of its own. inflate puts its views straight
 * into the given parent and then binds that parent, so getRoot returns the parent. bind looks up
 * the preview image, duration, icon and title by id, and throws a NullPointerException naming the
 * first one it cannot find.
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
 * Holds the views of card_video_small, a merge layout: its views sit in the parent it was inflated into, and
 * that parent is the root.
 */
public final class CardVideoSmallBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the views were merged into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView smallVideoPreviewImage;

  @NonNull
  public final TextView smallVideoVideoDuration;

  @NonNull
  public final ImageView smallVideoVideoIcon;

  @NonNull
  public final TextView smallVideoVideoTitle;

  private CardVideoSmallBinding(@NonNull View rootView, @NonNull ImageView smallVideoPreviewImage, @NonNull TextView smallVideoVideoDuration, @NonNull ImageView smallVideoVideoIcon, @NonNull TextView smallVideoVideoTitle) {
    this.rootView = rootView;
    this.smallVideoPreviewImage = smallVideoPreviewImage;
    this.smallVideoVideoDuration = smallVideoVideoDuration;
    this.smallVideoVideoIcon = smallVideoVideoIcon;
    this.smallVideoVideoTitle = smallVideoVideoTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument form: these views need a parent to be inflated into.
   */
  @NonNull
  public static CardVideoSmallBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails at once with the name of the argument when a null gets past the annotation, before the
    // inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which a layout without its own root
    // needs; the views become children of parent.
    inflater.inflate(R.layout.card_video_small, parent);
    // The parent is what gets bound, since the inflated views now sit under it.
    return bind(parent);
  }

  @NonNull
  public static CardVideoSmallBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order, so when several views are absent the message names the first
    // of them, such as the preview image before the title.
    missingId: {
      id = R.id.small_video_preview_image;
      ImageView smallVideoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoPreviewImage == null) {
        break missingId;
      }

      id = R.id.small_video_video_duration;
      TextView smallVideoVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoVideoDuration == null) {
        break missingId;
      }

      id = R.id.small_video_video_icon;
      ImageView smallVideoVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoVideoIcon == null) {
        break missingId;
      }

      id = R.id.small_video_video_title;
      TextView smallVideoVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (smallVideoVideoTitle == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast, so any view that holds these four children can be
      // bound.
      return new CardVideoSmallBinding(rootView, smallVideoPreviewImage, smallVideoVideoDuration, smallVideoVideoIcon, smallVideoVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
