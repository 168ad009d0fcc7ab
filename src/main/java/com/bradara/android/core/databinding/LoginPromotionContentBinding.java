/*
 * Gives typed access to a login promotion block made of a title, a description, two
 * MaterialButtons and four Guidelines. The views are inflated straight into a parent the caller
 * supplies, and bind then searches that parent for them. As a result the binding's root is the
 * caller's parent, not a view owned by this layout. Every lookup must succeed, or bind throws with
 * the missing ID.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bradara.android.core.R;

import java.util.Objects;

public final class LoginPromotionContentBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, which is
   * why no cast to a particular layout type is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton createAccountBtn;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final Guideline loginPromotionBottomGuideline;

  @NonNull
  public final TextView loginPromotionDescription;

  @NonNull
  public final Guideline loginPromotionEndGuideline;

  @NonNull
  public final Guideline loginPromotionStartGuideline;

  @NonNull
  public final TextView loginPromotionTitle;

  @NonNull
  public final Guideline loginPromotionTopGuideline;

  private LoginPromotionContentBinding(@NonNull View rootView,
      @NonNull MaterialButton createAccountBtn, @NonNull MaterialButton loginBtn,
      @NonNull Guideline loginPromotionBottomGuideline,
      @NonNull TextView loginPromotionDescription, @NonNull Guideline loginPromotionEndGuideline,
      @NonNull Guideline loginPromotionStartGuideline, @NonNull TextView loginPromotionTitle,
      @NonNull Guideline loginPromotionTopGuideline) {
    this.rootView = rootView;
    this.createAccountBtn = createAccountBtn;
    this.loginBtn = loginBtn;
    this.loginPromotionBottomGuideline = loginPromotionBottomGuideline;
    this.loginPromotionDescription = loginPromotionDescription;
    this.loginPromotionEndGuideline = loginPromotionEndGuideline;
    this.loginPromotionStartGuideline = loginPromotionStartGuideline;
    this.loginPromotionTitle = loginPromotionTitle;
    this.loginPromotionTopGuideline = loginPromotionTopGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only overload, and it requires a parent because inflation attaches the views to it and
   * bind then searches it.
   */
  @NonNull
  public static LoginPromotionContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation starts.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the result to parent; its return value is ignored because
    // the lookups below start from parent anyway.
    inflater.inflate(R.layout.login_promotion_content, parent);
    // Lookups run over parent's children in order, so each view comes from the first child subtree
    // that holds a matching ID.
    return bind(parent);
  }

  @NonNull
  public static LoginPromotionContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in field order, and the first null breaks out with id set to that view's ID. A
    // layout missing several views therefore reports only the first, for example
    // create_account_btn ahead of login_btn.
    missingId: {
      id = R.id.create_account_btn;
      MaterialButton createAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.login_btn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_promotion_bottom_guideline;
      Guideline loginPromotionBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (loginPromotionBottomGuideline == null) {
        break missingId;
      }

      id = R.id.login_promotion_description;
      TextView loginPromotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginPromotionDescription == null) {
        break missingId;
      }

      id = R.id.login_promotion_end_guideline;
      Guideline loginPromotionEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (loginPromotionEndGuideline == null) {
        break missingId;
      }

      id = R.id.login_promotion_start_guideline;
      Guideline loginPromotionStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (loginPromotionStartGuideline == null) {
        break missingId;
      }

      id = R.id.login_promotion_title;
      TextView loginPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginPromotionTitle == null) {
        break missingId;
      }

      id = R.id.login_promotion_top_guideline;
      Guideline loginPromotionTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (loginPromotionTopGuideline == null) {
        break missingId;
      }

      return new LoginPromotionContentBinding(rootView, createAccountBtn, loginBtn,
          loginPromotionBottomGuideline, loginPromotionDescription, loginPromotionEndGuideline,
          loginPromotionStartGuideline, loginPromotionTitle, loginPromotionTopGuideline);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, such as one ending in
    // id/login_btn, for the message. It throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
