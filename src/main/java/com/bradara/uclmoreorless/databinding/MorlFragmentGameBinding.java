/*
 * Binds the morl_fragment_game layout, which has two matching sides, less and more. Each side has
 * a label, a badge, a FrameLayout status and a status label, and there is one bottomCta text. The
 * inflate overloads pass the tree to bind, which looks up all nine children under the
 * ConstraintLayout root. bind either returns a binding with every field set or throws, so no field
 * is ever null.
 */
package com.bradara.uclmoreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uclmoreorless.R;
import com.bradara.uclmoreorless.ui.MorlTextView;

public final class MorlFragmentGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MorlTextView badgeLess;

  @NonNull
  public final MorlTextView badgeMore;

  @NonNull
  public final MorlTextView bottomCta;

  @NonNull
  public final MorlTextView less;

  @NonNull
  public final FrameLayout lessStatus;

  @NonNull
  public final MorlTextView lessStatusLabel;

  @NonNull
  public final MorlTextView more;

  @NonNull
  public final FrameLayout moreStatus;

  @NonNull
  public final MorlTextView moreStatusLabel;

  private MorlFragmentGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MorlTextView badgeLess, @NonNull MorlTextView badgeMore,
      @NonNull MorlTextView bottomCta, @NonNull MorlTextView less,
      @NonNull FrameLayout lessStatus, @NonNull MorlTextView lessStatusLabel,
      @NonNull MorlTextView more, @NonNull FrameLayout moreStatus,
      @NonNull MorlTextView moreStatusLabel) {
    this.rootView = rootView;
    this.badgeLess = badgeLess;
    this.badgeMore = badgeMore;
    this.bottomCta = bottomCta;
    this.less = less;
    this.lessStatus = lessStatus;
    this.lessStatusLabel = lessStatusLabel;
    this.more = more;
    this.moreStatus = moreStatus;
    this.moreStatusLabel = moreStatusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlFragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so getRoot() has no parent until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlFragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can derive the root's layout params. Attaching happens
    // below, only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.morl_fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorlFragmentGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The nine lookups run in declaration order and each stores its id first, so the throw reports
    // whichever view is missing first. For example, if lessStatus is absent, badgeLess, badgeMore,
    // bottomCta and less are found, the break fires at the fifth lookup, and the message carries
    // the resource name of lessStatus.
    missingId: {
      id = R.id.badgeLess;
      MorlTextView badgeLess = ViewBindings.findChildViewById(rootView, id);
      if (badgeLess == null) {
        break missingId;
      }

      id = R.id.badgeMore;
      MorlTextView badgeMore = ViewBindings.findChildViewById(rootView, id);
      if (badgeMore == null) {
        break missingId;
      }

      id = R.id.bottomCta;
      MorlTextView bottomCta = ViewBindings.findChildViewById(rootView, id);
      if (bottomCta == null) {
        break missingId;
      }

      id = R.id.less;
      MorlTextView less = ViewBindings.findChildViewById(rootView, id);
      if (less == null) {
        break missingId;
      }

      id = R.id.lessStatus;
      FrameLayout lessStatus = ViewBindings.findChildViewById(rootView, id);
      if (lessStatus == null) {
        break missingId;
      }

      id = R.id.lessStatusLabel;
      MorlTextView lessStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (lessStatusLabel == null) {
        break missingId;
      }

      id = R.id.more;
      MorlTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.moreStatus;
      FrameLayout moreStatus = ViewBindings.findChildViewById(rootView, id);
      if (moreStatus == null) {
        break missingId;
      }

      id = R.id.moreStatusLabel;
      MorlTextView moreStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreStatusLabel == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. Casting the root to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new MorlFragmentGameBinding((ConstraintLayout) rootView, badgeLess, badgeMore,
          bottomCta, less, lessStatus, lessStatusLabel, more, moreStatus, moreStatusLabel);
    }
    // Converts the integer id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
