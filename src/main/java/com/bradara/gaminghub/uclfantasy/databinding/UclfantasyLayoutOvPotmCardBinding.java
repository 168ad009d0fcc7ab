// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_potm_card.xml: the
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
 * Wraps the view tree of R.layout.uclfantasy_layout_ov_potm_card. Unlike the ConstraintLayout
 * cards, its root is a LinearLayout, and it holds two TextViews, a RecyclerView and a
 * MaterialButton. inflate builds the tree and passes it to bind. bind verifies all four ids before
 * creating the binding, and the fields never change after that.
 */
public final class UclfantasyLayoutOvPotmCardBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout, so getRoot returns that type, and bind casts the root view to
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final RecyclerView rvPlayers;

  @NonNull
  public final MaterialButton btnSeePreviousWinners;

  private UclfantasyLayoutOvPotmCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull RecyclerView rvPlayers, @NonNull MaterialButton btnSeePreviousWinners) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.rvPlayers = rvPlayers;
    this.btnSeePreviousWinners = btnSeePreviousWinners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the tree is inflated detached and the caller must add getRoot() itself.
   */
  @NonNull
  public static UclfantasyLayoutOvPotmCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout parameters but with attach set to false, then attaches
   * manually when attachToParent is true; that branch needs a non-null parent.
   */
  @NonNull
  public static UclfantasyLayoutOvPotmCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_potm_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for tvTitle, tvSubTitle, rvPlayers and btnSeePreviousWinners
   * in that order. Each step records its id before the lookup, and a null result breaks out of the
   * labeled block with that id still set. For example, if rvPlayers is absent, the two text views
   * pass, id holds R.id.rvPlayers, and the exception names it.
   */
  @NonNull
  public static UclfantasyLayoutOvPotmCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.rvPlayers;
      RecyclerView rvPlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayers == null) {
        break missingId;
      }

      id = R.id.btnSeePreviousWinners;
      MaterialButton btnSeePreviousWinners = ViewBindings.findChildViewById(rootView, id);
      if (btnSeePreviousWinners == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast requires rootView to be a LinearLayout, or
      // ClassCastException is thrown.
      return new UclfantasyLayoutOvPotmCardBinding((LinearLayout) rootView, tvTitle, tvSubTitle, rvPlayers, btnSeePreviousWinners);
    }
    // Reached only after a break. The resource name of the failing id is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
