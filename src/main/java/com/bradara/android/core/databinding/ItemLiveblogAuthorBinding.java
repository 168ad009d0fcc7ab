/*
 * Binds the liveblog author views, which are name and role text plus a left and a right image.
 * Unlike the row bindings, the layout is inflated straight into a caller's parent, and that parent
 * becomes the root. Only the two-argument inflate exists, so callers must supply the container,
 * and bind then searches it for the four views by id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class ItemLiveblogAuthorBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed in, not a view taken from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView authorNameTextView;

  @NonNull
  public final TextView authorRoleTextView;

  @NonNull
  public final ImageView leftAuthorImageView;

  @NonNull
  public final ImageView rightAuthorImageView;

  private ItemLiveblogAuthorBinding(@NonNull View rootView, @NonNull TextView authorNameTextView,
      @NonNull TextView authorRoleTextView, @NonNull ImageView leftAuthorImageView,
      @NonNull ImageView rightAuthorImageView) {
    this.rootView = rootView;
    this.authorNameTextView = authorNameTextView;
    this.authorRoleTextView = authorRoleTextView;
    this.leftAuthorImageView = leftAuthorImageView;
    this.rightAuthorImageView = rightAuthorImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveblogAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it at once. parent is then bound
    // as the root, so the lookups search everything inside parent, not only the views just added.
    inflater.inflate(R.layout.item_liveblog_author, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemLiveblogAuthorBinding bind(@NonNull View rootView) {
    // On a missing child view, id still holds its resource id for the error message.
    int id;
    // The first of the four ids not found breaks out with id still set to it. For example, a
    // parent lacking right_author_image_view passes three checks and reports that id.
    missingId: {
      id = R.id.author_name_text_view;
      TextView authorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTextView == null) {
        break missingId;
      }

      id = R.id.author_role_text_view;
      TextView authorRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorRoleTextView == null) {
        break missingId;
      }

      id = R.id.left_author_image_view;
      ImageView leftAuthorImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftAuthorImageView == null) {
        break missingId;
      }

      id = R.id.right_author_image_view;
      ImageView rightAuthorImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightAuthorImageView == null) {
        break missingId;
      }

      return new ItemLiveblogAuthorBinding(rootView, authorNameTextView, authorRoleTextView,
          leftAuthorImageView, rightAuthorImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
