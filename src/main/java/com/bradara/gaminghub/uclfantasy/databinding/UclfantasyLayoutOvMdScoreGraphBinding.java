// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_md_score_graph.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Gives typed access to the root LinearLayout of layout uclfantasy_layout_ov_md_score_graph and to
 * its tvTitle, rvGraph and tvAverage views. The inflate overloads inflate the layout and pass the
 * root to bind. bind returns a binding when all three ids are found and otherwise throws
 * NullPointerException naming the first missing one.
 */
public final class UclfantasyLayoutOvMdScoreGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvGraph;

  @NonNull
  public final TextView tvAverage;

  private UclfantasyLayoutOvMdScoreGraphBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RecyclerView rvGraph, @NonNull TextView tvAverage) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.rvGraph = rvGraph;
    this.tvAverage = tvAverage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutOvMdScoreGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutOvMdScoreGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so the inflated root comes back for bind. Attaching is done
    // below only when requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_md_score_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutOvMdScoreGraphBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go tvTitle, rvGraph, tvAverage. id is updated before each one, so a break reports
    // exactly the view that failed.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvGraph;
      RecyclerView rvGraph = ViewBindings.findChildViewById(rootView, id);
      if (rvGraph == null) {
        break missingId;
      }

      id = R.id.tvAverage;
      TextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      // This root is cast to LinearLayout, unlike the ConstraintLayout roots of the other layouts
      // here; any other root type throws ClassCastException.
      return new UclfantasyLayoutOvMdScoreGraphBinding((LinearLayout) rootView, tvTitle, rvGraph, tvAverage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
