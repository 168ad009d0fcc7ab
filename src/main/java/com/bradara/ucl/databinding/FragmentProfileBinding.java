/*
 * Turns the fragment_profile layout into one object with four child views: an app bar, a title
 * text, a ProfileHeaderView and a ComposeView. inflate creates the tree and hands it to bind. bind
 * finds each id in order and throws, naming the first one that is absent, instead of returning a
 * partial binding.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.ui.profile.ProfileHeaderView;
import com.google.android.material.appbar.AppBarLayout;
import com.bradara.ucl.R;

/**
 * Holds the views of fragment_profile. A binding exists only when all its children are found, so no
 * field is ever null.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ProfileHeaderView profileHeader;

  @NonNull
  public final ComposeView dialogComposeView;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull TextView toolbarTitle, @NonNull ProfileHeaderView profileHeader, @NonNull ComposeView dialogComposeView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbarTitle = toolbarTitle;
    this.profileHeader = profileHeader;
    this.dialogComposeView = dialogComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      // app_bar_layout is looked up first; if it and profile_header are both missing, the message
      // names app_bar_layout.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.profile_header;
      ProfileHeaderView profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.dialog_compose_view;
      ComposeView dialogComposeView = ViewBindings.findChildViewById(rootView, id);
      if (dialogComposeView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException when the root is some other view type.
      return new FragmentProfileBinding((LinearLayout) rootView, appBarLayout, toolbarTitle, profileHeader, dialogComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
