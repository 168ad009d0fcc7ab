/*
 * Wraps the leaderboard footer layout, whose root is a FrameLayout with no child views bound, so
 * the binding holds only that root. Both inflate overloads inflate the layout and hand its root to
 * bind.
 */
package com.bradara.uclmoreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.uclmoreorless.R;

public final class MorlLeaderboardFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MorlLeaderboardFooterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlLeaderboardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlLeaderboardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.morl_leaderboard_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorlLeaderboardFooterBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException carrying the parameter name, as there are no
    // child lookups to fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new MorlLeaderboardFooterBinding((FrameLayout) rootView);
  }
}
