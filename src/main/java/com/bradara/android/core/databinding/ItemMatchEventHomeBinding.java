/*
 * Wraps the item_match_event_home layout so callers get its root LinearLayout and seven typed
 * child views without looking each one up again. The inflate overloads build the view tree and
 * hand it to bind. bind resolves each child by id in a fixed order and creates an instance only
 * when every child is found. The first absent child stops the search, and its resource name goes
 * into a NullPointerException, so a layout lacking any of these ids fails at bind time rather than
 * later when a field is read.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.matchdetail.liveblog.AutoResizingImageView;
import com.bradara.android.core.ui.view.tumblrauthor.TumblrAuthorView;

public final class ItemMatchEventHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout because bind
   * casts the root view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TumblrAuthorView authorInfoView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AutoResizingImageView commentaryPhotoView;

  @NonNull
  public final TextView commentaryTextView;

  @NonNull
  public final ConstraintLayout matchEventContentView;

  @NonNull
  public final TextView matchEventMinuteView;

  @NonNull
  public final ImageView matchEventTypeImageView;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private ItemMatchEventHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TumblrAuthorView authorInfoView, @NonNull CardView cardView,
      @NonNull AutoResizingImageView commentaryPhotoView, @NonNull TextView commentaryTextView,
      @NonNull ConstraintLayout matchEventContentView, @NonNull TextView matchEventMinuteView,
      @NonNull ImageView matchEventTypeImageView) {
    this.rootView = rootView;
    this.authorInfoView = authorInfoView;
    this.cardView = cardView;
    this.commentaryPhotoView = commentaryPhotoView;
    this.commentaryTextView = commentaryTextView;
    this.matchEventContentView = matchEventContentView;
    this.matchEventMinuteView = matchEventMinuteView;
    this.matchEventTypeImageView = matchEventTypeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchEventHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchEventHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build layout params that suit the
    // parent, and the returned view is the layout's own root; attaching, if asked for, happens
    // separately below.
    View root = inflater.inflate(R.layout.item_match_event_home, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchEventHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, and
    // only a full run reaches the return inside it.
    missingId: {
      id = R.id.author_info_view;
      TumblrAuthorView authorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (authorInfoView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.commentary_photo_view;
      AutoResizingImageView commentaryPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (commentaryPhotoView == null) {
        break missingId;
      }

      id = R.id.commentary_text_view;
      TextView commentaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentaryTextView == null) {
        break missingId;
      }

      id = R.id.match_event_content_view;
      ConstraintLayout matchEventContentView = ViewBindings.findChildViewById(rootView, id);
      if (matchEventContentView == null) {
        break missingId;
      }

      id = R.id.match_event_minute_view;
      TextView matchEventMinuteView = ViewBindings.findChildViewById(rootView, id);
      if (matchEventMinuteView == null) {
        break missingId;
      }

      id = R.id.match_event_type_image_view;
      ImageView matchEventTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (matchEventTypeImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new ItemMatchEventHomeBinding((LinearLayout) rootView, authorInfoView, cardView,
          commentaryPhotoView, commentaryTextView, matchEventContentView, matchEventMinuteView,
          matchEventTypeImageView);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing card view is
    // reported with a name ending in id/cardView rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
