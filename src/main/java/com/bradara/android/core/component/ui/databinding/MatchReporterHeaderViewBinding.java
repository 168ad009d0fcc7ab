/*
 * Holds the four views of the match reporter header (a club logo, a picture, a name and a role) so
 * callers reach them without repeated lookups. Callers either inflate the layout into a parent,
 * which then becomes the binding's root, or bind a view that already contains the layout. Both
 * paths end in bind, which looks up each view by id in a fixed order and throws an exception
 * naming the first id it cannot find.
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
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of match_reporter_header_view.xml: the views the code uses, looked up by id.
 */
public final class MatchReporterHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView clubLogo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  public MatchReporterHeaderViewBinding(@NonNull View rootView, @NonNull ImageView clubLogo, @NonNull ImageView image, @NonNull TextView name, @NonNull TextView role) {
    this.rootView = rootView;
    this.clubLogo = clubLogo;
    this.image = image;
    this.name = name;
    this.role = role;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate adds the layout's views to parent, and the binding is then built on
   * parent itself, so getRoot returns the parent that was passed in rather than a new view.
   */
  @NonNull
  public static MatchReporterHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.match_reporter_header_view, parent);
    return bind(parent);
  }

  /**
   * Lookups run in the order club_logo, image, name, role and stop at the first miss: if only
   * image and role were absent, the message names image and role is never checked.
   */
  @NonNull
  public static MatchReporterHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      id = R.id.club_logo;
      ImageView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      return new MatchReporterHeaderViewBinding(rootView, clubLogo, image, name, role);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
