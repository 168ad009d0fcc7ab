/*
 * Binds the event list container and the title view of the spectator_schedule_card_view layout to
 * typed fields. inflate attaches the layout into a given parent and binds that parent. bind checks
 * both IDs in turn and throws, naming the first missing one, if either is absent.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;
import com.bradara.android.core.component.ui.card.title.CardTitleView;

import java.util.Objects;

public final class SpectatorScheduleCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Only located here; the binding adds no children to this layout and removes none from it.
   */
  @NonNull
  public final LinearLayout scheduleCardEventList;

  @NonNull
  public final CardTitleView scheduleCardTitle;

  private SpectatorScheduleCardViewBinding(@NonNull View rootView,
      @NonNull LinearLayout scheduleCardEventList, @NonNull CardTitleView scheduleCardTitle) {
    this.rootView = rootView;
    this.scheduleCardEventList = scheduleCardEventList;
    this.scheduleCardTitle = scheduleCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpectatorScheduleCardViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported.
    int id;
    // The event list is checked before the title, so if both are missing the error names
    // schedule_card_event_list.
    missingId: {
      id = R.id.schedule_card_event_list;
      LinearLayout scheduleCardEventList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCardEventList == null) {
        break missingId;
      }

      id = R.id.schedule_card_title;
      CardTitleView scheduleCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleCardTitle == null) {
        break missingId;
      }

      return new SpectatorScheduleCardViewBinding(rootView, scheduleCardEventList,
          scheduleCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpectatorScheduleCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflation, since the views are attached to it and then found
    // through it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.spectator_schedule_card_view, parent);
    return bind(parent);
  }
}
