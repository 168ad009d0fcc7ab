/*
 * Binds the draw-commentary layout, rooted in a RelativeLayout, to eleven typed child views, among
 * them a RecyclerView, a ProgressBar, text and image views, a custom AnimatedLiveIcon and a
 * MaterialButton. The inflate overloads inflate the layout detached, add it to a parent if asked,
 * and hand the root to bind. bind finds each child by id in a fixed order. The first one not found
 * stops the search and raises a NullPointerException naming its resource, so a returned binding
 * never holds a null field.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.AnimatedLiveIcon;

public final class FragmentDrawCommentaryBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as RelativeLayout so callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout drawCommentaryContent;

  @NonNull
  public final ImageView drawCommentaryExpandCollapse;

  @NonNull
  public final TextView drawCommentaryHeaderTitle;

  @NonNull
  public final ImageView drawCommentaryIcon;

  @NonNull
  public final AnimatedLiveIcon drawCommentaryLiveIndicator;

  @NonNull
  public final FrameLayout drawCommentaryPreviewLayout;

  @NonNull
  public final ProgressBar drawCommentaryPreviewSpinner;

  @NonNull
  public final TextView drawCommentaryPreviewText;

  @NonNull
  public final RecyclerView drawCommentaryRecyclerView;

  @NonNull
  public final LinearLayout drawCommentaryTopBar;

  /**
   * Looked up last in bind, so it is reported missing only when all ten views before it were
   * found.
   */
  @NonNull
  public final MaterialButton newEventsButton;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor stores them without further checks.
   */
  private FragmentDrawCommentaryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout drawCommentaryContent,
      @NonNull ImageView drawCommentaryExpandCollapse,
      @NonNull TextView drawCommentaryHeaderTitle, @NonNull ImageView drawCommentaryIcon,
      @NonNull AnimatedLiveIcon drawCommentaryLiveIndicator,
      @NonNull FrameLayout drawCommentaryPreviewLayout,
      @NonNull ProgressBar drawCommentaryPreviewSpinner, @NonNull TextView drawCommentaryPreviewText,
      @NonNull RecyclerView drawCommentaryRecyclerView, @NonNull LinearLayout drawCommentaryTopBar,
      @NonNull MaterialButton newEventsButton) {
    this.rootView = rootView;
    this.drawCommentaryContent = drawCommentaryContent;
    this.drawCommentaryExpandCollapse = drawCommentaryExpandCollapse;
    this.drawCommentaryHeaderTitle = drawCommentaryHeaderTitle;
    this.drawCommentaryIcon = drawCommentaryIcon;
    this.drawCommentaryLiveIndicator = drawCommentaryLiveIndicator;
    this.drawCommentaryPreviewLayout = drawCommentaryPreviewLayout;
    this.drawCommentaryPreviewSpinner = drawCommentaryPreviewSpinner;
    this.drawCommentaryPreviewText = drawCommentaryPreviewText;
    this.drawCommentaryRecyclerView = drawCommentaryRecyclerView;
    this.drawCommentaryTopBar = drawCommentaryTopBar;
    this.newEventsButton = newEventsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the result is a free-standing tree
    // that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the layout's own root rather than
    // parent; bind needs that root, and attaching is done explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_draw_commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawCommentaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labelled block: each break jumps straight to the error path below, leaving id set to the
    // view that was not found.
    missingId: {
      id = R.id.draw_commentary_content;
      FrameLayout drawCommentaryContent = ViewBindings.findChildViewById(rootView, id);
      if (drawCommentaryContent == null) {
        break missingId;
      }

      id = R.id.draw_commentary_expand_collapse;
      ImageView drawCommentaryExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (drawCommentaryExpandCollapse == null) {
        break missingId;
      }

      id = R.id.draw_commentary_header_title;
      TextView drawCommentaryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawCommentaryHeaderTitle == null) {
        break missingId;
      }

      id = R.id.draw_commentary_icon;
      ImageView drawCommentaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawCommentaryIcon == null) {
        break missingId;
      }

      id = R.id.draw_commentary_live_indicator;
      // findChildViewById is generic and takes its type from the assignment, so a view of another
      // type under this id fails with ClassCastException, not with the missing-view error.
      AnimatedLiveIcon drawCommentaryLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (drawCommentaryLiveIndicator == null) {
        break missingId;
      }

      id = R.id.draw_commentary_preview_layout;
      FrameLayout drawCommentaryPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawCommentaryPreviewLayout == null) {
        break missingId;
      }

      id = R.id.draw_commentary_preview_spinner;
      ProgressBar drawCommentaryPreviewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (drawCommentaryPreviewSpinner == null) {
        break missingId;
      }

      id = R.id.draw_commentary_preview_text;
      TextView drawCommentaryPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (drawCommentaryPreviewText == null) {
        break missingId;
      }

      id = R.id.draw_commentary_recycler_view;
      RecyclerView drawCommentaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (drawCommentaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.draw_commentary_top_bar;
      LinearLayout drawCommentaryTopBar = ViewBindings.findChildViewById(rootView, id);
      if (drawCommentaryTopBar == null) {
        break missingId;
      }

      id = R.id.new_events_button;
      MaterialButton newEventsButton = ViewBindings.findChildViewById(rootView, id);
      if (newEventsButton == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout root must be a RelativeLayout; otherwise
      // this throws ClassCastException after all lookups have succeeded.
      return new FragmentDrawCommentaryBinding((RelativeLayout) rootView, drawCommentaryContent,
          drawCommentaryExpandCollapse, drawCommentaryHeaderTitle, drawCommentaryIcon,
          drawCommentaryLiveIndicator, drawCommentaryPreviewLayout, drawCommentaryPreviewSpinner,
          drawCommentaryPreviewText, drawCommentaryRecyclerView, drawCommentaryTopBar,
          newEventsButton);
    }
    // If the preview spinner is missing, the block exits after six successful lookups with id
    // equal to R.id.draw_commentary_preview_spinner, and getResourceName turns it into a
    // package:id/draw_commentary_preview_spinner string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
