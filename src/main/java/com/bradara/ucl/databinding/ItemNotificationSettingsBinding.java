/*
 * Gives typed access to the title, subtitle and switch of an item_notification_settings row. The
 * row's root LinearLayout is exposed both as the root and as settingsItem. Both inflate overloads
 * inflate the layout, optionally attach it and pass the root to bind. bind casts the root, then
 * looks up the three children in order and throws on the first one absent.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

public final class ItemNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns it from the root instead of looking it
   * up by id.
   */
  @NonNull
  public final LinearLayout settingsItem;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final TextView title;

  private ItemNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout settingsItem, @NonNull TextView subtitle,
      @NonNull SwitchCompat switchCompat, @NonNull TextView title) {
    this.rootView = rootView;
    this.settingsItem = settingsItem;
    this.subtitle = subtitle;
    this.switchCompat = switchCompat;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False means the inflater only takes layout params from parent; attaching happens below if
    // requested.
    View root = inflater.inflate(R.layout.item_notification_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself with no lookup, so it can never cause the missing-view path; a
      // root that is not a LinearLayout throws ClassCastException before any child is searched.
      LinearLayout settingsItem = (LinearLayout) rootView;

      // From here each null lookup breaks out with id set to that child, so a row lacking the
      // switch reports R.id.switchCompat.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.switchCompat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNotificationSettingsBinding((LinearLayout) rootView, settingsItem, subtitle,
          switchCompat, title);
    }
    // Names the first unresolved child by resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
