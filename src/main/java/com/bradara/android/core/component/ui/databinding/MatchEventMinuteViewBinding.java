/*
 * Wraps match_event_minute_view, the minute and added-time texts of a match event. inflate
 * attaches the layout to the given parent and binds that parent, so the parent is the root that
 * getRoot returns. bind needs both text views and throws, naming the first one missing, when
 * either is absent.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of match_event_minute_view.xml: the views the code uses, looked up by id.
 */
public final class MatchEventMinuteViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView injuryTime;

  private MatchEventMinuteViewBinding(@NonNull View rootView, @NonNull TextView minute, @NonNull TextView injuryTime) {
    this.rootView = rootView;
    this.minute = minute;
    this.injuryTime = injuryTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventMinuteViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked here because the views are attached to parent and then looked up in it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.match_event_minute_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MatchEventMinuteViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.injury_time;
      TextView injuryTime = ViewBindings.findChildViewById(rootView, id);
      if (injuryTime == null) {
        break missingId;
      }

      return new MatchEventMinuteViewBinding(rootView, minute, injuryTime);
    }
    // Turns the id left by the block into its resource name, so the exception says which view was
    // absent, for example injury_time when only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
