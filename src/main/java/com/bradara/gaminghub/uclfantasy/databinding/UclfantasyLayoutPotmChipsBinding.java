// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_potm_chips.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Wraps the horizontally scrolling chips row: the scroll view root and the chip group inside it.
 */
public final class UclfantasyLayoutPotmChipsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ChipGroup chipGroupPotmMdChips;

  private UclfantasyLayoutPotmChipsBinding(@NonNull HorizontalScrollView rootView, @NonNull ChipGroup chipGroupPotmMdChips) {
    this.rootView = rootView;
    this.chipGroupPotmMdChips = chipGroupPotmMdChips;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutPotmChipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutPotmChipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params and is never attached here; with attach set,
    // inflate would hand back the parent instead of the new root, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.uclfantasy_layout_potm_chips, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutPotmChipsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error below, with id
    // still holding the id that was missing.
    missingId: {
      id = R.id.chipGroupPotmMdChips;
      ChipGroup chipGroupPotmMdChips = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPotmMdChips == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a HorizontalScrollView.
      return new UclfantasyLayoutPotmChipsBinding((HorizontalScrollView) rootView, chipGroupPotmMdChips);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
