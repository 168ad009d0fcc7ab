/*
 * Wraps the item_match_group_header layout, exposing its LinearLayout root and the one group-name
 * TextView. inflate builds the tree and passes it to bind, which looks up that TextView by id and
 * throws a NullPointerException naming the id when it is absent.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class ItemMatchGroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView matchGroupHeaderGroupName;

  private ItemMatchGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView matchGroupHeaderGroupName) {
    this.rootView = rootView;
    this.matchGroupHeaderGroupName = matchGroupHeaderGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is added to only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_match_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchGroupHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error can name the missing view.
    int id;
    // Breaking out leaves id set to match_group_header_group_name, the only id this layout must
    // contain.
    missingId: {
      id = R.id.match_group_header_group_name;
      TextView matchGroupHeaderGroupName = ViewBindings.findChildViewById(rootView, id);
      if (matchGroupHeaderGroupName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemMatchGroupHeaderBinding((LinearLayout) rootView, matchGroupHeaderGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
