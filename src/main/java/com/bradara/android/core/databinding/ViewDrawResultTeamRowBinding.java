/*
 * Binds a result row layout inflated directly into a caller-supplied parent, exposing four team
 * icons and four auto-fitting team name views from the me.grantland widget library. inflate adds
 * the layout's views to the parent and calls bind on that parent, so the parent serves as the
 * root. bind looks up the eight views by id in order and throws on the first one missing.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

import java.util.Objects;

import me.grantland.widget.AutofitTextView;

public final class ViewDrawResultTeamRowBinding implements ViewBinding {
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

  /**
   * Held as AutofitTextView rather than TextView, so the view with this id must be of that class.
   * findChildViewById returns it through a generic type, so a view of a different class would
   * surface as ClassCastException when it is assigned in bind.
   */
  @NonNull
  public final AutofitTextView drawTeamName1;

  @NonNull
  public final AutofitTextView drawTeamName2;

  @NonNull
  public final AutofitTextView drawTeamName3;

  @NonNull
  public final AutofitTextView drawTeamName4;

  private ViewDrawResultTeamRowBinding(@NonNull View rootView, @NonNull ImageView drawTeamIcon1,
      @NonNull ImageView drawTeamIcon2, @NonNull ImageView drawTeamIcon3,
      @NonNull ImageView drawTeamIcon4, @NonNull AutofitTextView drawTeamName1,
      @NonNull AutofitTextView drawTeamName2, @NonNull AutofitTextView drawTeamName3,
      @NonNull AutofitTextView drawTeamName4) {
    this.rootView = rootView;
    this.drawTeamIcon1 = drawTeamIcon1;
    this.drawTeamIcon2 = drawTeamIcon2;
    this.drawTeamIcon3 = drawTeamIcon3;
    this.drawTeamIcon4 = drawTeamIcon4;
    this.drawTeamName1 = drawTeamName1;
    this.drawTeamName2 = drawTeamName2;
    this.drawTeamName3 = drawTeamName3;
    this.drawTeamName4 = drawTeamName4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawResultTeamRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", since the inflated views are kept
    // only by being attached to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_draw_result_team_row, parent);
    // getRoot will return parent, so a caller holding this binding gets the whole container, not
    // just the added row views.
    return bind(parent);
  }

  @NonNull
  public static ViewDrawResultTeamRowBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The order is icons 1 through 4, then names 1 through 4. If only draw_team_name_3 were
      // absent, the first six lookups would succeed and the seventh would break out with that id.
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
      AutofitTextView drawTeamName1 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamName1 == null) {
        break missingId;
      }

      id = R.id.draw_team_name_2;
      AutofitTextView drawTeamName2 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamName2 == null) {
        break missingId;
      }

      id = R.id.draw_team_name_3;
      AutofitTextView drawTeamName3 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamName3 == null) {
        break missingId;
      }

      id = R.id.draw_team_name_4;
      AutofitTextView drawTeamName4 = ViewBindings.findChildViewById(rootView, id);
      if (drawTeamName4 == null) {
        break missingId;
      }

      return new ViewDrawResultTeamRowBinding(rootView, drawTeamIcon1, drawTeamIcon2,
          drawTeamIcon3, drawTeamIcon4, drawTeamName1, drawTeamName2, drawTeamName3,
          drawTeamName4);
    }
    // id is left set by the failed step and is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
