/*
 * Holds a statistics row made of a home value, an away value, a title and a CircleProgressBar.
 * inflate adds the layout to a required parent and binds that parent, and bind accepts any view
 * that contains the four ids. The lookups run one after another, and a miss ends in a
 * NullPointerException naming the id.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.component.ui.circularprogressbar.CircleProgressBar;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of stats_center_circular_row_view.xml: the views the code uses, looked up by id.
 */
public final class StatsCenterCircularRowViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView awayValue;

  /**
   * circleProgress uses this module's own CircleProgressBar class, so the view under that id must
   * be of that class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final TextView homeValue;

  @NonNull
  public final TextView title;

  public StatsCenterCircularRowViewBinding(@NonNull View rootView, @NonNull TextView awayValue, @NonNull CircleProgressBar circleProgress, @NonNull TextView homeValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.awayValue = awayValue;
    this.circleProgress = circleProgress;
    this.homeValue = homeValue;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The binding's root is parent itself, so getRoot does not return a separate row view.
   */
  @NonNull
  public static StatsCenterCircularRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.stats_center_circular_row_view, parent);
    return bind(parent);
  }

  /**
   * If away_value is present but circleProgress is absent, the block stops at the second lookup
   * and the message names circleProgress. home_value and title are not checked.
   */
  @NonNull
  public static StatsCenterCircularRowViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      // The ids mix styles: away_value and home_value use underscores while circleProgress is
      // camelCase, and each lookup uses the id exactly as declared.
      id = R.id.away_value;
      TextView awayValue = ViewBindings.findChildViewById(rootView, id);
      if (awayValue == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.home_value;
      TextView homeValue = ViewBindings.findChildViewById(rootView, id);
      if (homeValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StatsCenterCircularRowViewBinding(rootView, awayValue, circleProgress, homeValue, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
