/*
 * Binds the no-connection layout, a LinearLayout root holding one required label. Bind looks up
 * only the label, and the root itself fills both rootView and noConnectionLayout.
 * FragmentClubDetailBinding and FragmentPlayerProfileBinding call this bind on their
 * connectivity_layout child, so any failure here surfaces while those outer bindings are being
 * built.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;

/**
 * A view binding class for the layout file {@code no_connection_layout.xml}: the views the code looks up.
 */
public final class NoConnectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noConnectionLabel;

  /**
   * The same object as rootView, since bind assigns the cast root here.
   */
  @NonNull
  public final LinearLayout noConnectionLayout;

  private NoConnectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noConnectionLabel,
      @NonNull LinearLayout noConnectionLayout) {
    this.rootView = rootView;
    this.noConnectionLabel = noConnectionLabel;
    this.noConnectionLayout = noConnectionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoConnectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is a separate step that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.no_connection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoConnectionLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is named in the exception.
    int id;
    missingId: {
      id = R.id.no_connection_label;
      TextView noConnectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, so the connectivity
      // child of the outer layouts must be one.
      LinearLayout noConnectionLayout = (LinearLayout) rootView;

      return new NoConnectionLayoutBinding((LinearLayout) rootView, noConnectionLabel, noConnectionLayout);
    }
    // Only no_connection_label can reach this point, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
