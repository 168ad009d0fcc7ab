/*
 * Binds one player entry of the tactical lineup: a LinearLayout root holding the player's name
 * text and a PlayerJerseyView. inflate builds the item detached, adds it to the parent only when
 * attachToParent is true, and passes the root to bind. bind finds the name first and the jersey
 * second, and throws a NullPointerException naming the first missing id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.PlayerJerseyView;

/**
 * Holds the views of tactical_lineup_item that the code uses.
 */
public final class TacticalLineupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tacticalLineupItemName;

  @NonNull
  public final PlayerJerseyView tacticalLineupJerseyView;

  public TacticalLineupItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tacticalLineupItemName, @NonNull PlayerJerseyView tacticalLineupJerseyView) {
    this.rootView = rootView;
    this.tacticalLineupItemName = tacticalLineupItemName;
    this.tacticalLineupJerseyView = tacticalLineupJerseyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TacticalLineupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TacticalLineupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item's own root, which bind casts to LinearLayout; with
    // attach set to true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.tactical_lineup_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, and the item is appended after the parent's existing
      // children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TacticalLineupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tactical_lineup_item_name;
      AppCompatTextView tacticalLineupItemName = ViewBindings.findChildViewById(rootView, id);
      if (tacticalLineupItemName == null) {
        break missingId;
      }

      id = R.id.tactical_lineup_jersey_view;
      PlayerJerseyView tacticalLineupJerseyView = ViewBindings.findChildViewById(rootView, id);
      if (tacticalLineupJerseyView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new TacticalLineupItemBinding((LinearLayout) rootView, tacticalLineupItemName, tacticalLineupJerseyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
