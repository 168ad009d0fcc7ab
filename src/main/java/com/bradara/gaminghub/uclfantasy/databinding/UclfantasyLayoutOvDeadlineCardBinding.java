// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_deadline_card.xml: the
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
import com.google.android.material.button.MaterialButton;

/**
 * Binds a deadline card under a LinearLayout root: five TextViews, a RecyclerView of players and a
 * manage-team button.
 */
public final class UclfantasyLayoutOvDeadlineCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDeadlineLabel;

  @NonNull
  public final TextView tvDeadlineDate;

  @NonNull
  public final TextView tvRelativeTime;

  @NonNull
  public final TextView tvTeamNeedsYou;

  @NonNull
  public final RecyclerView rvPlayers;

  @NonNull
  public final MaterialButton btnManageTeam;

  /**
   * Five parameters share the TextView type, so swapped arguments in bind would compile and bind
   * the wrong views. The call must keep this order.
   */
  private UclfantasyLayoutOvDeadlineCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDeadlineLabel, @NonNull TextView tvDeadlineDate, @NonNull TextView tvRelativeTime, @NonNull TextView tvTeamNeedsYou, @NonNull RecyclerView rvPlayers, @NonNull MaterialButton btnManageTeam) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDeadlineLabel = tvDeadlineLabel;
    this.tvDeadlineDate = tvDeadlineDate;
    this.tvRelativeTime = tvRelativeTime;
    this.tvTeamNeedsYou = tvTeamNeedsYou;
    this.rvPlayers = rvPlayers;
    this.btnManageTeam = btnManageTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutOvDeadlineCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutOvDeadlineCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, addView does it and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_deadline_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutOvDeadlineCardBinding bind(@NonNull View rootView) {
    // Seven lookups run in field order, each setting id first. The first one that returns null
    // ends the block with id naming that view.
    int id;
    missingId: {
      id = R.id.tvTitle;
      // Only descendants of the root are searched. A view of another class under this id makes the
      // assignment throw.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDeadlineLabel;
      TextView tvDeadlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineLabel == null) {
        break missingId;
      }

      id = R.id.tvDeadlineDate;
      TextView tvDeadlineDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineDate == null) {
        break missingId;
      }

      id = R.id.tvRelativeTime;
      TextView tvRelativeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRelativeTime == null) {
        break missingId;
      }

      id = R.id.tvTeamNeedsYou;
      TextView tvTeamNeedsYou = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNeedsYou == null) {
        break missingId;
      }

      id = R.id.rvPlayers;
      // Must be a RecyclerView. A missing view here means the five text lookups above succeeded
      // and their results are dropped.
      RecyclerView rvPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayers == null) {
        break missingId;
      }

      id = R.id.btnManageTeam;
      // Typed as MaterialButton; a plain button under this id fails the cast.
      MaterialButton btnManageTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnManageTeam == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new UclfantasyLayoutOvDeadlineCardBinding((LinearLayout) rootView, tvTitle, tvDeadlineLabel, tvDeadlineDate, tvRelativeTime, tvTeamNeedsYou, rvPlayers, btnManageTeam);
    }
    // Example: if the five text views are found but rvPlayers is not, id equals R.id.rvPlayers.
    // btnManageTeam is never looked up, and the message names rvPlayers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
