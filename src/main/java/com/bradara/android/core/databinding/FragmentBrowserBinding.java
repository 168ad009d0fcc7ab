/*
 * Binds fragment_browser: a LinearLayout root holding a progress bar, two toolbar texts (title and
 * url) and a WebView. inflate creates the tree, adds it to a parent only when attachToParent is
 * set, and passes the root to bind. bind finds the four views by id and returns them in one
 * object. If one is absent, bind throws a NullPointerException naming the first such id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;

/**
 * Holds the views of fragment_browser that the code uses.
 */
public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarUrl;

  @NonNull
  public final WebView webview;

  /**
   * Private, so a binding only comes from inflate or bind, after every view has been found.
   */
  private FragmentBrowserBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressbar, @NonNull TextView toolbarTitle, @NonNull TextView toolbarUrl, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarUrl = toolbarUrl;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false gives the root its layout params from parent without attaching it; the
    // attaching is done just below, and only on request.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order and id keeps the last one tried. If only webview were missing,
    // the three views before it would be found and the message would name webview.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_url;
      TextView toolbarUrl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUrl == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentBrowserBinding((LinearLayout) rootView, progressbar, toolbarTitle, toolbarUrl, webview);
    }
    // The numeric id is turned into its resource name so that the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
