// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_player_name_revamped.xml: the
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
 * Gives typed access to the player name row: a LinearLayout root holding an info icon, a name text
 * and a skill text, each of which bind requires.
 */
public final class UclfantasyItemPlayerNameRevampedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayerInfo;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerSkill;

  /**
   * Fields are set once here and never change, so a binding stays tied to the views it was made
   * from.
   */
  private UclfantasyItemPlayerNameRevampedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlayerInfo, @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerSkill) {
    this.rootView = rootView;
    this.ivPlayerInfo = ivPlayerInfo;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerSkill = tvPlayerSkill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemPlayerNameRevampedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemPlayerNameRevampedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching so that bind gets this layout's root; the parent
    // is still used for layout params.
    View root = inflater.inflate(R.layout.uclfantasy_item_player_name_revamped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemPlayerNameRevampedBinding bind(@NonNull View rootView) {
    // Holds the id under test; the label block breaks out on the first absent view, so when only
    // tvPlayerSkill is missing the two earlier lookups succeed and the exception names
    // tvPlayerSkill.
    int id;
    missingId: {
      id = R.id.ivPlayerInfo;
      ImageView ivPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerInfo == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerSkill;
      TextView tvPlayerSkill = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerSkill == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the row's root is of another type.
      return new UclfantasyItemPlayerNameRevampedBinding((LinearLayout) rootView, ivPlayerInfo, tvPlayerName, tvPlayerSkill);
    }
    // Reached only after a break; the exception thrown is NullPointerException, not a resource
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
