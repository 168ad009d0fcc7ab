/*
 * Wraps the views of aspectratio_view so code reaches its one image view through a field instead
 * of an id lookup. inflate adds the layout's views to the given parent and then runs bind on that
 * parent, so the parent becomes the root. bind on its own works on a view that was already built.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of aspectratio_view.xml: the views the code uses, looked up by id.
 */
public final class AspectratioViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageview;

  private AspectratioViewBinding(@NonNull View rootView, @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout to parent, so parent must not be null; a null
   * parent fails at once with the message "parent".
   */
  @NonNull
  public static AspectratioViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.aspectratio_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AspectratioViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      return new AspectratioViewBinding(rootView, imageview);
    }
    // getResourceName turns the id into its resource name, so the error names the absent view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
