/*
 * Gives typed access to the views of the player_row_view layout. inflate adds the layout's views
 * directly into a caller-supplied parent, then bind searches that parent for each required view by
 * ID and passes them to the private constructor. Because the views are attached straight to the
 * parent, the binding's root is the parent itself rather than a top view of the layout. The first
 * lookup that finds nothing ends binding with an exception naming that ID, so every public field
 * of a returned binding is non-null.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

import java.util.Objects;

/**
 * A view binding class for the layout file {@code player_row_view.xml}.
 */
public final class PlayerRowViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, and getRoot
   * returns it.
   */
  @NonNull private final View rootView;

  @NonNull public final Guideline playerRowBottomGuideline;

  @NonNull public final View playerRowDivider;

  @NonNull public final Guideline playerRowEndGuideline;

  /** The image of the player */
  @NonNull public final ImageView playerRowImage;

  /** The name of the player */
  @NonNull public final TextView playerRowName;

  @NonNull public final Guideline playerRowStartGuideline;

  @NonNull public final TextView playerRowTeamName;

  @NonNull public final Guideline playerRowTopGuideline;

  @NonNull public final TextView playerRowValue;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PlayerRowViewBinding(
      @NonNull View rootView,
      @NonNull Guideline playerRowBottomGuideline,
      @NonNull View playerRowDivider,
      @NonNull Guideline playerRowEndGuideline,
      @NonNull ImageView playerRowImage,
      @NonNull TextView playerRowName,
      @NonNull Guideline playerRowStartGuideline,
      @NonNull TextView playerRowTeamName,
      @NonNull Guideline playerRowTopGuideline,
      @NonNull TextView playerRowValue) {
    this.rootView = rootView;
    this.playerRowBottomGuideline = playerRowBottomGuideline;
    this.playerRowDivider = playerRowDivider;
    this.playerRowEndGuideline = playerRowEndGuideline;
    this.playerRowImage = playerRowImage;
    this.playerRowName = playerRowName;
    this.playerRowStartGuideline = playerRowStartGuideline;
    this.playerRowTeamName = playerRowTeamName;
    this.playerRowTopGuideline = playerRowTopGuideline;
    this.playerRowValue = playerRowValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerRowViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required: the inflated views are attached to it, and it becomes the binding's
    // root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this LayoutInflater overload attaches the inflated views to parent;
    // its return value is not kept because bind searches parent.
    inflater.inflate(R.layout.player_row_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerRowViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, and the first miss skips all later lookups, so
      // this order decides which view is reported when several are absent.
      id = R.id.player_row_bottom_guideline;
      Guideline playerRowBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (playerRowBottomGuideline == null) {
        break missingId;
      }

      id = R.id.player_row_divider;
      View playerRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (playerRowDivider == null) {
        break missingId;
      }

      id = R.id.player_row_end_guideline;
      Guideline playerRowEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (playerRowEndGuideline == null) {
        break missingId;
      }

      id = R.id.player_row_image;
      ImageView playerRowImage = ViewBindings.findChildViewById(rootView, id);
      if (playerRowImage == null) {
        break missingId;
      }

      id = R.id.player_row_name;
      TextView playerRowName = ViewBindings.findChildViewById(rootView, id);
      if (playerRowName == null) {
        break missingId;
      }

      id = R.id.player_row_start_guideline;
      Guideline playerRowStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (playerRowStartGuideline == null) {
        break missingId;
      }

      id = R.id.player_row_team_name;
      TextView playerRowTeamName = ViewBindings.findChildViewById(rootView, id);
      if (playerRowTeamName == null) {
        break missingId;
      }

      id = R.id.player_row_top_guideline;
      Guideline playerRowTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (playerRowTopGuideline == null) {
        break missingId;
      }

      id = R.id.player_row_value;
      TextView playerRowValue = ViewBindings.findChildViewById(rootView, id);
      if (playerRowValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new PlayerRowViewBinding(rootView, playerRowBottomGuideline, playerRowDivider,
          playerRowEndGuideline, playerRowImage, playerRowName, playerRowStartGuideline,
          playerRowTeamName, playerRowTopGuideline, playerRowValue);
    }
    // Turns the numeric ID into its resource name: if player_row_name were absent, id would still
    // equal R.id.player_row_name, and the message would end with that ID's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
