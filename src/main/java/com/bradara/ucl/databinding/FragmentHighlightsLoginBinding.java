/*
 * Binds the fragment_highlights_login layout, rooted at a FrameLayout, to its background image,
 * toolbar logo and highlights ComposeView. inflate creates the tree detached, attaches it when
 * asked, then calls bind, which checks the three children in that order and throws a
 * NullPointerException naming the first missing id.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

/**
 * Holds the views of fragment_highlights_login. A binding exists only when all its children are found, so no
 * field is ever null.
 */
public final class FragmentHighlightsLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final ComposeView highlightsView;

  /**
   * Private, so a binding is made only by bind, after all three lookups succeed.
   */
  private FragmentHighlightsLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage, @NonNull ImageView toolbarLogo, @NonNull ComposeView highlightsView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.toolbarLogo = toolbarLogo;
    this.highlightsView = highlightsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned binding wraps the layout
    // root; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_highlights_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsLoginBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // A missing background image stops the search at once, so the later views are never looked up
    // and the message names background_image.
    missingId: {
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.highlights_view;
      ComposeView highlightsView = ViewBindings.findChildViewById(rootView, id);
      if (highlightsView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after the three lookups.
      return new FragmentHighlightsLoginBinding((FrameLayout) rootView, backgroundImage, toolbarLogo, highlightsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
