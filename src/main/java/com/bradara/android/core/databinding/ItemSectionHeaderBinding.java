/*
 * Wraps the item_section_header layout, exposing its LinearLayout root, a divider view and a title
 * TextView. inflate builds the tree and calls bind, which finds the divider and then the title by
 * id. Whichever of the two is missing first is named in a NullPointerException, and no binding is
 * created.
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

public final class ItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so the divider can be any widget type without the lookup's
   * assignment failing.
   */
  @NonNull
  public final View sectionHeaderDivider;

  @NonNull
  public final TextView sectionHeaderTitle;

  private ItemSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View sectionHeaderDivider, @NonNull TextView sectionHeaderTitle) {
    this.rootView = rootView;
    this.sectionHeaderDivider = sectionHeaderDivider;
    this.sectionHeaderTitle = sectionHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent's layout params without attaching; attachToParent then adds the
    // root itself and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error can name the missing view.
    int id;
    missingId: {
      // Checked before the title, so a layout missing both reports section_header_divider.
      id = R.id.section_header_divider;
      View sectionHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderDivider == null) {
        break missingId;
      }

      id = R.id.section_header_title;
      TextView sectionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new ItemSectionHeaderBinding((LinearLayout) rootView, sectionHeaderDivider,
          sectionHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
