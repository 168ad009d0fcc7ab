/*
 * Wraps the item_match_phase_event layout: a ConstraintLayout root holding a commentary photo and
 * text, plus a phase row with an image, a label and additional-time text inside a RelativeLayout.
 * The inflate overloads build the tree and pass it to bind. bind finds the six children by id in
 * declaration order and constructs the binding only when all of them exist. The first absent child
 * ends the search and is named in a NullPointerException. The two commentary ids are the same ones
 * ItemMatchEventHomeBinding requires, so both layouts must define them.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.matchdetail.liveblog.AutoResizingImageView;

public final class ItemMatchPhaseEventBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts its argument to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoResizingImageView commentaryPhotoView;

  @NonNull
  public final TextView commentaryTextView;

  @NonNull
  public final TextView matchEventPhaseAdditionalTime;

  @NonNull
  public final ImageView matchEventPhaseImage;

  @NonNull
  public final RelativeLayout matchEventPhaseLayout;

  @NonNull
  public final TextView matchEventPhaseText;

  private ItemMatchPhaseEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoResizingImageView commentaryPhotoView, @NonNull TextView commentaryTextView,
      @NonNull TextView matchEventPhaseAdditionalTime, @NonNull ImageView matchEventPhaseImage,
      @NonNull RelativeLayout matchEventPhaseLayout, @NonNull TextView matchEventPhaseText) {
    this.rootView = rootView;
    this.commentaryPhotoView = commentaryPhotoView;
    this.commentaryTextView = commentaryTextView;
    this.matchEventPhaseAdditionalTime = matchEventPhaseAdditionalTime;
    this.matchEventPhaseImage = matchEventPhaseImage;
    this.matchEventPhaseLayout = matchEventPhaseLayout;
    this.matchEventPhaseText = matchEventPhaseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchPhaseEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchPhaseEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params here; a true attachToParent then
    // adds the root by hand and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_match_phase_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchPhaseEventBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error can name the missing view.
    int id;
    // Lookups run in this order, so when several ids are missing only the earliest is reported,
    // starting with commentary_photo_view.
    missingId: {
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

      id = R.id.match_event_phase_additional_time;
      TextView matchEventPhaseAdditionalTime = ViewBindings.findChildViewById(rootView, id);
      if (matchEventPhaseAdditionalTime == null) {
        break missingId;
      }

      id = R.id.match_event_phase_image;
      ImageView matchEventPhaseImage = ViewBindings.findChildViewById(rootView, id);
      if (matchEventPhaseImage == null) {
        break missingId;
      }

      id = R.id.match_event_phase_layout;
      RelativeLayout matchEventPhaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchEventPhaseLayout == null) {
        break missingId;
      }

      id = R.id.match_event_phase_text;
      TextView matchEventPhaseText = ViewBindings.findChildViewById(rootView, id);
      if (matchEventPhaseText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemMatchPhaseEventBinding((ConstraintLayout) rootView, commentaryPhotoView,
          commentaryTextView, matchEventPhaseAdditionalTime, matchEventPhaseImage,
          matchEventPhaseLayout, matchEventPhaseText);
    }
    // Turns the int id into its resource name so the message says which view is absent instead of
    // giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
