/*
 * Binds the eight views of the spectator_schedule_card_event_view layout to final public fields:
 * four guidelines, two plain views and two text views. inflate attaches the layout to a
 * caller-supplied parent and binds that parent, so the parent is the root returned by getRoot.
 * bind resolves each child by ID in a fixed order. It either constructs the binding with all eight
 * views or throws a NullPointerException naming the first ID it could not find. No field changes
 * after construction.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class SpectatorScheduleCardEventViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Held as a plain View, so any view class under this ID satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View scheduleEventDivider;

  @NonNull
  public final View scheduleEventLine;

  @NonNull
  public final TextView scheduleEventSubtitle;

  @NonNull
  public final TextView scheduleEventTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null.
   */
  private SpectatorScheduleCardEventViewBinding(@NonNull View rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull View scheduleEventDivider, @NonNull View scheduleEventLine,
      @NonNull TextView scheduleEventSubtitle, @NonNull TextView scheduleEventTitle,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.scheduleEventDivider = scheduleEventDivider;
    this.scheduleEventLine = scheduleEventLine;
    this.scheduleEventSubtitle = scheduleEventSubtitle;
    this.scheduleEventTitle = scheduleEventTitle;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpectatorScheduleCardEventViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported.
    int id;
    // Each found view is implicitly cast to its local's type. A text view slot holding, say, an
    // ImageView would throw ClassCastException instead of the missing-view error.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.schedule_event_divider;
      View scheduleEventDivider = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEventDivider == null) {
        break missingId;
      }

      id = R.id.schedule_event_line;
      View scheduleEventLine = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEventLine == null) {
        break missingId;
      }

      id = R.id.schedule_event_subtitle;
      TextView scheduleEventSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEventSubtitle == null) {
        break missingId;
      }

      id = R.id.schedule_event_title;
      TextView scheduleEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleEventTitle == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new SpectatorScheduleCardEventViewBinding(rootView, bottomGuideline, endGuideline,
          scheduleEventDivider, scheduleEventLine, scheduleEventSubtitle, scheduleEventTitle,
          startGuideline, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpectatorScheduleCardEventViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate attaches the inflated views to parent, so bind on the next line can
    // find them from parent.
    inflater.inflate(R.layout.spectator_schedule_card_event_view, parent);
    return bind(parent);
  }
}
