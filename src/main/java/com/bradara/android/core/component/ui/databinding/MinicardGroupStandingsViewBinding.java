/*
 * Gives typed access to the title, the RecyclerView and four Guidelines of the
 * minicard_group_standings_view layout. bind looks up the six IDs in alphabetical field order and
 * throws a NullPointerException naming the first one it cannot find, so a returned binding has
 * every field set. inflate attaches the layout to the given parent and binds that parent as the
 * root.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;

import java.util.Objects;

public final class MinicardGroupStandingsViewBinding implements ViewBinding {
  /**
   * Whatever view bind was called on; after inflate that is the parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * bind finds this list but sets no adapter or layout manager on it; that is left to the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView groupStandingsRv;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  private MinicardGroupStandingsViewBinding(@NonNull View rootView,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull RecyclerView groupStandingsRv, @NonNull Guideline startGuideline,
      @NonNull TextView title, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.groupStandingsRv = groupStandingsRv;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MinicardGroupStandingsViewBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the exception.
    int id;
    // A break from any check leaves the block with id at the missing view's ID and falls through
    // to the throw.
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

      id = R.id.group_standings_rv;
      // Cast to RecyclerView by the generic lookup; a different class under this ID throws
      // ClassCastException, not the missing-view exception.
      RecyclerView groupStandingsRv = ViewBindings.findChildViewById(rootView, id);
      if (groupStandingsRv == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new MinicardGroupStandingsViewBinding(rootView, bottomGuideline, endGuideline,
          groupStandingsRv, startGuideline, title, topGuideline);
    }
    // Example: if only top_guideline is absent, all five earlier lookups pass, id ends as
    // R.id.top_guideline and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MinicardGroupStandingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.minicard_group_standings_view, parent);
    return bind(parent);
  }
}
