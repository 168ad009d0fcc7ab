// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_my_team.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds the LinearLayout root of R.layout.uclfantasy_fragment_my_team and the five views bind()
 * requires: toolbar, rvMatchDayCarousel, tvLabelPts, tvTotPts and progressBar.
 */
public final class UclfantasyFragmentMyTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView rvMatchDayCarousel;

  @NonNull
  public final TextView tvLabelPts;

  @NonNull
  public final TextView tvTotPts;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so the fields can only be filled by bind(), which passes each view after checking it
   * is non-null.
   */
  private UclfantasyFragmentMyTeamBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView rvMatchDayCarousel, @NonNull TextView tvLabelPts, @NonNull TextView tvTotPts, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.rvMatchDayCarousel = rvMatchDayCarousel;
    this.tvLabelPts = tvLabelPts;
    this.tvTotPts = tvTotPts;
    this.progressBar = progressBar;
  }

  /**
   * Returns the root as a LinearLayout, narrower than the View the interface asks for, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and gets no layout params from a container;
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static UclfantasyFragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true the root is added to parent
   * afterwards, which requires parent to be non-null. Passing parent either way lets the inflater
   * build matching layout params.
   */
  @NonNull
  public static UclfantasyFragmentMyTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_fragment_my_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view beneath rootView in field order and stops at the first one missing,
   * so no field of the result is ever null.
   */
  @NonNull
  public static UclfantasyFragmentMyTeamBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup, so the break leaves it on the missing view; e.g.
    // toolbar and rvMatchDayCarousel found but tvLabelPts missing gives an exception naming
    // tvLabelPts, even if tvTotPts is missing too.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rvMatchDayCarousel;
      // The generic lookup result is cast to RecyclerView on assignment, so a view with this id of
      // another class throws ClassCastException instead of breaking out.
      RecyclerView rvMatchDayCarousel = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchDayCarousel == null) {
        break missingId;
      }

      id = R.id.tvLabelPts;
      TextView tvLabelPts = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPts == null) {
        break missingId;
      }

      id = R.id.tvTotPts;
      TextView tvTotPts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotPts == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a LinearLayout.
      return new UclfantasyFragmentMyTeamBinding((LinearLayout) rootView, toolbar, rvMatchDayCarousel, tvLabelPts, tvTotPts, progressBar);
    }
    // getResourceName converts the int id of the first missing view into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
