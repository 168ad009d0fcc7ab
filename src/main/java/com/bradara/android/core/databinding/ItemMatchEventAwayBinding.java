/*
 * Binds one away-side match event item: a LinearLayout root with an author view, a card, a
 * resizing commentary photo, commentary text, a constraint content area, a minute label and an
 * event-type icon. Callers get a binding either by inflating item_match_event_away, which always
 * ends in bind, or by calling bind on a view they already hold. bind searches the root for the
 * seven children in a fixed order and returns only when all are present.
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

public final class ItemMatchEventAwayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.author_info_view, the same id ItemMatchEventGeneralBinding uses for its author
   * view.
   */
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

  private ItemMatchEventAwayBinding(@NonNull LinearLayout rootView,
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
  public static ItemMatchEventAwayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchEventAwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params that fit parent
    // without adding it. The addView below runs only on request and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_match_event_away, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchEventAwayBinding bind(@NonNull View rootView) {
    // On a missing child view, id still holds its resource id for the error message.
    int id;
    // The first null leaves id at that view's resource id and jumps past the return. For example,
    // a root missing only match_event_minute_view passes five checks, breaks at the sixth, and the
    // type icon is never searched.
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

      // All seven children exist at this point; the root cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemMatchEventAwayBinding((LinearLayout) rootView, authorInfoView, cardView,
          commentaryPhotoView, commentaryTextView, matchEventContentView, matchEventMinuteView,
          matchEventTypeImageView);
    }
    // Resolves the failing int id to its full resource name for the message, for example naming
    // match_event_minute_view in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
