/*
 * Exposes a horizontal statistics row: a title, a home value and an away value, and one
 * RelativeLayout per side for the progress. inflate places the layout inside a required parent and
 * binds that parent, and bind takes any view that already holds the five ids. Every view is looked
 * up before the binding is built, so no field is null once construction succeeds.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of stats_horizontal_progress_view.xml: the views the code uses, looked up by id.
 */
public final class StatsHorizontalProgressViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView awayValue;

  @NonNull
  public final TextView homeValue;

  /**
   * progressAway and progressHome are RelativeLayout containers, not progress bar widgets, so the
   * lookups in bind must find RelativeLayout instances under those ids.
   */
  @NonNull
  public final RelativeLayout progressAway;

  @NonNull
  public final RelativeLayout progressHome;

  @NonNull
  public final TextView title;

  public StatsHorizontalProgressViewBinding(@NonNull View rootView, @NonNull TextView awayValue, @NonNull TextView homeValue, @NonNull RelativeLayout progressAway, @NonNull RelativeLayout progressHome, @NonNull TextView title) {
    this.rootView = rootView;
    this.awayValue = awayValue;
    this.homeValue = homeValue;
    this.progressAway = progressAway;
    this.progressHome = progressHome;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsHorizontalProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.stats_horizontal_progress_view, parent);
    return bind(parent);
  }

  /**
   * The lookups run awayValue, homeValue, progressAway, progressHome, title and stop at the first
   * null. getResourceName then turns that id into the exception message.
   */
  @NonNull
  public static StatsHorizontalProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      // awayValue here is a camelCase id, a different resource from the underscored away_value
      // used by the circular row binding.
      id = R.id.awayValue;
      TextView awayValue = ViewBindings.findChildViewById(rootView, id);
      if (awayValue == null) {
        break missingId;
      }

      id = R.id.homeValue;
      TextView homeValue = ViewBindings.findChildViewById(rootView, id);
      if (homeValue == null) {
        break missingId;
      }

      id = R.id.progressAway;
      RelativeLayout progressAway = ViewBindings.findChildViewById(rootView, id);
      if (progressAway == null) {
        break missingId;
      }

      id = R.id.progressHome;
      RelativeLayout progressHome = ViewBindings.findChildViewById(rootView, id);
      if (progressHome == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StatsHorizontalProgressViewBinding(rootView, awayValue, homeValue, progressAway, progressHome, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
