/*
 * Binds a layout whose root is itself a DrawPotTeamRowView, so binding needs no child lookups.
 * bind casts the root and stores it twice: as rootView for getRoot and as the public drawTeamRow
 * field.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.draw.view.DrawPotTeamRowView;

public final class ItemDrawPotTeamRowBinding implements ViewBinding {
  @NonNull
  private final DrawPotTeamRowView rootView;

  @NonNull
  public final DrawPotTeamRowView drawTeamRow;

  private ItemDrawPotTeamRowBinding(@NonNull DrawPotTeamRowView rootView,
      @NonNull DrawPotTeamRowView drawTeamRow) {
    this.rootView = rootView;
    this.drawTeamRow = drawTeamRow;
  }

  @Override
  @NonNull
  public DrawPotTeamRowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrawPotTeamRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrawPotTeamRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false and done by hand below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_draw_pot_team_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrawPotTeamRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException. There is no missing-view error
    // because no child is searched.
    DrawPotTeamRowView drawTeamRow = (DrawPotTeamRowView) rootView;

    return new ItemDrawPotTeamRowBinding((DrawPotTeamRowView) rootView, drawTeamRow);
  }
}
