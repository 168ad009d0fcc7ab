/*
 * Connects a TumblrAuthorView's two text views and two image views to the views with matching ids
 * under a source view, and resolves its border colour. Unbind clears the view fields. A missing id
 * or a view of the wrong type fails during construction, and unbind may run only once.
 */
package com.bradara.android.core.ui.view.tumblrauthor;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradara.android.core.R;

public class TumblrAuthorView_ViewBinding implements Unbinder {
  private TumblrAuthorView target;

  @UiThread
  public TumblrAuthorView_ViewBinding(TumblrAuthorView target) {
    this(target, target);
  }

  @UiThread
  public TumblrAuthorView_ViewBinding(TumblrAuthorView target, View source) {
    this.target = target;

    target.authorNameTextView = Utils.findRequiredViewAsType(source, R.id.author_name_text_view, "field 'authorNameTextView'", TextView.class);
    target.authorRoleTextView = Utils.findRequiredViewAsType(source, R.id.author_role_text_view, "field 'authorRoleTextView'", TextView.class);
    // The left image view becomes the home image and the right one the away image, matching the
    // layout bind chooses for each team type.
    target.homeAuthorImageView = Utils.findRequiredViewAsType(source, R.id.left_author_image_view, "field 'homeAuthorImageView'", ImageView.class);
    target.awayAuthorImageView = Utils.findRequiredViewAsType(source, R.id.right_author_image_view, "field 'awayAuthorImageView'", ImageView.class);
    Context context = source.getContext();
    // The colour is resolved through the source view's context, so it follows that context's theme
    // and configuration.
    target.borderColor = ContextCompat.getColor(context, R.color.author_image_background_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    TumblrAuthorView target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorNameTextView = null;
    target.authorRoleTextView = null;
    target.homeAuthorImageView = null;
    // Only view references are cleared; borderColor is an int and keeps its value.
    target.awayAuthorImageView = null;
  }
}
