package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.R;

/**
 * Holds the views of R.layout.view_profile_setting that the code uses.
 */
public final class ViewProfileSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView profileSettingImage;

  @NonNull
  public final TextView profileSettingTitle;

  @NonNull
  public final ImageView profileSettingDetailDisclosure;

  public ViewProfileSettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView profileSettingImage, @NonNull TextView profileSettingTitle, @NonNull ImageView profileSettingDetailDisclosure) {
    this.rootView = rootView;
    this.profileSettingImage = profileSettingImage;
    this.profileSettingTitle = profileSettingTitle;
    this.profileSettingDetailDisclosure = profileSettingDetailDisclosure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_profile_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileSettingBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      id = R.id.profile_setting_image;
      ImageView profileSettingImage = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingImage == null) {
        break missingId;
      }
      id = R.id.profile_setting_title;
      TextView profileSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingTitle == null) {
        break missingId;
      }
      id = R.id.profile_setting_detail_disclosure;
      ImageView profileSettingDetailDisclosure = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingDetailDisclosure == null) {
        break missingId;
      }

      return new ViewProfileSettingBinding((ConstraintLayout) rootView, profileSettingImage, profileSettingTitle, profileSettingDetailDisclosure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
