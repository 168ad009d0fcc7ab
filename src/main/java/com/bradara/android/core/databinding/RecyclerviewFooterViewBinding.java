/*
 * Binds the recyclerview_footer_view layout, a FrameLayout whose single required child is a
 * progress bar. inflate builds the layout and hands its root to bind. bind finds the spinner by
 * ID, casts the root and returns the binding, or throws naming the spinner's ID if it is absent.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

/**
 * A view binding class for the layout file {@code recyclerview_footer_view.xml}.
 */
public final class RecyclerviewFooterViewBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /** The spinner view displayed in the footer of the RecyclerView */
  @NonNull public final ProgressBar loadingSpinner;

  private RecyclerviewFooterViewBinding(
      @NonNull FrameLayout rootView, @NonNull ProgressBar loadingSpinner) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters; attaching happens through addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.recyclerview_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a root of another type fails here with
      // ClassCastException.
      return new RecyclerviewFooterViewBinding((FrameLayout) rootView, loadingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
