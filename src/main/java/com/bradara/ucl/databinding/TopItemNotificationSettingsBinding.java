/*
 * Binds the top_item_notification_settings layout, whose root is a single TextView exposed both as
 * the root and as title. inflate creates the view and bind checks and casts it. There is no child
 * lookup, so any root that is not a TextView throws ClassCastException.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.ucl.R;

public final class TopItemNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView title;

  private TopItemNotificationSettingsBinding(@NonNull TextView rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TopItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the TextView, not the parent, is returned. It is added
    // manually only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.top_item_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopItemNotificationSettingsBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and the root are one and the same view.
    TextView title = (TextView) rootView;

    return new TopItemNotificationSettingsBinding((TextView) rootView, title);
  }
}
