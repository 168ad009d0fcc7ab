/*
 * Gives typed access to the image and text of an item_clublist row. Both inflate overloads inflate
 * the layout without attaching it and optionally add it to the parent. They then pass the root to
 * bind, which looks up the two children in order and throws on the first one it cannot find.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

public final class ItemClublistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clublistImage;

  @NonNull
  public final TextView clublistText;

  private ItemClublistBinding(@NonNull LinearLayout rootView, @NonNull ImageView clublistImage,
      @NonNull TextView clublistText) {
    this.rootView = rootView;
    this.clublistImage = clublistImage;
    this.clublistText = clublistText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClublistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClublistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_clublist, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClublistBinding bind(@NonNull View rootView) {
    int id;
    // A break here jumps to the throw below with id naming the view that was not found; if
    // clublist_image is absent, clublist_text is never checked and the message names
    // clublist_image.
    missingId: {
      id = R.id.clublist_image;
      ImageView clublistImage = ViewBindings.findChildViewById(rootView, id);
      if (clublistImage == null) {
        break missingId;
      }

      id = R.id.clublist_text;
      TextView clublistText = ViewBindings.findChildViewById(rootView, id);
      if (clublistText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ItemClublistBinding((LinearLayout) rootView, clublistImage, clublistText);
    }
    // The resource name makes the message readable, for example naming clublist_text when only
    // that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
