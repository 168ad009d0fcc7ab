/*
 * Wraps one top-performers list item: a logo, two statistic text views and a value text view under
 * a LinearLayout root. inflate builds the item, optionally adds it to the parent, and hands it to
 * bind. bind looks up the four children by id and keeps them in final fields for the caller to
 * fill.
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

public final class TopPerformersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root layout itself, not a child, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView statisitcsType;

  @NonNull
  public final TextView statisitcsTypeDetail;

  @NonNull
  public final TextView value;

  private TopPerformersItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull ImageView logo,
      @NonNull TextView statisitcsType, @NonNull TextView statisitcsTypeDetail,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.logo = logo;
    this.statisitcsType = statisitcsType;
    this.statisitcsTypeDetail = statisitcsTypeDetail;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPerformersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPerformersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up that parent's layout
    // params. Any add to the parent is left to the next step.
    View root = inflater.inflate(R.layout.top_performers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPerformersItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before any child lookup runs.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.statisitcs_type;
      TextView statisitcsType = ViewBindings.findChildViewById(rootView, id);
      if (statisitcsType == null) {
        break missingId;
      }

      id = R.id.statisitcs_type_detail;
      TextView statisitcsTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (statisitcsTypeDetail == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new TopPerformersItemBinding((LinearLayout) rootView, itemContainer, logo,
          statisitcsType, statisitcsTypeDetail, value);
    }
    // Reached only by a break, so id names the first child not found. Lookups run in the order
    // logo, statisitcs_type, statisitcs_type_detail, value, and the resource name of the failed id
    // is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
