/*
 * Wraps an inflated draw_result_group_list_item layout and exposes its group_name and team_list
 * text views as final fields. Callers either use inflate, which creates the layout and passes its
 * root to bind, or call bind on a view already inflated from this layout. bind finds every child
 * before it builds the object, so a returned binding never holds a null view.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

/**
 * A view binding class for draw_result_group_list_item.xml.
 */
public final class DrawResultGroupListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView teamList;

  private DrawResultGroupListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupName, @NonNull TextView teamList) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.teamList = teamList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawResultGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawResultGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make fitting layout params. Attaching is done
    // by hand because inflating with attach set would return the parent rather than the new root,
    // and bind needs the root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.draw_result_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawResultGroupListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out of this block with id still holding that view's id, so
    // only a full pass reaches the return.
    missingId: {
      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.team_list;
      TextView teamList = ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new DrawResultGroupListItemBinding((ConstraintLayout) rootView, groupName, teamList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
