// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_balloon_other_user_team_tooltip.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Exposes five TextViews of a tooltip layout together with its ConstraintLayout root. Each field
 * is set once in the private constructor and is non-null whenever bind returns.
 */
public final class UclfantasyLayoutBalloonOtherUserTeamTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabelPts;

  @NonNull
  public final TextView tvPts;

  @NonNull
  public final TextView tvLabelRank;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankDifference;

  /**
   * All five views share one type, so swapping two arguments at the call site would still compile.
   * The argument order in bind must follow this parameter order.
   */
  private UclfantasyLayoutBalloonOtherUserTeamTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabelPts, @NonNull TextView tvPts, @NonNull TextView tvLabelRank, @NonNull TextView tvRank, @NonNull TextView tvRankDifference) {
    this.rootView = rootView;
    this.tvLabelPts = tvLabelPts;
    this.tvPts = tvPts;
    this.tvLabelRank = tvLabelRank;
    this.tvRank = tvRank;
    this.tvRankDifference = tvRankDifference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutBalloonOtherUserTeamTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutBalloonOtherUserTeamTooltipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // As in the three-argument form elsewhere, inflation never attaches by itself. Attaching
    // happens only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.uclfantasy_layout_balloon_other_user_team_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutBalloonOtherUserTeamTooltipBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found. The lookups run in field order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.tv_label_pts;
      // findChildViewById searches the root's descendants, not the root itself. A view of another
      // class under this id makes the assignment throw ClassCastException.
      TextView tvLabelPts = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPts == null) {
        break missingId;
      }

      id = R.id.tv_pts;
      TextView tvPts = ViewBindings.findChildViewById(rootView, id);
      if (tvPts == null) {
        break missingId;
      }

      id = R.id.tv_label_rank;
      TextView tvLabelRank = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRank == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_difference;
      TextView tvRankDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDifference == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded. The root must be a
      // ConstraintLayout.
      return new UclfantasyLayoutBalloonOtherUserTeamTooltipBinding((ConstraintLayout) rootView, tvLabelPts, tvPts, tvLabelRank, tvRank, tvRankDifference);
    }
    // Example: if tv_label_pts is found but tv_pts is not, id equals R.id.tv_pts here. The message
    // then ends with that resource's full name, of the form package:id/tv_pts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
