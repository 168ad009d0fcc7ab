// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_potm_card.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds the views of one card layout: a LinearLayout root, one ImageView and five TextViews. Each
 * is found once in bind and kept as a final reference, so callers set content directly on the
 * public fields without further lookups.
 */
public final class UclfantasyItemPotmCardBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed LinearLayout because bind casts the
   * given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayerImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSkill;

  @NonNull
  public final TextView txtPlayerHTeam;

  @NonNull
  public final TextView txtTeamScore;

  @NonNull
  public final TextView txtPlayerATeam;

  /**
   * Private, so instances come only from bind, which calls it only after all six lookups have
   * returned a view.
   */
  private UclfantasyItemPotmCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayerImage, @NonNull TextView tvName, @NonNull TextView tvSkill, @NonNull TextView txtPlayerHTeam, @NonNull TextView txtTeamScore, @NonNull TextView txtPlayerATeam) {
    this.rootView = rootView;
    this.ivPlayerImage = ivPlayerImage;
    this.tvName = tvName;
    this.tvSkill = tvSkill;
    this.txtPlayerHTeam = txtPlayerHTeam;
    this.txtTeamScore = txtTeamScore;
    this.txtPlayerATeam = txtPlayerATeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemPotmCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no parent to build LayoutParams from and the root's
    // layout_* attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemPotmCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still builds LayoutParams from
    // the XML, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.uclfantasy_item_potm_card, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException, so that
      // combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemPotmCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first miss jumps out of the block with id still set
      // to that view; e.g. if tvSkill is absent, id stays R.id.tvSkill and the three later ids are
      // never checked.
      id = R.id.ivPlayerImage;
      ImageView ivPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSkill;
      TextView tvSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvSkill == null) {
        break missingId;
      }

      id = R.id.txtPlayerHTeam;
      TextView txtPlayerHTeam = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerHTeam == null) {
        break missingId;
      }

      id = R.id.txtTeamScore;
      TextView txtTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamScore == null) {
        break missingId;
      }

      id = R.id.txtPlayerATeam;
      TextView txtPlayerATeam = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerATeam == null) {
        break missingId;
      }

      return new UclfantasyItemPotmCardBinding((LinearLayout) rootView, ivPlayerImage, tvName, tvSkill, txtPlayerHTeam, txtTeamScore, txtPlayerATeam);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message names
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
