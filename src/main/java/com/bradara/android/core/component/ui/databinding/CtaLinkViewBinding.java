/*
 * Wraps cta_link_view, the text and image of a call-to-action link. inflate adds the layout's
 * views to the given parent and binds that parent, so getRoot then returns the parent. bind can
 * also be called on a view built elsewhere, and it throws unless both views are present.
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
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of cta_link_view.xml: the views the code uses, looked up by id.
 */
public final class CtaLinkViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final ImageView ctaImage;

  private CtaLinkViewBinding(@NonNull View rootView, @NonNull TextView ctaText, @NonNull ImageView ctaImage) {
    this.rootView = rootView;
    this.ctaText = ctaText;
    this.ctaImage = ctaImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CtaLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" on null, because the layout is attached to parent and
    // parent is then searched for the views.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.cta_link_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CtaLinkViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      id = R.id.cta_text;
      TextView ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      // This step runs only once the text has been found. If the image is missing, id now holds
      // cta_image, and that is the name reported.
      id = R.id.cta_image;
      ImageView ctaImage = ViewBindings.findChildViewById(rootView, id);
      if (ctaImage == null) {
        break missingId;
      }

      return new CtaLinkViewBinding(rootView, ctaText, ctaImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
