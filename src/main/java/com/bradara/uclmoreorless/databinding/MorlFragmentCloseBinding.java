/*
 * Binds the morl_fragment_close layout: a ConstraintLayout root holding a back ImageView and four
 * MorlTextView children, two paired with yes and two with no. The inflate overloads create the
 * view tree and pass it to bind. bind resolves each child by id in a fixed order and stops at the
 * first one that is absent.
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

public final class MorlFragmentCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MorlTextView no;

  @NonNull
  public final MorlTextView noText;

  @NonNull
  public final MorlTextView yes;

  @NonNull
  public final MorlTextView yesText;

  private MorlFragmentCloseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull MorlTextView no, @NonNull MorlTextView noText, @NonNull MorlTextView yes,
      @NonNull MorlTextView yesText) {
    this.rootView = rootView;
    this.back = back;
    this.no = no;
    this.noText = noText;
    this.yes = yes;
    this.yesText = yesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlFragmentCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlFragmentCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The addView below does the attaching, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.morl_fragment_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorlFragmentCloseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed null check skips the constructor and falls through to the throw, with id still
    // naming the lookup that failed. For instance, a missing noText stops the block after back and
    // no have been found, so yes and yesText are left unchecked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.no;
      MorlTextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.noText;
      MorlTextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.yes;
      MorlTextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      id = R.id.yesText;
      MorlTextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other type throws ClassCastException.
      return new MorlFragmentCloseBinding((ConstraintLayout) rootView, back, no, noText, yes,
          yesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
