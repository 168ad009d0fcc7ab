/*
 * Gives typed access to the header, name and country text views and the icon of the
 * item_chooser_team layout, so callers skip repeated id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves each child by id in a fixed order and throws
 * on the first one it cannot find. A built instance never changes its fields.
 */
package com.bradara.ucl.databinding;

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

import com.bradara.ucl.R;

public final class ItemChooserTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTeamCountry;

  @NonNull
  public final TextView itemTeamHeader;

  @NonNull
  public final ImageView itemTeamIcon;

  @NonNull
  public final TextView itemTeamName;

  private ItemChooserTeamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTeamCountry, @NonNull TextView itemTeamHeader,
      @NonNull ImageView itemTeamIcon, @NonNull TextView itemTeamName) {
    this.rootView = rootView;
    this.itemTeamCountry = itemTeamCountry;
    this.itemTeamHeader = itemTeamHeader;
    this.itemTeamIcon = itemTeamIcon;
    this.itemTeamName = itemTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooserTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooserTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to build layout params for the root;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_chooser_team, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooserTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // it sees id set to the first absent view; if item_team_country is found but item_team_header
    // is not, id holds R.id.item_team_header.
    missingId: {
      id = R.id.item_team_country;
      TextView itemTeamCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamCountry == null) {
        break missingId;
      }

      id = R.id.item_team_header;
      TextView itemTeamHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamHeader == null) {
        break missingId;
      }

      id = R.id.item_team_icon;
      ImageView itemTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamIcon == null) {
        break missingId;
      }

      id = R.id.item_team_name;
      TextView itemTeamName = ViewBindings.findChildViewById(rootView, id);
      if (itemTeamName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new ItemChooserTeamBinding((LinearLayout) rootView, itemTeamCountry, itemTeamHeader,
          itemTeamIcon, itemTeamName);
    }
    // Turns the numeric id into its resource name so the message names the layout id rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
