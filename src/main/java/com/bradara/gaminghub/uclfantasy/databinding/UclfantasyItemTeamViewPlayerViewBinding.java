// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_team_view_player_view.xml: the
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds fourteen views of one player slot under a ConstraintLayout root: two nested
 * ConstraintLayouts, nine ImageViews and three TextViews. Each is found once in bind and kept as a
 * final public field, so callers can toggle and fill them without lookups.
 */
public final class UclfantasyItemTeamViewPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate field from rootView: getRoot returns rootView, while clRoot is whatever view bind
   * found under R.id.clRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clPlayerViewContainer;

  @NonNull
  public final ImageView ivCaptain;

  @NonNull
  public final ImageView ivJersey;

  @NonNull
  public final ImageView ivMom;

  @NonNull
  public final ImageView ivPlaceholderJersey;

  @NonNull
  public final ImageView ivPlayerShadow;

  @NonNull
  public final ImageView ivPlayerStatus;

  @NonNull
  public final ImageView ivRecover;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; the fifteen parameters, root first, follow the lookup order in bind, which calls this
   * only after all fourteen lookups succeed.
   */
  private UclfantasyItemTeamViewPlayerViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clPlayerViewContainer, @NonNull ImageView ivCaptain, @NonNull ImageView ivJersey, @NonNull ImageView ivMom, @NonNull ImageView ivPlaceholderJersey, @NonNull ImageView ivPlayerShadow, @NonNull ImageView ivPlayerStatus, @NonNull ImageView ivRecover, @NonNull ImageView ivRemove, @NonNull ImageView ivSub, @NonNull TextView txtInfo, @NonNull TextView txtSubtitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clPlayerViewContainer = clPlayerViewContainer;
    this.ivCaptain = ivCaptain;
    this.ivJersey = ivJersey;
    this.ivMom = ivMom;
    this.ivPlaceholderJersey = ivPlaceholderJersey;
    this.ivPlayerShadow = ivPlayerShadow;
    this.ivPlayerStatus = ivPlayerStatus;
    this.ivRecover = ivRecover;
    this.ivRemove = ivRemove;
    this.ivSub = ivSub;
    this.txtInfo = txtInfo;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemTeamViewPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling with no parent leaves the root's layout_* attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemTeamViewPlayerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached even when a parent is given, so LayoutParams come from the parent while
    // the single addView below does the attaching.
    View root = inflater.inflate(R.layout.uclfantasy_item_team_view_player_view, parent, false);
    // attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemTeamViewPlayerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this block means some lookup failed; on success the method leaves by the
    // return at the end of the block.
    missingId: {
      // Lookups run in turn and the first miss stops the chain; e.g. if ivPlayerStatus is absent,
      // seven views were already found, id stays R.id.ivPlayerStatus, and the six views after it
      // are not searched.
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.clPlayerViewContainer;
      ConstraintLayout clPlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerViewContainer == null) {
        break missingId;
      }

      id = R.id.ivCaptain;
      ImageView ivCaptain = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptain == null) {
        break missingId;
      }

      id = R.id.ivJersey;
      ImageView ivJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivJersey == null) {
        break missingId;
      }

      id = R.id.ivMom;
      ImageView ivMom = ViewBindings.findChildViewById(rootView, id);
      if (ivMom == null) {
        break missingId;
      }

      id = R.id.ivPlaceholderJersey;
      ImageView ivPlaceholderJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderJersey == null) {
        break missingId;
      }

      id = R.id.ivPlayerShadow;
      ImageView ivPlayerShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerShadow == null) {
        break missingId;
      }

      id = R.id.ivPlayerStatus;
      ImageView ivPlayerStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerStatus == null) {
        break missingId;
      }

      // Every view in this chain is required, so a layout lacking any one of them, such as
      // ivRecover, makes bind throw instead of returning a partial binding.
      id = R.id.ivRecover;
      ImageView ivRecover = ViewBindings.findChildViewById(rootView, id);
      if (ivRecover == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ivSub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtSubtitle;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      // txtTitle is the last check, so getting past it means all fourteen views are present.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new UclfantasyItemTeamViewPlayerViewBinding((ConstraintLayout) rootView, clRoot, clPlayerViewContainer, ivCaptain, ivJersey, ivMom, ivPlaceholderJersey, ivPlayerShadow, ivPlayerStatus, ivRecover, ivRemove, ivSub, txtInfo, txtSubtitle, txtTitle);
    }
    // Resolves the failed id to its package:type/entry name so the message points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
