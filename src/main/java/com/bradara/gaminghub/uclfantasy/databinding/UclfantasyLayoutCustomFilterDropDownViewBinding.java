// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_custom_filter_drop_down_view.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Binds a drop-down row under a LinearLayout root: a clickable LinearLayout, a label text, a value
 * text and an arrow image.
 */
public final class UclfantasyLayoutCustomFilterDropDownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate child found by id, not the root, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout dropDownButton;

  @NonNull
  public final TextView tvDropDownLabel;

  @NonNull
  public final TextView tvDropDownValue;

  @NonNull
  public final AppCompatImageView ivDropDown;

  private UclfantasyLayoutCustomFilterDropDownViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dropDownButton, @NonNull TextView tvDropDownLabel, @NonNull TextView tvDropDownValue, @NonNull AppCompatImageView ivDropDown) {
    this.rootView = rootView;
    this.dropDownButton = dropDownButton;
    this.tvDropDownLabel = tvDropDownLabel;
    this.tvDropDownValue = tvDropDownValue;
    this.ivDropDown = ivDropDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutCustomFilterDropDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row is inflated without parent layout parameters and is never
    // attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutCustomFilterDropDownViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent. The root is added by addView, not by the
    // inflater.
    View root = inflater.inflate(R.layout.uclfantasy_layout_custom_filter_drop_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutCustomFilterDropDownViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: any break skips the return and falls through to the exception below, with id
    // naming the view that was missing.
    missingId: {
      id = R.id.dropDownButton;
      // The lookup covers every level below the root but never the root itself.
      LinearLayout dropDownButton = ViewBindings.findChildViewById(rootView, id);
      if (dropDownButton == null) {
        break missingId;
      }

      id = R.id.tvDropDownLabel;
      TextView tvDropDownLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDropDownLabel == null) {
        break missingId;
      }

      id = R.id.tvDropDownValue;
      TextView tvDropDownValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDropDownValue == null) {
        break missingId;
      }

      id = R.id.ivDropDown;
      // The required type is AppCompatImageView. A view of another class under this id fails the
      // cast at this assignment.
      AppCompatImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new UclfantasyLayoutCustomFilterDropDownViewBinding((LinearLayout) rootView, dropDownButton, tvDropDownLabel, tvDropDownValue, ivDropDown);
    }
    // Example: if dropDownButton, tvDropDownLabel and tvDropDownValue are found but ivDropDown is
    // not, id is R.id.ivDropDown. getResourceName then turns it into the full name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
