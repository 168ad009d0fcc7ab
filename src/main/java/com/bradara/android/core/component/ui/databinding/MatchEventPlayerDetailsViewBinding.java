/*
 * Wraps the player-details layout: a player image, name and position text, an icon and a
 * background view, all five required. inflate attaches the layout to the given parent and binds
 * that parent as root. bind resolves the children in order and returns a new holder only when all
 * are present; otherwise it throws NullPointerException naming the first absent id.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of match_event_player_details_view.xml: the views the code uses, looked up by id.
 */
public final class MatchEventPlayerDetailsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View background;

  /**
   * Private, so every instance has passed bind's five null checks.
   */
  private MatchEventPlayerDetailsViewBinding(@NonNull View rootView, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView position, @NonNull ImageView icon, @NonNull View background) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.position = position;
    this.icon = icon;
    this.background = background;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventPlayerDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    // Only the layout is added. Any children the parent already had stay in place, and bind
    // searches them too.
    inflater.inflate(R.layout.match_event_player_details_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MatchEventPlayerDetailsViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      // image is checked first and background last; with image present and name absent, id holds
      // R.id.name when the block breaks.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.background;
      // background is typed only as View, so any view class with this id satisfies the lookup.
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      return new MatchEventPlayerDetailsViewBinding(rootView, image, name, position, icon, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
