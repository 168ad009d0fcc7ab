// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_fragment_squad_selection.xml: the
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds the LinearLayout root of R.layout.uclfantasy_fragment_squad_selection and the five views
 * bind() requires: toolbar, two TextViews and two Buttons.
 */
public final class UclfantasyFragmentSquadSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSquadCount;

  @NonNull
  public final TextView tvSquadPlayers;

  @NonNull
  public final Button btnAddPlayers;

  @NonNull
  public final Button btnContinue;

  /**
   * Private; bind() is the only caller and passes the views in field order after each has passed
   * its null check.
   */
  private UclfantasyFragmentSquadSelectionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvSquadCount, @NonNull TextView tvSquadPlayers, @NonNull Button btnAddPlayers, @NonNull Button btnContinue) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvSquadCount = tvSquadCount;
    this.tvSquadPlayers = tvSquadPlayers;
    this.btnAddPlayers = btnAddPlayers;
    this.btnContinue = btnContinue;
  }

  /**
   * Returns the root as a LinearLayout, narrower than the View the interface asks for.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root stays unattached and gets no layout params from a container
   * until the caller adds it.
   */
  @NonNull
  public static UclfantasyFragmentSquadSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; if attachToParent is true the root is added to parent
   * afterwards, which requires a non-null parent. bind() therefore always gets the new root, not
   * the parent.
   */
  @NonNull
  public static UclfantasyFragmentSquadSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_fragment_squad_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view beneath rootView in field order and stops at the first one missing,
   * so the binding is never built with a null view.
   */
  @NonNull
  public static UclfantasyFragmentSquadSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves it on the missing view; e.g. toolbar,
    // tvSquadCount and tvSquadPlayers found but btnAddPlayers absent gives a message naming
    // btnAddPlayers, even if btnContinue is also absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSquadCount;
      TextView tvSquadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadCount == null) {
        break missingId;
      }

      id = R.id.tvSquadPlayers;
      TextView tvSquadPlayers = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadPlayers == null) {
        break missingId;
      }

      id = R.id.btnAddPlayers;
      // The result is cast to Button on assignment, so a view that exists with another class
      // throws ClassCastException here rather than the missing-view error.
      Button btnAddPlayers = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlayers == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new UclfantasyFragmentSquadSelectionBinding((LinearLayout) rootView, toolbar, tvSquadCount, tvSquadPlayers, btnAddPlayers, btnContinue);
    }
    // getResourceName turns the int id of the first missing view into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
