/*
 * Gives access to a statistics row with a title and a StatsCircleProgressView for each side, home
 * and away. inflate adds the layout to a required parent and binds that parent. bind finds the
 * three views by id and throws a NullPointerException naming the first one missing. The side views
 * are custom views, so this binding reaches them only as whole views and not their inner parts.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.component.ui.statistics.stuff.views.StatsCircleProgressView;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of stats_sides_circle_row_view.xml: the views the code uses, looked up by id.
 */
public final class StatsSidesCircleRowViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The progressAway and progressHome ids are the same ones the horizontal progress binding uses,
   * but here they must resolve to StatsCircleProgressView, or the typed assignment in bind throws
   * a ClassCastException.
   */
  @NonNull
  public final StatsCircleProgressView progressAway;

  @NonNull
  public final StatsCircleProgressView progressHome;

  @NonNull
  public final TextView title;

  public StatsSidesCircleRowViewBinding(@NonNull View rootView, @NonNull StatsCircleProgressView progressAway, @NonNull StatsCircleProgressView progressHome, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static StatsSidesCircleRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.stats_sides_circle_row_view, parent);
    return bind(parent);
  }

  /**
   * The lookups run progressAway, progressHome, title. If only title is missing, both side views
   * are found first and the message names title.
   */
  @NonNull
  public static StatsSidesCircleRowViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      id = R.id.progressAway;
      StatsCircleProgressView progressAway = ViewBindings.findChildViewById(rootView, id);
      if (progressAway == null) {
        break missingId;
      }

      id = R.id.progressHome;
      StatsCircleProgressView progressHome = ViewBindings.findChildViewById(rootView, id);
      if (progressHome == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StatsSidesCircleRowViewBinding(rootView, progressAway, progressHome, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
