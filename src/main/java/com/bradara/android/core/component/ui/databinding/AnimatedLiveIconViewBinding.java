/*
 * Holds typed references to the views of the animated_live_icon_view layout. inflate attaches the
 * layout to a parent and binds that parent as the root. bind looks up the single live_icon_image
 * ImageView under a root view and throws a NullPointerException naming the id when it is absent.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class AnimatedLiveIconViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView liveIconImage;

  private AnimatedLiveIconViewBinding(@NonNull View rootView, @NonNull ImageView liveIconImage) {
    this.rootView = rootView;
    this.liveIconImage = liveIconImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedLiveIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating so that a null parent fails here with the message parent; the
    // parent is required because it becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.animated_live_icon_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AnimatedLiveIconViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.live_icon_image;
      ImageView liveIconImage = ViewBindings.findChildViewById(rootView, id);
      if (liveIconImage == null) {
        break missingId;
      }

      return new AnimatedLiveIconViewBinding(rootView, liveIconImage);
    }
    // id still holds the failed lookup, so the message carries the resource name of
    // R.id.live_icon_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
