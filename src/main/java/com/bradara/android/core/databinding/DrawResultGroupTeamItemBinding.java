/*
 * Wraps an inflated draw_result_group_team_item layout, whose LinearLayout root holds the teamLogo
 * image view and the teamName text view, and keeps both as final fields. The inflate overloads
 * create the layout and hand its root to bind; bind can also be called directly on a view inflated
 * from this layout. A binding is built only after both children are found, and otherwise bind
 * throws.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

/**
 * A view binding class for draw_result_group_team_item.xml.
 */
public final class DrawResultGroupTeamItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView teamLogo;

  @NonNull
  public final TextView teamName;

  private DrawResultGroupTeamItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView teamLogo, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.teamLogo = teamLogo;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawResultGroupTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawResultGroupTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the new root rather than the parent,
    // which bind needs. The parent only supplies layout params, and it must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.draw_result_group_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawResultGroupTeamItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order teamLogo then teamName, so if both are missing the message names
    // teamLogo.
    missingId: {
      id = R.id.teamLogo;
      ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
      if (teamLogo == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new DrawResultGroupTeamItemBinding((LinearLayout) rootView, teamLogo, teamName);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // failing view can be spotted in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
