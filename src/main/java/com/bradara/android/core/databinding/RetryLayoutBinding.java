/*
 * Binds the retry_layout layout, a LinearLayout root with a retry button and a failure text view.
 * inflate creates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up the button, takes the root itself as retryLayout, then looks up the text view, throwing
 * with the first missing ID's resource name.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

/**
 * A view binding class for the layout file {@code retry_layout.xml}.
 */
public final class RetryLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /** The retry button */
  @NonNull public final Button retryButton;

  /** The root layout itself */
  @NonNull public final LinearLayout retryLayout;

  @NonNull public final TextView retryLoadingFailedText;

  private RetryLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull Button retryButton,
      @NonNull LinearLayout retryLayout,
      @NonNull TextView retryLoadingFailedText) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.retryLayout = retryLayout;
    this.retryLoadingFailedText = retryLoadingFailedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attaching is done by addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.retry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root needs no lookup and cannot break out of the block; it is cast directly, so a root
      // that is not a LinearLayout fails here with ClassCastException, after the button was found.
      LinearLayout retryLayout = (LinearLayout) rootView;

      id = R.id.retry_loading_failed_text;
      TextView retryLoadingFailedText = ViewBindings.findChildViewById(rootView, id);
      if (retryLoadingFailedText == null) {
        break missingId;
      }

      return new RetryLayoutBinding((LinearLayout) rootView, retryButton, retryLayout,
          retryLoadingFailedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
