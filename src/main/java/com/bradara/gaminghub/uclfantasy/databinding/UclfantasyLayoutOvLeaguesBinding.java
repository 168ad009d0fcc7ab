// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_leagues.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Gives typed access to the views of layout uclfantasy_layout_ov_leagues: a title, a
 * MaterialButton, a LinearLayout, a RecyclerView and two included layouts, each wrapped in its own
 * binding type. The inflate overloads inflate the layout and pass its root to bind. bind finds the
 * six ids in order and binds each included root through its nested binding's bind. It returns a
 * binding only when all six are present; otherwise it throws NullPointerException naming the first
 * missing id.
 */
public final class UclfantasyLayoutOvLeaguesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final MaterialButton btnViewLeagues;

  @NonNull
  public final LinearLayout llRootLeagues;

  @NonNull
  public final RecyclerView rvLeagues;

  @NonNull
  public final UclfantasyItemLeaguePublicLeagueLayoutBinding inclEotLeague;

  @NonNull
  public final UclfantasyLayoutOvNoLeagueCreateOrJoinBinding inclNoLeagues;

  private UclfantasyLayoutOvLeaguesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtTitle, @NonNull MaterialButton btnViewLeagues, @NonNull LinearLayout llRootLeagues, @NonNull RecyclerView rvLeagues, @NonNull UclfantasyItemLeaguePublicLeagueLayoutBinding inclEotLeague, @NonNull UclfantasyLayoutOvNoLeagueCreateOrJoinBinding inclNoLeagues) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.btnViewLeagues = btnViewLeagues;
    this.llRootLeagues = llRootLeagues;
    this.rvLeagues = rvLeagues;
    this.inclEotLeague = inclEotLeague;
    this.inclNoLeagues = inclNoLeagues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutOvLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout attributes meant for a parent are not applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutOvLeaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent,
    // which is what bind needs. The parent is added to only when attachToParent is true, and it
    // must then be non-null.
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutOvLeaguesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id first, and a break leaves it at the failing id. For example, if
    // rvLeagues is missing, the message names rvLeagues and the includes are never looked up.
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.btnViewLeagues;
      MaterialButton btnViewLeagues = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLeagues == null) {
        break missingId;
      }

      id = R.id.llRootLeagues;
      LinearLayout llRootLeagues = ViewBindings.findChildViewById(rootView, id);
      if (llRootLeagues == null) {
        break missingId;
      }

      id = R.id.rvLeagues;
      RecyclerView rvLeagues = ViewBindings.findChildViewById(rootView, id);
      if (rvLeagues == null) {
        break missingId;
      }

      id = R.id.inclEotLeague;
      // The include's id is searched as a plain View, because the included layout's own views are
      // bound by the nested binding rather than here.
      View inclEotLeagueView = ViewBindings.findChildViewById(rootView, id);
      if (inclEotLeagueView == null) {
        break missingId;
      }
      UclfantasyItemLeaguePublicLeagueLayoutBinding inclEotLeague = UclfantasyItemLeaguePublicLeagueLayoutBinding.bind(inclEotLeagueView);

      id = R.id.inclNoLeagues;
      View inclNoLeaguesView = ViewBindings.findChildViewById(rootView, id);
      if (inclNoLeaguesView == null) {
        break missingId;
      }
      // Nested binds run only after their root is found. Nothing here catches an exception thrown
      // inside them, so it leaves this method as is.
      UclfantasyLayoutOvNoLeagueCreateOrJoinBinding inclNoLeagues = UclfantasyLayoutOvNoLeagueCreateOrJoinBinding.bind(inclNoLeaguesView);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new UclfantasyLayoutOvLeaguesBinding((ConstraintLayout) rootView, txtTitle, btnViewLeagues, llRootLeagues, rvLeagues, inclEotLeague, inclNoLeagues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
