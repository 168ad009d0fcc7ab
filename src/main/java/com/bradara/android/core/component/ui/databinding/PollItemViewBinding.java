/*
 * Gives typed access to one poll answer row: its text container and text, selected icon,
 * percentage background and percentage text, a barrier and five guidelines. bind looks up all
 * eleven IDs in alphabetical order and throws NullPointerException naming the first one it cannot
 * find. Only when every lookup succeeds does it call the private constructor, so no field of a
 * returned binding is null. inflate adds the poll item layout into a parent and binds that parent,
 * making it the root.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class PollItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView answerSelectedIconView;

  @NonNull
  public final LinearLayout answerTextContainer;

  @NonNull
  public final AppCompatTextView answerTextView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View percentageBackgroundView;

  @NonNull
  public final Guideline percentageGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView votePercentageView;

  /**
   * Takes twelve views in the same order as the field list; bind is its only caller.
   */
  private PollItemViewBinding(@NonNull View rootView, @NonNull ImageView answerSelectedIconView,
      @NonNull LinearLayout answerTextContainer, @NonNull AppCompatTextView answerTextView,
      @NonNull Barrier barrier, @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull View percentageBackgroundView, @NonNull Guideline percentageGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull TextView votePercentageView) {
    this.rootView = rootView;
    this.answerSelectedIconView = answerSelectedIconView;
    this.answerTextContainer = answerTextContainer;
    this.answerTextView = answerTextView;
    this.barrier = barrier;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.percentageBackgroundView = percentageBackgroundView;
    this.percentageGuideline = percentageGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.votePercentageView = votePercentageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PollItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // Every failed check exits here with id set to the missing ID; for example, if barrier and
    // vote_percentage_view are both absent, barrier is reported, as it is the fourth lookup and
    // the other is the eleventh.
    missingId: {
      id = R.id.answer_selected_icon_view;
      ImageView answerSelectedIconView = ViewBindings.findChildViewById(rootView, id);
      if (answerSelectedIconView == null) {
        break missingId;
      }

      id = R.id.answer_text_container;
      LinearLayout answerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerTextContainer == null) {
        break missingId;
      }

      id = R.id.answer_text_view;
      // The result must be an AppCompatTextView; a plain TextView with this ID would fail the cast
      // with ClassCastException rather than be reported as missing.
      AppCompatTextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.barrier;
      // Barrier and Guideline are ConstraintLayout helper views, but their IDs must still be
      // present in the tree for these lookups to succeed.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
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

      id = R.id.percentage_background_view;
      // Typed as View, so only the presence of the ID matters here, not the child's class.
      View percentageBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (percentageBackgroundView == null) {
        break missingId;
      }

      id = R.id.percentage_guideline;
      Guideline percentageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (percentageGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.vote_percentage_view;
      TextView votePercentageView = ViewBindings.findChildViewById(rootView, id);
      if (votePercentageView == null) {
        break missingId;
      }

      return new PollItemViewBinding(rootView, answerSelectedIconView, answerTextContainer,
          answerTextView, barrier, bottomGuideline, endGuideline, percentageBackgroundView,
          percentageGuideline, startGuideline, topGuideline, votePercentageView);
    }
    // id holds the ID whose lookup failed; getResourceName renders it as package:type/name and
    // would itself throw Resources.NotFoundException for an ID the resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PollItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, as the views are attached to it and then searched in
    // it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.poll_item_view, parent);
    // parent, not a view of the inflated layout, becomes the binding's root, so getRoot returns
    // the caller's own container.
    return bind(parent);
  }
}
