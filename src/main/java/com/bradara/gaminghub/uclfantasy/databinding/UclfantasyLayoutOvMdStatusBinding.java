// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_md_status.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Wraps the view tree of R.layout.uclfantasy_layout_ov_md_status in one object that holds its
 * ConstraintLayout root and six typed child views: three TextViews, two MaterialButtons and a
 * RecyclerView. Both inflate overloads build the tree and pass it to bind. bind finds each id and
 * calls the private constructor only after every view is found. The fields are final, so a binding
 * keeps the views it found at bind time.
 */
public final class UclfantasyLayoutOvMdStatusBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the root view to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRoundLabel;

  @NonNull
  public final TextView tvMdScore;

  @NonNull
  public final TextView tvLabelScoreSoFar;

  @NonNull
  public final MaterialButton btnViewPts;

  @NonNull
  public final MaterialButton btnViewPointSummary;

  @NonNull
  public final RecyclerView rvMdPoints;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private UclfantasyLayoutOvMdStatusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRoundLabel, @NonNull TextView tvMdScore, @NonNull TextView tvLabelScoreSoFar, @NonNull MaterialButton btnViewPts, @NonNull MaterialButton btnViewPointSummary, @NonNull RecyclerView rvMdPoints) {
    this.rootView = rootView;
    this.tvRoundLabel = tvRoundLabel;
    this.tvMdScore = tvMdScore;
    this.tvLabelScoreSoFar = tvLabelScoreSoFar;
    this.btnViewPts = btnViewPts;
    this.btnViewPointSummary = btnViewPointSummary;
    this.rvMdPoints = rvMdPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static UclfantasyLayoutOvMdStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it can build the root's layout
   * parameters, and the root is then added by hand. parent must be non-null when attachToParent is
   * true, or the addView call fails.
   */
  @NonNull
  public static UclfantasyLayoutOvMdStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_md_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order: tvRoundLabel, tvMdScore, tvLabelScoreSoFar, btnViewPts,
   * btnViewPointSummary, rvMdPoints. Each step sets id before its lookup, so a break leaves id
   * naming the view that failed. For example, if only btnViewPts is absent, the first three
   * lookups pass, id holds R.id.btnViewPts, and the exception names that resource. Only the first
   * missing view is reported.
   */
  @NonNull
  public static UclfantasyLayoutOvMdStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvRoundLabel;
      TextView tvRoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundLabel == null) {
        break missingId;
      }

      id = R.id.tvMdScore;
      TextView tvMdScore = ViewBindings.findChildViewById(rootView, id);
      if (tvMdScore == null) {
        break missingId;
      }

      id = R.id.tvLabelScoreSoFar;
      TextView tvLabelScoreSoFar = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelScoreSoFar == null) {
        break missingId;
      }

      id = R.id.btnViewPts;
      MaterialButton btnViewPts = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPts == null) {
        break missingId;
      }

      id = R.id.btnViewPointSummary;
      MaterialButton btnViewPointSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPointSummary == null) {
        break missingId;
      }

      id = R.id.rvMdPoints;
      RecyclerView rvMdPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvMdPoints == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new UclfantasyLayoutOvMdStatusBinding((ConstraintLayout) rootView, tvRoundLabel, tvMdScore, tvLabelScoreSoFar, btnViewPts, btnViewPointSummary, rvMdPoints);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
