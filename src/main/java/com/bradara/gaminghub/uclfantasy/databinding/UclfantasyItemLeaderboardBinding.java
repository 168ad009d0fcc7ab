// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_leaderboard.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds a LinearLayout row with four TextViews: tvRank, tvTeamName, tvUserName and tvPoints. The
 * inflate overloads inflate the row and pass it to bind. bind searches the ids in that order and
 * builds the holder only when all four exist. Otherwise it throws a NullPointerException naming
 * the first missing one.
 */
public final class UclfantasyItemLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvPoints;

  /**
   * Private; instances come only from bind after every view is found.
   */
  private UclfantasyItemLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRank, @NonNull TextView tvTeamName, @NonNull TextView tvUserName, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.tvRank = tvRank;
    this.tvTeamName = tvTeamName;
    this.tvUserName = tvUserName;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.uclfantasy_item_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a row lacking tvUserName breaks with id set to tvUserName,
    // and tvPoints is not searched.
    missingId: {
      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another type throws ClassCastException.
      return new UclfantasyItemLeaderboardBinding((LinearLayout) rootView, tvRank, tvTeamName, tvUserName, tvPoints);
    }
    // Turns the remembered id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
