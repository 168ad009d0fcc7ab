/*
 * Binds the update dialog layout, a RelativeLayout root holding accept and cancel buttons, an
 * action row, a background image and a body text, to typed fields. inflate builds the layout
 * detached, optionally adds it to the given parent and passes it to bind, which resolves the five
 * views by id in the order they are declared and fails fast on the first that is absent. A missing
 * view surfaces as a NullPointerException carrying the resource name of its id rather than as a
 * null field later, so every public field is non-null once an instance exists.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

public final class FragmentUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final Button cancelButton;

  private FragmentUpdateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button acceptButton, @NonNull LinearLayout actionLayout,
      @NonNull ImageView backgroundImage, @NonNull TextView bodyView,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.actionLayout = actionLayout;
    this.backgroundImage = backgroundImage;
    this.bodyView = bodyView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_dialog, parent, false);
    if (attachToParent) {
      // parent must not be null here, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed, e.g.
    // R.id.bodyView when the first three views are found but the body text is not.
    missingId: {
      id = R.id.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bodyView;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new FragmentUpdateDialogBinding((RelativeLayout) rootView, acceptButton, actionLayout,
          backgroundImage, bodyView, cancelButton);
    }
    // getResourceName turns the numeric id into a readable name for the message; it can itself
    // throw Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
