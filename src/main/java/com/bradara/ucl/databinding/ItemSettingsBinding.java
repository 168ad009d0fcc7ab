/*
 * Inflates the item_settings layout and binds its divider, subtitle and title views, throwing when
 * any of them is absent. The root view, a FrameLayout, is stored both as rootView and as
 * rootLayout.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

public final class ItemSettingsBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final View divider;

  public final FrameLayout rootLayout;

  public final TextView subtitle;

  public final TextView title;

  public ItemSettingsBinding(FrameLayout rootView, View divider,
      FrameLayout rootLayout, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The view is inflated without attaching it to parent; parent only supplies layout parameters,
    // so the caller must add the returned root itself.
    View rootView = inflater.inflate(R.layout.item_settings, parent, false);
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, a layout without a subtitle throws with the resource name of R.id.subtitle in the
    // message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSettingsBinding((FrameLayout) rootView, divider, rootLayout, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
