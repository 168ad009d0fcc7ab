/*
 * Attaches the card title layout to a parent and exposes its divider and title TextView through a
 * holder whose constructor is private, so instances come only from bind. inflate adds the layout's
 * views to the parent and binds the parent as root. bind looks up the divider first, then the
 * title, and throws on the first one absent.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of card_title_view.xml: the views the code uses, looked up by id.
 */
public final class CardTitleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView titleView;

  private CardTitleViewBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    // Calling inflate twice on one parent adds the layout's views to it twice.
    inflater.inflate(R.layout.card_title_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CardTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the message: if both views are missing, only divider_view is named.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new CardTitleViewBinding(rootView, dividerView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
