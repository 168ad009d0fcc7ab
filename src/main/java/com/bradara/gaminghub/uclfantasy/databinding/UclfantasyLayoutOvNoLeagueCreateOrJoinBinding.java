// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_no_league_create_or_join.xml: the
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
 * Wraps the view tree of R.layout.uclfantasy_layout_ov_no_league_create_or_join: a
 * ConstraintLayout root, two TextViews and two MaterialButtons. inflate creates the tree and hands
 * it to bind. bind finds each child by id and builds the binding only when all four are present;
 * otherwise it throws. The references are final and fixed at bind time.
 */
public final class UclfantasyLayoutOvNoLeagueCreateOrJoinBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It must be a ConstraintLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final MaterialButton btnCreateLeague;

  @NonNull
  public final MaterialButton btnJoinLeague;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private UclfantasyLayoutOvNoLeagueCreateOrJoinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView txtTitle, @NonNull TextView txtInfo, @NonNull MaterialButton btnCreateLeague, @NonNull MaterialButton btnJoinLeague) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.txtInfo = txtInfo;
    this.btnCreateLeague = btnCreateLeague;
    this.btnJoinLeague = btnJoinLeague;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree with no parent; the root is not attached anywhere until the
   * caller adds it.
   */
  @NonNull
  public static UclfantasyLayoutOvNoLeagueCreateOrJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root can take layout parameters from parent,
   * then attaches it with addView only if asked. A null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static UclfantasyLayoutOvNoLeagueCreateOrJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_no_league_create_or_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks txtTitle, txtInfo, btnCreateLeague and btnJoinLeague in that order and stops at the
   * first one that is absent. id is assigned before each lookup, so after a break it still holds
   * the failing id. For example, a layout without btnJoinLeague passes three checks and then
   * reports R.id.btnJoinLeague.
   */
  @NonNull
  public static UclfantasyLayoutOvNoLeagueCreateOrJoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.btnCreateLeague;
      MaterialButton btnCreateLeague = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateLeague == null) {
        break missingId;
      }

      id = R.id.btnJoinLeague;
      MaterialButton btnJoinLeague = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinLeague == null) {
        break missingId;
      }

      // All four views were found. rootView is cast to ConstraintLayout here, so any other root
      // type throws ClassCastException.
      return new UclfantasyLayoutOvNoLeagueCreateOrJoinBinding((ConstraintLayout) rootView, txtTitle, txtInfo, btnCreateLeague, btnJoinLeague);
    }
    // Runs only after a break; the resource name of the missing id makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
