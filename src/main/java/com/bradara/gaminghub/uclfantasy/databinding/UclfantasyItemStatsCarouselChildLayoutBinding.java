// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_stats_carousel_child_layout.xml: the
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds the ten id'd views of one carousel item under a ConstraintLayout root: two ImageViews,
 * seven TextViews and one ConstraintLayout Group. All are found once in bind and kept as final
 * public fields.
 */
public final class UclfantasyItemStatsCarouselChildLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlayerTeamImage;

  @NonNull
  public final TextView txtPlayerName;

  @NonNull
  public final TextView txtPlayerTeam;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout, so one call can show or hide the whole set.
   */
  @NonNull
  public final Group grpFixture;

  @NonNull
  public final TextView txtPlayerHTeam;

  @NonNull
  public final TextView tvVsLabel;

  @NonNull
  public final TextView txtPlayerATeam;

  @NonNull
  public final TextView txtPts;

  /**
   * Private; the argument order matches the lookup order in bind, and bind calls this only after
   * all ten views are found.
   */
  private UclfantasyItemStatsCarouselChildLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRank, @NonNull ImageView ivImg, @NonNull ImageView ivPlayerTeamImage, @NonNull TextView txtPlayerName, @NonNull TextView txtPlayerTeam, @NonNull Group grpFixture, @NonNull TextView txtPlayerHTeam, @NonNull TextView tvVsLabel, @NonNull TextView txtPlayerATeam, @NonNull TextView txtPts) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.ivImg = ivImg;
    this.ivPlayerTeamImage = ivPlayerTeamImage;
    this.txtPlayerName = txtPlayerName;
    this.txtPlayerTeam = txtPlayerTeam;
    this.grpFixture = grpFixture;
    this.txtPlayerHTeam = txtPlayerHTeam;
    this.tvVsLabel = tvVsLabel;
    this.txtPlayerATeam = txtPlayerATeam;
    this.txtPts = txtPts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemStatsCarouselChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemStatsCarouselChildLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that a given parent still builds LayoutParams; attaching here and
    // again below would add the view twice.
    View root = inflater.inflate(R.layout.uclfantasy_item_stats_carousel_child_layout, parent, false);
    // When this is true, parent must be non-null; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemStatsCarouselChildLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break means a lookup failed, since the block's last statement returns.
    missingId: {
      // The first missing view ends the search; e.g. if txtPlayerTeam is absent, the four views
      // before it were found, id stays R.id.txtPlayerTeam, and the five views after it are never
      // searched.
      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivPlayerTeamImage;
      ImageView ivPlayerTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerTeamImage == null) {
        break missingId;
      }

      id = R.id.txtPlayerName;
      TextView txtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.txtPlayerTeam;
      TextView txtPlayerTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerTeam == null) {
        break missingId;
      }

      // The Group is a View subclass, so it is found by id like the others, and a layout without
      // it fails the bind.
      id = R.id.grpFixture;
      Group grpFixture = ViewBindings.findChildViewById(rootView, id);
      if (grpFixture == null) {
        break missingId;
      }

      id = R.id.txtPlayerHTeam;
      TextView txtPlayerHTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerHTeam == null) {
        break missingId;
      }

      id = R.id.tvVsLabel;
      TextView tvVsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVsLabel == null) {
        break missingId;
      }

      id = R.id.txtPlayerATeam;
      TextView txtPlayerATeam = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerATeam == null) {
        break missingId;
      }

      id = R.id.txtPts;
      TextView txtPts = ViewBindings.findChildViewById(rootView, id);
      if (txtPts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new UclfantasyItemStatsCarouselChildLayoutBinding((ConstraintLayout) rootView, tvRank, ivImg, ivPlayerTeamImage, txtPlayerName, txtPlayerTeam, grpFixture, txtPlayerHTeam, tvVsLabel, txtPlayerATeam, txtPts);
    }
    // getResourceName renders the failed id as its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
