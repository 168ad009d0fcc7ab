/*
 * Binds the card_in_app_notification_trigger layout, a CardView root holding one Button with id
 * btn_in_app_notification_trigger. inflate creates the layout and hands its root to bind. bind
 * finds the button and builds the binding, or it throws NullPointerException naming the id when
 * the button is absent.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

public final class CardInAppNotificationTriggerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnInAppNotificationTrigger;

  private CardInAppNotificationTriggerBinding(@NonNull CardView rootView,
      @NonNull Button btnInAppNotificationTrigger) {
    this.rootView = rootView;
    this.btnInAppNotificationTrigger = btnInAppNotificationTrigger;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInAppNotificationTriggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInAppNotificationTriggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_in_app_notification_trigger, parent, false);
    // attachToParent true requires a non-null parent, since the root is added to it after
    // inflation with attachToRoot false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInAppNotificationTriggerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With a single lookup, id can only hold btn_in_app_notification_trigger when the break is
      // taken, so that is the name the error message carries.
      id = R.id.btn_in_app_notification_trigger;
      Button btnInAppNotificationTrigger = ViewBindings.findChildViewById(rootView, id);
      if (btnInAppNotificationTrigger == null) {
        break missingId;
      }

      // The CardView cast comes after the lookup, so a layout without the button reports the
      // missing id before any ClassCastException for a wrong root type.
      return new CardInAppNotificationTriggerBinding((CardView) rootView,
          btnInAppNotificationTrigger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
