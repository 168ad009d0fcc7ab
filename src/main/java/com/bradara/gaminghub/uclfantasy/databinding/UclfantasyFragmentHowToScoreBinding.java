// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_how_to_score.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Binds a ConstraintLayout root with a title TextView, a close ImageView and a section
 * RecyclerView. It also exposes the root a second time, as clRoot.
 */
public final class UclfantasyFragmentHowToScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is the same object that getRoot returns, not a child view; bind takes it from a cast of
   * the root rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSection;

  /**
   * Receives the root twice, once as rootView and once as clRoot, so both fields refer to one
   * view.
   */
  private UclfantasyFragmentHowToScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull RecyclerView rvSection) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.rvSection = rvSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyFragmentHowToScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyFragmentHowToScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; the attach happens below, and only on request.
    View root = inflater.inflate(R.layout.uclfantasy_fragment_how_to_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyFragmentHowToScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup and outside any null check, so a root that is not a
      // ConstraintLayout throws ClassCastException before any id is searched. The root is not
      // looked up by id because findChildViewById searches only the views beneath rootView.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvSection;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as clRoot.
      return new UclfantasyFragmentHowToScoreBinding((ConstraintLayout) rootView, clRoot, tvTitle, ivClose, rvSection);
    }
    // id holds whichever of tvTitle, ivClose or rvSection failed first; it is never the root's own
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
