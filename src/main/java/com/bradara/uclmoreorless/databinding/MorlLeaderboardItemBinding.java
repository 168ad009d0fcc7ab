/*
 * Wraps one leaderboard row: a ConstraintLayout root holding a MorlTextView for points, plain
 * TextViews for position, username and venue, and a FrameLayout named positionContainer. Both
 * inflate overloads inflate the layout and pass its root to bind, which resolves all five ids and
 * builds the binding only if each is found. A missing id ends in a NullPointerException whose
 * message carries that id's resource name.
 */
package com.bradara.uclmoreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uclmoreorless.R;
import com.bradara.uclmoreorless.ui.MorlTextView;

public final class MorlLeaderboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MorlTextView points;

  @NonNull
  public final TextView position;

  @NonNull
  public final FrameLayout positionContainer;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView venue;

  private MorlLeaderboardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MorlTextView points, @NonNull TextView position,
      @NonNull FrameLayout positionContainer, @NonNull TextView username,
      @NonNull TextView venue) {
    this.rootView = rootView;
    this.points = points;
    this.position = position;
    this.positionContainer = positionContainer;
    this.username = username;
    this.venue = venue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the row's own root; if attachToParent is true the row is added
    // by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.morl_leaderboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorlLeaderboardItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run points, position, positionContainer, username, venue; with position and venue
    // both absent the error names position, because the first failed lookup breaks out and the
    // rest are skipped.
    missingId: {
      id = R.id.points;
      MorlTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // position and positionContainer are each looked up from the root, so the binding does not
      // depend on position sitting inside positionContainer.
      id = R.id.positionContainer;
      FrameLayout positionContainer = ViewBindings.findChildViewById(rootView, id);
      if (positionContainer == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.venue;
      TextView venue = ViewBindings.findChildViewById(rootView, id);
      if (venue == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new MorlLeaderboardItemBinding((ConstraintLayout) rootView, points, position,
          positionContainer, username, venue);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
