/*
 * Binds one general match event item: a LinearLayout root with an author view, home and away
 * spacer views, a card, date and commentary text, a resizing photo, a VAR minute label and icon,
 * and an inner content layout. inflate builds item_match_event_general and passes its root to
 * bind, and bind can also take a view the caller already holds. bind checks ten children in a
 * fixed order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.matchdetail.liveblog.AutoResizingImageView;
import com.bradara.android.core.ui.view.tumblrauthor.TumblrAuthorView;

public final class ItemMatchEventGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TumblrAuthorView authorInfoView;

  /**
   * Typed as a plain View, so any view class carrying away_space_view satisfies the lookup; the
   * same holds for homeSpaceView.
   */
  @NonNull
  public final View awaySpaceView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView commentaryDateTextView;

  @NonNull
  public final AutoResizingImageView commentaryPhotoView;

  @NonNull
  public final TextView commentaryTextView;

  @NonNull
  public final TextView commentaryVarEventMinute;

  @NonNull
  public final ImageView commentaryVarIcon;

  @NonNull
  public final View homeSpaceView;

  /**
   * An inner LinearLayout found by id among the root's descendants, separate from rootView, which
   * is taken by casting.
   */
  @NonNull
  public final LinearLayout mainContentLayout;

  private ItemMatchEventGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull TumblrAuthorView authorInfoView, @NonNull View awaySpaceView,
      @NonNull CardView cardView, @NonNull TextView commentaryDateTextView,
      @NonNull AutoResizingImageView commentaryPhotoView, @NonNull TextView commentaryTextView,
      @NonNull TextView commentaryVarEventMinute, @NonNull ImageView commentaryVarIcon,
      @NonNull View homeSpaceView, @NonNull LinearLayout mainContentLayout) {
    this.rootView = rootView;
    this.authorInfoView = authorInfoView;
    this.awaySpaceView = awaySpaceView;
    this.cardView = cardView;
    this.commentaryDateTextView = commentaryDateTextView;
    this.commentaryPhotoView = commentaryPhotoView;
    this.commentaryTextView = commentaryTextView;
    this.commentaryVarEventMinute = commentaryVarEventMinute;
    this.commentaryVarIcon = commentaryVarIcon;
    this.homeSpaceView = homeSpaceView;
    this.mainContentLayout = mainContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchEventGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root built with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchEventGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching is left to addView, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_match_event_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchEventGeneralBinding bind(@NonNull View rootView) {
    // On a missing child view, id still holds its resource id for the error message.
    int id;
    // The ten lookups share one id variable, and the first null breaks out with id unchanged. For
    // example, a root lacking commentary_var_icon finds the first seven views, stops at the
    // eighth, and never searches home_space_view or main_content_layout.
    missingId: {
      id = R.id.author_info_view;
      TumblrAuthorView authorInfoView = ViewBindings.findChildViewById(rootView, id);
      if (authorInfoView == null) {
        break missingId;
      }

      id = R.id.away_space_view;
      View awaySpaceView = ViewBindings.findChildViewById(rootView, id);
      if (awaySpaceView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.commentary_date_text_view;
      TextView commentaryDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentaryDateTextView == null) {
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

      id = R.id.commentary_var_event_minute;
      TextView commentaryVarEventMinute = ViewBindings.findChildViewById(rootView, id);
      if (commentaryVarEventMinute == null) {
        break missingId;
      }

      id = R.id.commentary_var_icon;
      ImageView commentaryVarIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentaryVarIcon == null) {
        break missingId;
      }

      id = R.id.home_space_view;
      View homeSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (homeSpaceView == null) {
        break missingId;
      }

      id = R.id.main_content_layout;
      LinearLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      // Reached only when all ten children were found; a root that is not a LinearLayout still
      // throws ClassCastException at this cast.
      return new ItemMatchEventGeneralBinding((LinearLayout) rootView, authorInfoView,
          awaySpaceView, cardView, commentaryDateTextView, commentaryPhotoView, commentaryTextView,
          commentaryVarEventMinute, commentaryVarIcon, homeSpaceView, mainContentLayout);
    }
    // The exception carries the full resource name of the id where the lookups stopped,
    // commentary_var_icon in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
