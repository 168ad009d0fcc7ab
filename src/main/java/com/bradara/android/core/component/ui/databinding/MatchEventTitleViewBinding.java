/*
 * Binds the match-event title row: an icon, a divider, a minute view, a logo and the title
 * TextView, five required children under one root. inflate attaches the layout to the parent and
 * then calls bind on that parent. bind looks each child up in turn and builds the holder through
 * the private constructor, or throws NullPointerException naming the first child it could not
 * find.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.android.core.component.ui.liveblog.matchevent.minute.MatchEventMinuteView;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of match_event_title_view.xml: the views the code uses, looked up by id.
 */
public final class MatchEventTitleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View minuteTitleDivider;

  /**
   * Holds the custom minute view directly, typed as MatchEventMinuteView rather than as a nested
   * binding.
   */
  @NonNull
  public final MatchEventMinuteView minuteView;

  @NonNull
  public final ImageView titleLogo;

  @NonNull
  public final TextView titleTextView;

  private MatchEventTitleViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull View minuteTitleDivider, @NonNull MatchEventMinuteView minuteView,
      @NonNull ImageView titleLogo, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.icon = icon;
    this.minuteTitleDivider = minuteTitleDivider;
    this.minuteView = minuteView;
    this.titleLogo = titleLogo;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEventTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    // Because the parent is the root, getRoot on the result returns the parent, not a view created
    // by this layout.
    inflater.inflate(R.layout.match_event_title_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MatchEventTitleViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a failure reports the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.minute_title_divider;
      View minuteTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (minuteTitleDivider == null) {
        break missingId;
      }

      id = R.id.minute_view;
      // A view with this id that is not a MatchEventMinuteView throws ClassCastException on
      // assignment instead of the missing-view error.
      MatchEventMinuteView minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.title_logo;
      ImageView titleLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleLogo == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments follow lookup order, which is also field order.
      return new MatchEventTitleViewBinding(rootView, icon, minuteTitleDivider, minuteView,
          titleLogo, titleTextView);
    }
    // getResourceName turns the int id into its full resource name; for example, the name ends in
    // id/title_logo when only the logo was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
