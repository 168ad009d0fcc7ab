/*
 * Gives typed access to a category name, a rating bar and a rating text inside a RelativeLayout
 * from item_feedback_rating_bar. Both inflate overloads inflate the layout, attach it only on
 * request and hand the root to bind. bind looks up the three children in declaration order and
 * throws on the first absent one, naming its id. The fields are final, so one instance stays tied
 * to one view tree.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

public final class ItemFeedbackRatingBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView feedbackCategoryName;

  /**
   * Typed as RatingBar, so the view under feedback_rating_bar must be a RatingBar for the lookup's
   * result to fit this field.
   */
  @NonNull
  public final RatingBar feedbackRatingBar;

  @NonNull
  public final TextView feedbackRatingText;

  private ItemFeedbackRatingBarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView feedbackCategoryName, @NonNull RatingBar feedbackRatingBar,
      @NonNull TextView feedbackRatingText) {
    this.rootView = rootView;
    this.feedbackCategoryName = feedbackCategoryName;
    this.feedbackRatingBar = feedbackRatingBar;
    this.feedbackRatingText = feedbackRatingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only sizes the root; the explicit addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.item_feedback_rating_bar, parent, false);
    if (attachToParent) {
      // When attachToParent is true a null parent would fail here, so callers must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackRatingBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run category name, rating bar, rating text; the first null breaks out with id still
    // set to that view's id, so a layout lacking only feedback_rating_text reports that id.
    missingId: {
      id = R.id.feedback_category_name;
      TextView feedbackCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCategoryName == null) {
        break missingId;
      }

      id = R.id.feedback_rating_bar;
      RatingBar feedbackRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingBar == null) {
        break missingId;
      }

      id = R.id.feedback_rating_text;
      TextView feedbackRatingText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException at this
      // cast.
      return new ItemFeedbackRatingBarBinding((RelativeLayout) rootView, feedbackCategoryName,
          feedbackRatingBar, feedbackRatingText);
    }
    // Reports the first unresolved child by resource name, not by its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
