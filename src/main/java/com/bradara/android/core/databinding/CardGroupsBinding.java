/*
 * Wraps the card_groups ConstraintLayout, exposing a group name text and a RecyclerView. inflate
 * builds the layout and passes the root to bind. bind finds draw_group_name, then recycler_view,
 * and throws NullPointerException naming whichever is missing first. The root is exposed twice,
 * through getRoot and through rootConstraintLayout.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class CardGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drawGroupName;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; it is the cast root, not a child found by ID.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  private CardGroupsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView drawGroupName,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootConstraintLayout) {
    this.rootView = rootView;
    this.drawGroupName = drawGroupName;
    this.recyclerView = recyclerView;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it decides what layout params the root receives, even though attaching
    // waits for the lines below.
    View root = inflater.inflate(R.layout.card_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGroupsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.draw_group_name;
      TextView drawGroupName = ViewBindings.findChildViewById(rootView, id);
      if (drawGroupName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs only after both child lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      return new CardGroupsBinding((ConstraintLayout) rootView, drawGroupName, recyclerView,
          rootConstraintLayout);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
