/*
 * Binds the morl_fragment_high_score layout: a ConstraintLayout root holding a constraint Group, a
 * close ImageView and three MorlTextView children for the score and user id text. The inflate
 * overloads build the tree and pass it to bind, the only way to create an instance. bind resolves
 * all five children by id and throws if any of them is absent.
 */
package com.bradara.uclmoreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uclmoreorless.R;
import com.bradara.uclmoreorless.ui.MorlTextView;

public final class MorlFragmentHighScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a constraint Group, so changing its visibility affects the views it references in the
   * layout rather than a view of its own.
   */
  @NonNull
  public final Group bottom;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MorlTextView score;

  @NonNull
  public final MorlTextView userId;

  @NonNull
  public final MorlTextView userIdLabel;

  private MorlFragmentHighScoreBinding(@NonNull ConstraintLayout rootView, @NonNull Group bottom,
      @NonNull ImageView close, @NonNull MorlTextView score, @NonNull MorlTextView userId,
      @NonNull MorlTextView userIdLabel) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.close = close;
    this.score = score;
    this.userId = userId;
    this.userIdLabel = userIdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlFragmentHighScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlFragmentHighScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params without
    // adding the root to it. The addView below attaches it only on request, and parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.morl_fragment_high_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorlFragmentHighScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so on a break it identifies the first missing view. If
    // score were absent, bottom and close would already be found and the message would name score.
    missingId: {
      id = R.id.bottom;
      Group bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.score;
      MorlTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.userId;
      MorlTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.userIdLabel;
      MorlTextView userIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (userIdLabel == null) {
        break missingId;
      }

      return new MorlFragmentHighScoreBinding((ConstraintLayout) rootView, bottom, close, score,
          userId, userIdLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
