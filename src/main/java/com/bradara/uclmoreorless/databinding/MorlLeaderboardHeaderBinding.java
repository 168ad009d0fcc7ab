/*
 * Wraps the leaderboard header layout, a LinearLayout root with an ImageView named back and two
 * MorlTextView children, venue and venues. Both inflate overloads inflate the layout and pass the
 * inflated root to bind. bind resolves the three ids in the order back, venue, venues and returns
 * a binding only when all of them exist, otherwise it throws a NullPointerException naming the
 * first one missing.
 */
package com.bradara.uclmoreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uclmoreorless.R;
import com.bradara.uclmoreorless.ui.MorlTextView;

public final class MorlLeaderboardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MorlTextView venue;

  @NonNull
  public final MorlTextView venues;

  private MorlLeaderboardHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull MorlTextView venue, @NonNull MorlTextView venues) {
    this.rootView = rootView;
    this.back = back;
    this.venue = venue;
    this.venues = venues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlLeaderboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlLeaderboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root, not the parent, reaches bind; attaching happens
    // below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.morl_leaderboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorlLeaderboardHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so after a break it names the missing view; if back
    // is absent, venue and venues are not searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.venue;
      MorlTextView venue = ViewBindings.findChildViewById(rootView, id);
      if (venue == null) {
        break missingId;
      }

      id = R.id.venues;
      MorlTextView venues = ViewBindings.findChildViewById(rootView, id);
      if (venues == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or the cast throws ClassCastException.
      return new MorlLeaderboardHeaderBinding((LinearLayout) rootView, back, venue, venues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
