/*
 * Binds one row of a group standings mini card: the club's position, name, points and logo.
 * inflate creates the row as its own root and attaches it to the parent only when asked, which
 * suits rows whose container adds them later. bind then looks up the four views under that root
 * and throws when one is absent.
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

/**
 * Binding of minicard_group_standings_item_view.xml: the views the code uses, looked up by id.
 */
public final class MinicardGroupStandingsItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView clubPosition;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final TextView clubPoints;

  @NonNull
  public final ImageView clubLogo;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private MinicardGroupStandingsItemViewBinding(@NonNull View rootView, @NonNull TextView clubPosition, @NonNull TextView clubName, @NonNull TextView clubPoints, @NonNull ImageView clubLogo) {
    this.rootView = rootView;
    this.clubPosition = clubPosition;
    this.clubName = clubName;
    this.clubPoints = clubPoints;
    this.clubLogo = clubLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToRoot false lets the inflater use parent for the root's layout
   * params without adding the root to it. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static MinicardGroupStandingsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row gets its own root, added to parent only when asked (list rows are not attached).
    View root = inflater.inflate(R.layout.minicard_group_standings_item_view, parent, false);
    // The row is added only on this path, and here parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is the row's own top view, not its container, so the lookups search inside the row,
   * in the order club_position, club_name, club_points, club_logo.
   */
  @NonNull
  public static MinicardGroupStandingsItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      id = R.id.club_position;
      TextView clubPosition = ViewBindings.findChildViewById(rootView, id);
      if (clubPosition == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.club_points;
      TextView clubPoints = ViewBindings.findChildViewById(rootView, id);
      if (clubPoints == null) {
        break missingId;
      }

      id = R.id.club_logo;
      ImageView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

      return new MinicardGroupStandingsItemViewBinding(rootView, clubPosition, clubName, clubPoints, clubLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
