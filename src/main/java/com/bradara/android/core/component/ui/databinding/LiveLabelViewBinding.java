/*
 * Gives typed access to the background, icon and text views of the live_label_view layout. A
 * binding comes from bind, run on a view tree that already holds the layout, or from inflate,
 * which adds the layout to a parent and then binds that parent. bind looks up the three IDs in a
 * fixed order and throws a NullPointerException naming the first one it cannot find, so a returned
 * binding never holds a null field.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class LiveLabelViewBinding implements ViewBinding {
  /**
   * The view bind was called on; after inflate this is the parent itself, not a view made from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View liveLabelBackground;

  @NonNull
  public final ImageView liveLabelIcon;

  @NonNull
  public final TextView liveLabelText;

  private LiveLabelViewBinding(@NonNull View rootView, @NonNull View liveLabelBackground,
      @NonNull ImageView liveLabelIcon, @NonNull TextView liveLabelText) {
    this.rootView = rootView;
    this.liveLabelBackground = liveLabelBackground;
    this.liveLabelIcon = liveLabelIcon;
    this.liveLabelText = liveLabelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLabelViewBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the exception.
    int id;
    // Each break skips the return and lands on the throw, with id still naming the view that was
    // absent.
    missingId: {
      id = R.id.live_label_background;
      View liveLabelBackground = ViewBindings.findChildViewById(rootView, id);
      if (liveLabelBackground == null) {
        break missingId;
      }

      id = R.id.live_label_icon;
      ImageView liveLabelIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveLabelIcon == null) {
        break missingId;
      }

      id = R.id.live_label_text;
      TextView liveLabelText = ViewBindings.findChildViewById(rootView, id);
      if (liveLabelText == null) {
        break missingId;
      }

      return new LiveLabelViewBinding(rootView, liveLabelBackground, liveLabelIcon, liveLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LiveLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a parent given, this inflate call attaches the new views to it, so bind then searches
    // parent for them.
    inflater.inflate(R.layout.live_label_view, parent);
    return bind(parent);
  }
}
