// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_top_performer.xml: the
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
import com.google.android.material.button.MaterialButton;

/**
 * Wraps the view tree of R.layout.uclfantasy_layout_ov_top_performer: a ConstraintLayout root,
 * five TextViews, a MaterialButton and one included sub-layout. inflate creates the tree and
 * delegates to bind. bind resolves the seven ids in order. The included layout is found as a plain
 * View, then wrapped in its own binding class, so its inner views are reached through
 * inclMomPlayer rather than as fields here.
 */
public final class UclfantasyLayoutOvTopPerformerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitleLabel;

  @NonNull
  public final TextView tvLabelTopPerformer;

  @NonNull
  public final MaterialButton btnViewLeagues;

  @NonNull
  public final TextView tvPointCalLabel;

  @NonNull
  public final TextView tvPointCalStatus;

  @NonNull
  public final TextView tvLabelNoPlayerPlayed;

  /**
   * A nested binding for the included layout, built by
   * UclfantasyItemMatchDetailMomLayoutBinding.bind from the view that carries the include's id.
   */
  @NonNull
  public final UclfantasyItemMatchDetailMomLayoutBinding inclMomPlayer;

  /**
   * Private; only bind constructs instances, after every view and the nested binding have been
   * obtained.
   */
  private UclfantasyLayoutOvTopPerformerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitleLabel, @NonNull TextView tvLabelTopPerformer, @NonNull MaterialButton btnViewLeagues, @NonNull TextView tvPointCalLabel, @NonNull TextView tvPointCalStatus, @NonNull TextView tvLabelNoPlayerPlayed, @NonNull UclfantasyItemMatchDetailMomLayoutBinding inclMomPlayer) {
    this.rootView = rootView;
    this.tvTitleLabel = tvTitleLabel;
    this.tvLabelTopPerformer = tvLabelTopPerformer;
    this.btnViewLeagues = btnViewLeagues;
    this.tvPointCalLabel = tvPointCalLabel;
    this.tvPointCalStatus = tvPointCalStatus;
    this.tvLabelNoPlayerPlayed = tvLabelNoPlayerPlayed;
    this.inclMomPlayer = inclMomPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add getRoot() to a container.
   */
  @NonNull
  public static UclfantasyLayoutOvTopPerformerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only so the inflater can build layout parameters. The root is attached
   * afterwards by addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static UclfantasyLayoutOvTopPerformerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_top_performer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order: tvTitleLabel, tvLabelTopPerformer, btnViewLeagues, tvPointCalLabel,
   * tvPointCalStatus, tvLabelNoPlayerPlayed, then inclMomPlayer. The first null stops the search
   * with id still naming that view. For example, if tvPointCalStatus is missing, four checks pass
   * and the exception reports R.id.tvPointCalStatus.
   */
  @NonNull
  public static UclfantasyLayoutOvTopPerformerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvTitleLabel;
      TextView tvTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      id = R.id.tvLabelTopPerformer;
      TextView tvLabelTopPerformer = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTopPerformer == null) {
        break missingId;
      }

      id = R.id.btnViewLeagues;
      MaterialButton btnViewLeagues = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLeagues == null) {
        break missingId;
      }

      id = R.id.tvPointCalLabel;
      TextView tvPointCalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCalLabel == null) {
        break missingId;
      }

      id = R.id.tvPointCalStatus;
      TextView tvPointCalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCalStatus == null) {
        break missingId;
      }

      id = R.id.tvLabelNoPlayerPlayed;
      TextView tvLabelNoPlayerPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNoPlayerPlayed == null) {
        break missingId;
      }

      // The include is looked up by the id set on the include tag and typed as View, since its
      // class depends on the included layout's root.
      id = R.id.inclMomPlayer;
      View inclMomPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (inclMomPlayerView == null) {
        break missingId;
      }
      // Runs only after the include view was found, so the nested bind receives a non-null view.
      // Any failure it raises for its own ids propagates out of this bind.
      UclfantasyItemMatchDetailMomLayoutBinding inclMomPlayer = UclfantasyItemMatchDetailMomLayoutBinding.bind(inclMomPlayerView);

      // All seven parts are ready; the cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      return new UclfantasyLayoutOvTopPerformerBinding((ConstraintLayout) rootView, tvTitleLabel, tvLabelTopPerformer, btnViewLeagues, tvPointCalLabel, tvPointCalStatus, tvLabelNoPlayerPlayed, inclMomPlayer);
    }
    // Reached only through a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
