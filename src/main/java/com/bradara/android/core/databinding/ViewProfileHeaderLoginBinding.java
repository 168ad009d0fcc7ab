/*
 * Binds a layout that inflates a single LoginPromotionContentView straight into a given parent.
 * inflate attaches the views and then binds the parent itself as the root, and bind fetches the
 * one child by id or throws.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.view.LoginPromotionContentView;

import java.util.Objects;

public final class ViewProfileHeaderLoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoginPromotionContentView profileHeaderLogin;

  private ViewProfileHeaderLoginBinding(@NonNull View rootView,
      @NonNull LoginPromotionContentView profileHeaderLogin) {
    this.rootView = rootView;
    this.profileHeaderLogin = profileHeaderLogin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHeaderLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate call attaches at once, so the returned binding's root is
    // parent and not a new view.
    inflater.inflate(R.layout.view_profile_header_login, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileHeaderLoginBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.profile_header_login;
      LoginPromotionContentView profileHeaderLogin = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderLogin == null) {
        break missingId;
      }

      return new ViewProfileHeaderLoginBinding(rootView, profileHeaderLogin);
    }
    // Reached only when profile_header_login was not found under rootView; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
