/*
 * Gives typed access to the logo and title of an item_notification_settings_header row, and
 * exposes the root LinearLayout both as the root and as settingsItem. Both inflate overloads
 * inflate the layout, optionally attach it and pass the root to bind. bind resolves the logo,
 * casts the root, then resolves the title, and throws on the first child it cannot find.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

public final class ItemNotificationSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingsHeaderLogo;

  /**
   * Same object as rootView; bind takes it from the root rather than searching by id.
   */
  @NonNull
  public final LinearLayout settingsItem;

  @NonNull
  public final TextView title;

  private ItemNotificationSettingsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingsHeaderLogo, @NonNull LinearLayout settingsItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.settingsHeaderLogo = settingsHeaderLogo;
    this.settingsItem = settingsItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, using parent only for layout params.
    View root = inflater.inflate(R.layout.item_notification_settings_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSettingsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the logo is absent, the break leaves id as R.id.settings_header_logo and the title is
      // never checked.
      id = R.id.settings_header_logo;
      ImageView settingsHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderLogo == null) {
        break missingId;
      }

      // The cast between the two lookups sets no id and cannot break out; a non-LinearLayout root
      // throws ClassCastException here, after the logo was already found.
      LinearLayout settingsItem = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNotificationSettingsHeaderBinding((LinearLayout) rootView, settingsHeaderLogo,
          settingsItem, title);
    }
    // Converts the last assigned id, which is the failed one, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
