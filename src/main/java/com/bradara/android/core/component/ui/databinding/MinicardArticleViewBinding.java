/*
 * Gives typed access to the eight views of the minicard_article_view layout: a title, an image,
 * two gradient views and four Guidelines. bind searches the given root for each ID in alphabetical
 * field order and builds the binding only once all eight are found; the first absent ID ends the
 * search with a NullPointerException that names it. inflate attaches the layout to a parent and
 * binds that parent, so the parent becomes the root returned by getRoot.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class MinicardArticleViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; with inflate it is the parent group passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomGradient;

  /**
   * Guidelines are required like any other child, so a layout missing one fails bind.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  /**
   * Typed as ImageView, while bottomGradient is only a View, so only View methods apply to both.
   */
  @NonNull
  public final ImageView topGradient;

  @NonNull
  public final Guideline topGuideline;

  private MinicardArticleViewBinding(@NonNull View rootView, @NonNull View bottomGradient,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull ImageView image, @NonNull Guideline startGuideline, @NonNull TextView title,
      @NonNull ImageView topGradient, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.image = image;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGradient = topGradient;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MinicardArticleViewBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the exception.
    int id;
    // The labeled block gives one exit for every missing view; only a full set of successful
    // lookups reaches the return.
    missingId: {
      id = R.id.bottom_gradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById is generic, so its result is cast to ImageView here; a view with this ID
      // but of another class throws ClassCastException instead of reaching the missing-view path.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_gradient;
      ImageView topGradient = ViewBindings.findChildViewById(rootView, id);
      if (topGradient == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new MinicardArticleViewBinding(rootView, bottomGradient, bottomGuideline, endGuideline,
          image, startGuideline, title, topGradient, topGuideline);
    }
    // Example: if the first five lookups succeed but title is absent, id holds R.id.title and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MinicardArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.minicard_article_view, parent);
    return bind(parent);
  }
}
