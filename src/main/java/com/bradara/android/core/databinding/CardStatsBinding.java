/*
 * Holds typed references into the card_stats layout, whose ConstraintLayout root contains one
 * required LinearLayout, statsGroup. inflate builds the tree and passes its root to bind. bind
 * finds statsGroup by id and returns the binding, or throws a NullPointerException naming the
 * missing id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class CardStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout statsGroup;

  private CardStatsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout statsGroup) {
    this.rootView = rootView;
    this.statsGroup = statsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's ConstraintLayout and not
    // parent. addView attaches it afterwards only on request.
    View root = inflater.inflate(R.layout.card_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.stats_group;
      LinearLayout statsGroup = ViewBindings.findChildViewById(rootView, id);
      if (statsGroup == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a missing stats_group is reported before a root
      // of the wrong type.
      return new CardStatsBinding((ConstraintLayout) rootView, statsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
