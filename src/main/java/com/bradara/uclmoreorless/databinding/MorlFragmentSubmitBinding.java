/*
 * Wraps the submit screen's layout: a ConstraintLayout root holding six MorlTextView children and
 * one ImageView named close, each exposed as a typed final field. Both inflate overloads inflate
 * the layout and pass its root to bind. bind resolves all seven ids in a fixed order and builds
 * the binding only if every one is present; otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.bradara.uclmoreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uclmoreorless.R;
import com.bradara.uclmoreorless.ui.MorlTextView;

public final class MorlFragmentSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MorlTextView badge;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MorlTextView label;

  @NonNull
  public final MorlTextView play;

  @NonNull
  public final MorlTextView playLabel;

  @NonNull
  public final MorlTextView score;

  @NonNull
  public final MorlTextView submit;

  private MorlFragmentSubmitBinding(@NonNull ConstraintLayout rootView, @NonNull MorlTextView badge,
      @NonNull ImageView close, @NonNull MorlTextView label, @NonNull MorlTextView play,
      @NonNull MorlTextView playLabel, @NonNull MorlTextView score, @NonNull MorlTextView submit) {
    this.rootView = rootView;
    this.badge = badge;
    this.close = close;
    this.label = label;
    this.play = play;
    this.playLabel = playLabel;
    this.score = score;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlFragmentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlFragmentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout's own root; a true flag is honoured
    // by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.morl_fragment_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorlFragmentSubmitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run badge, close, label, play, playLabel, score, submit; if label and score are both
    // absent, the exception names label, since the break happens there and score is never
    // searched.
    missingId: {
      id = R.id.badge;
      MorlTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.close;
      // findChildViewById returns the view cast to the declared type, so a view with this id that
      // is not an ImageView fails with ClassCastException rather than taking the missing-id path.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.label;
      MorlTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      id = R.id.score;
      MorlTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.submit;
      MorlTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; only its descendants were searched above.
      return new MorlFragmentSubmitBinding((ConstraintLayout) rootView, badge, close, label, play,
          playLabel, score, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
