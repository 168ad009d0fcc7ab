/*
 * Wraps the lobby screen's layout, a ConstraintLayout holding four MorlTextView children, and
 * exposes those children as typed final fields. Both inflate overloads end in bind, which looks up
 * every child id once and builds the object, so callers read leaderboard, play, playLabel and
 * title with no further lookups. bind throws a NullPointerException naming the first absent id, so
 * a constructed binding never holds a null view.
 */
package com.bradara.uclmoreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uclmoreorless.R;
import com.bradara.uclmoreorless.ui.MorlTextView;

public final class MorlFragmentLobbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MorlTextView leaderboard;

  @NonNull
  public final MorlTextView play;

  @NonNull
  public final MorlTextView playLabel;

  @NonNull
  public final MorlTextView title;

  private MorlFragmentLobbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MorlTextView leaderboard, @NonNull MorlTextView play, @NonNull MorlTextView playLabel,
      @NonNull MorlTextView title) {
    this.rootView = rootView;
    this.leaderboard = leaderboard;
    this.play = play;
    this.playLabel = playLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlFragmentLobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlFragmentLobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params; attaching is
    // done by hand below so that bind receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.morl_fragment_lobby, parent, false);
    // Passing true with a null parent throws here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorlFragmentLobbyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves the id of the first missing view
    // for the error message, and views after it are not searched.
    missingId: {
      id = R.id.leaderboard;
      MorlTextView leaderboard = ViewBindings.findChildViewById(rootView, id);
      if (leaderboard == null) {
        break missingId;
      }

      id = R.id.play;
      MorlTextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.playLabel;
      MorlTextView playLabel = ViewBindings.findChildViewById(rootView, id);
      if (playLabel == null) {
        break missingId;
      }

      id = R.id.title;
      MorlTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new MorlFragmentLobbyBinding((ConstraintLayout) rootView, leaderboard, play, playLabel,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
