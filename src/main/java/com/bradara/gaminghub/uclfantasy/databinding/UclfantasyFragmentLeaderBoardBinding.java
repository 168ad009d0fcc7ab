// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_leader_board.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Binds a LinearLayout root with a toolbar, two TextViews, a button and a RecyclerView. All five
 * views are required and are found once, in bind.
 */
public final class UclfantasyFragmentLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMembers;

  /**
   * tvMembers and tvLeagueCode are both TextViews and sit next to each other in the constructor,
   * so swapping them in the call would compile yet bind each field to the other view.
   */
  @NonNull
  public final TextView tvLeagueCode;

  @NonNull
  public final Button btnInvite;

  @NonNull
  public final RecyclerView rvLeaderboard;

  /**
   * Private; reached only from bind, after every lookup has returned a non-null view.
   */
  private UclfantasyFragmentLeaderBoardBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvMembers, @NonNull TextView tvLeagueCode, @NonNull Button btnInvite, @NonNull RecyclerView rvLeaderboard) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvMembers = tvMembers;
    this.tvLeagueCode = tvLeagueCode;
    this.btnInvite = btnInvite;
    this.rvLeaderboard = rvLeaderboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyFragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyFragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.uclfantasy_fragment_leader_board, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyFragmentLeaderBoardBinding bind(@NonNull View rootView) {
    int id;
    // The order is toolbar, tvMembers, tvLeagueCode, btnInvite, rvLeaderboard. Only the first
    // missing view in that order is reported, and the ones after it are not searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMembers;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvLeagueCode;
      TextView tvLeagueCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueCode == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.rvLeaderboard;
      RecyclerView rvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboard == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new UclfantasyFragmentLeaderBoardBinding((LinearLayout) rootView, toolbar, tvMembers, tvLeagueCode, btnInvite, rvLeaderboard);
    }
    // Reports the missing view by its resource name, of the form package:id/btnInvite, as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
