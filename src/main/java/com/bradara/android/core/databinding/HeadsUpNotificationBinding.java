/*
 * Binds the heads-up notification layout: a FrameLayout root holding a card with title, minute and
 * extra text views and three image views. inflate builds the tree and delegates to bind, which
 * checks eight required children in a fixed order and builds the binding only when all are found.
 * The root's cast to FrameLayout happens at construction, after every lookup, so a type mismatch
 * surfaces only once all children exist.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class HeadsUpNotificationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field here refers to the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationAdditionalText;

  @NonNull
  public final CardView notificationCardView;

  @NonNull
  public final RelativeLayout notificationImageContainer;

  @NonNull
  public final TextView notificationMinute;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ImageView primaryNotificationImage;

  @NonNull
  public final ImageView secondaryNotificationImage;

  @NonNull
  public final ImageView singleNotificationImage;

  private HeadsUpNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationAdditionalText, @NonNull CardView notificationCardView,
      @NonNull RelativeLayout notificationImageContainer, @NonNull TextView notificationMinute,
      @NonNull TextView notificationTitle, @NonNull ImageView primaryNotificationImage,
      @NonNull ImageView secondaryNotificationImage, @NonNull ImageView singleNotificationImage) {
    this.rootView = rootView;
    this.notificationAdditionalText = notificationAdditionalText;
    this.notificationCardView = notificationCardView;
    this.notificationImageContainer = notificationImageContainer;
    this.notificationMinute = notificationMinute;
    this.notificationTitle = notificationTitle;
    this.primaryNotificationImage = primaryNotificationImage;
    this.secondaryNotificationImage = secondaryNotificationImage;
    this.singleNotificationImage = singleNotificationImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadsUpNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadsUpNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the notification root; parent contributes
    // only layout parameters until the view is added below.
    View root = inflater.inflate(R.layout.heads_up_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadsUpNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if the first four
    // lookups succeed but R.id.notification_title is absent, id holds that ID when the break
    // leaves the block, and the three image views are never searched.
    missingId: {
      id = R.id.notification_additional_text;
      TextView notificationAdditionalText = ViewBindings.findChildViewById(rootView, id);
      if (notificationAdditionalText == null) {
        break missingId;
      }

      id = R.id.notification_card_view;
      CardView notificationCardView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCardView == null) {
        break missingId;
      }

      id = R.id.notification_image_container;
      RelativeLayout notificationImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageContainer == null) {
        break missingId;
      }

      id = R.id.notification_minute;
      TextView notificationMinute = ViewBindings.findChildViewById(rootView, id);
      if (notificationMinute == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The three image views are all required; a layout that shows only one of them must still
      // contain all three IDs, or bind throws.
      id = R.id.primary_notification_image;
      ImageView primaryNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryNotificationImage == null) {
        break missingId;
      }

      id = R.id.secondary_notification_image;
      ImageView secondaryNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryNotificationImage == null) {
        break missingId;
      }

      id = R.id.single_notification_image;
      ImageView singleNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (singleNotificationImage == null) {
        break missingId;
      }

      // The FrameLayout cast is applied here, so a root of another type throws ClassCastException
      // only after all eight children were found.
      return new HeadsUpNotificationBinding((FrameLayout) rootView, notificationAdditionalText,
          notificationCardView, notificationImageContainer, notificationMinute, notificationTitle,
          primaryNotificationImage, secondaryNotificationImage, singleNotificationImage);
    }
    // getResourceName resolves the numeric ID held in id to its package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
