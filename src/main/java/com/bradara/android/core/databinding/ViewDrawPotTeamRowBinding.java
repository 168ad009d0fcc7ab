/*
 * Binds a row layout that is inflated straight into a caller-given parent, with four team icons
 * and eight team name text views. inflate adds the layout's views to the parent, and bind then
 * treats that parent as the root, so getRoot returns the container the caller supplied. bind
 * resolves all twelve views by id in a fixed order and stops at the first one not found.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

import java.util.Objects;

public final class ViewDrawPotTeamRowBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent the row was inflated into, or whatever view
   * bind received, not a view this layout declares.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView drawTeamIcon1;

  @NonNull
  public final ImageView drawTeamIcon2;

  @NonNull
  public final ImageView drawTeamIcon3;

  @NonNull
  public final ImageView drawTeamIcon4;

  @NonNull
  public final TextView drawTeamName1;

  @NonNull
  public final TextView drawTeamName12;

  @NonNull
  public final TextView drawTeamName2;

  @NonNull
  public final TextView drawTeamName22;

  @NonNull
  public final TextView drawTeamName3;

  @NonNull
  public final TextView drawTeamName32;

  @NonNull
  public final TextView drawTeamName4;

  @NonNull
  public final TextView drawTeamName42;

  private ViewDrawPotTeamRowBinding(@NonNull View rootView, @NonNull ImageView drawTeamIcon1,
      @NonNull ImageView drawTeamIcon2, @NonNull ImageView drawTeamIcon3,
      @NonNull ImageView drawTeamIcon4, @NonNull TextView drawTeamName1,
      @NonNull TextView drawTeamName12, @NonNull TextView drawTeamName2,
      @NonNull TextView drawTeamName22, @NonNull TextView drawTeamName3,
      @NonNull TextView drawTeamName32, @NonNull TextView drawTeamName4,
      @NonNull TextView drawTeamName42) {
    this.rootView = rootView;
    this.drawTeamIcon1 = drawTeamIcon1;
    this.drawTeamIcon2 = drawTeamIcon2;
    this.drawTeamIcon3 = drawTeamIcon3;
    this.drawTeamIcon4 = drawTeamIcon4;
    this.drawTeamName1 = drawTeamName1;
    this.drawTeamName12 = drawTeamName12;
    this.drawTeamName2 = drawTeamName2;
    this.drawTeamName22 = drawTeamName22;
    this.drawTeamName3 = drawTeamName3;
    this.drawTeamName32 = drawTeamName32;
    this.drawTeamName4 = drawTeamName4;
    this.drawTeamName42 = drawTeamName42;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawPotTeamRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Nothing else holds the inflated views, so a parent is required. A null one fails here with a
    // NullPointerException whose message is "parent", instead of failing later.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null parent, so the row's views become children
    // of parent at once. There is no unattached mode for this binding.
    inflater.inflate(R.layout.view_draw_pot_team_row, parent);
    // Binding the parent means every lookup below searches the whole container, including views
    // that were already in it before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewDrawPotTeamRowBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run icons 1 to 4, then names 1, 1_2, 2, 2_2 and so on. For example, if
      // draw_team_name_2 and draw_team_icon_4 are both missing, icon_4 is checked first and is the
      // id reported.
      id = R.id.draw_team_icon_1;
      ImageView drawTeamIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamIcon1 == null) {
        break missingId;
      }

      id = R.id.draw_team_icon_2;
      ImageView drawTeamIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamIcon2 == null) {
        break missingId;
      }

      id = R.id.draw_team_icon_3;
      ImageView drawTeamIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamIcon3 == null) {
        break missingId;
      }

      id = R.id.draw_team_icon_4;
      ImageView drawTeamIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamIcon4 == null) {
        break missingId;
      }

      id = R.id.draw_team_name_1;
      TextView drawTeamName1 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamName1 == null) {
        break missingId;
      }

      id = R.id.draw_team_name_1_2;
      TextView drawTeamName12 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamName12 == null) {
        break missingId;
      }

      id = R.id.draw_team_name_2;
      TextView drawTeamName2 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamName2 == null) {
        break missingId;
      }

      id = R.id.draw_team_name_2_2;
      TextView drawTeamName22 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamName22 == null) {
        break missingId;
      }

      id = R.id.draw_team_name_3;
      TextView drawTeamName3 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamName3 == null) {
        break missingId;
      }

      id = R.id.draw_team_name_3_2;
      TextView drawTeamName32 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamName32 == null) {
        break missingId;
      }

      id = R.id.draw_team_name_4;
      TextView drawTeamName4 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamName4 == null) {
        break missingId;
      }

      id = R.id.draw_team_name_4_2;
      TextView drawTeamName42 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamName42 == null) {
        break missingId;
      }

      return new ViewDrawPotTeamRowBinding(rootView, drawTeamIcon1, drawTeamIcon2, drawTeamIcon3,
          drawTeamIcon4, drawTeamName1, drawTeamName12, drawTeamName2, drawTeamName22, drawTeamName3,
          drawTeamName32, drawTeamName4, drawTeamName42);
    }
    // Reached only through a break, so id still holds the id of the failed lookup. getResourceName
    // turns it into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
