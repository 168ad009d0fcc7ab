// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_league_public_league_layout.xml: the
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
 * Holds typed references to a ConstraintLayout row with three TextViews and two ImageViews: rank,
 * name and member count text, a logo and a trend icon. The inflate overloads inflate the row and
 * pass it to bind. bind resolves the five ids in declaration order and constructs the holder only
 * when all exist. The first missing id ends the search and is reported by name in a
 * NullPointerException.
 */
public final class UclfantasyItemLeaguePublicLeagueLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPublicLeagueRank;

  @NonNull
  public final TextView tvPublicLeagueName;

  @NonNull
  public final TextView tvPublicLeagueMembers;

  @NonNull
  public final ImageView ivPublicLeagueLogo;

  @NonNull
  public final ImageView ivTrend;

  /**
   * Private; bind is the only caller, once all five views are found.
   */
  private UclfantasyItemLeaguePublicLeagueLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPublicLeagueRank, @NonNull TextView tvPublicLeagueName, @NonNull TextView tvPublicLeagueMembers, @NonNull ImageView ivPublicLeagueLogo, @NonNull ImageView ivTrend) {
    this.rootView = rootView;
    this.tvPublicLeagueRank = tvPublicLeagueRank;
    this.tvPublicLeagueName = tvPublicLeagueName;
    this.tvPublicLeagueMembers = tvPublicLeagueMembers;
    this.ivPublicLeagueLogo = ivPublicLeagueLogo;
    this.ivTrend = ivTrend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemLeaguePublicLeagueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemLeaguePublicLeagueLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns this row; passing parent only lets it
    // build matching LayoutParams, and attachToParent true then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.uclfantasy_item_league_public_league_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemLeaguePublicLeagueLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id on the failing view; for a row with rank,
    // name and member views but no ivPublicLeagueLogo, the message names ivPublicLeagueLogo and
    // ivTrend is never searched.
    missingId: {
      id = R.id.tvPublicLeagueRank;
      TextView tvPublicLeagueRank = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicLeagueRank == null) {
        break missingId;
      }

      id = R.id.tvPublicLeagueName;
      TextView tvPublicLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicLeagueName == null) {
        break missingId;
      }

      id = R.id.tvPublicLeagueMembers;
      TextView tvPublicLeagueMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicLeagueMembers == null) {
        break missingId;
      }

      id = R.id.ivPublicLeagueLogo;
      ImageView ivPublicLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicLeagueLogo == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all five views were found.
      id = R.id.ivTrend;
      ImageView ivTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivTrend == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException.
      return new UclfantasyItemLeaguePublicLeagueLayoutBinding((ConstraintLayout) rootView, tvPublicLeagueRank, tvPublicLeagueName, tvPublicLeagueMembers, ivPublicLeagueLogo, ivTrend);
    }
    // getResourceName gives the readable package:type/entry name of the remembered id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
