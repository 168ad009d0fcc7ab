/*
 * Binds the morl_fragment_info layout, a ConstraintLayout root with a close ImageView and
 * MorlTextViews for the title and message. The inflate overloads create the tree and hand it to
 * bind. bind finds the three children by id and builds the binding only when all of them are
 * present.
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

public final class MorlFragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MorlTextView message;

  @NonNull
  public final MorlTextView title;

  private MorlFragmentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull MorlTextView message, @NonNull MorlTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorlFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so it happens only when attachToParent is true; parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.morl_fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorlFragmentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks close, then message, then title. The first null breaks out with id still holding that
    // view's id, so a layout missing message reports message even if title is missing too.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.message;
      MorlTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      MorlTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new MorlFragmentInfoBinding((ConstraintLayout) rootView, close, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
