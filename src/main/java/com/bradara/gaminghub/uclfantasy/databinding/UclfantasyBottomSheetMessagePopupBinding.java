// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_bottom_sheet_message_popup.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Wraps the message popup's LinearLayout root with its icon, icon text, title, message and two
 * buttons; bind is the only path to an instance, so each public field is non-null once built.
 */
public final class UclfantasyBottomSheetMessagePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvIconText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  /**
   * Takes the views in the same order bind finds them; private so no caller can pass a null view.
   */
  private UclfantasyBottomSheetMessagePopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvIconText, @NonNull TextView tvTitle, @NonNull TextView tvMessage, @NonNull Button btnPrimary, @NonNull Button btnSecondary) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvIconText = tvIconText;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyBottomSheetMessagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent layout params; the caller adds the root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyBottomSheetMessagePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is passed so the returned view is the popup's root, which bind then searches; with
    // true the call would return parent instead.
    View root = inflater.inflate(R.layout.uclfantasy_bottom_sheet_message_popup, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyBottomSheetMessagePopupBinding bind(@NonNull View rootView) {
    int id;
    // Walks the six views in a fixed order: ivIcon, tvIconText, tvTitle, tvMessage, btnPrimary,
    // btnSecondary. The id is stored before each lookup, so a break carries out the id of the
    // first absent view. For example, a layout with no btnSecondary passes the five earlier checks
    // and leaves id as R.id.btnSecondary.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvIconText;
      TextView tvIconText = ViewBindings.findChildViewById(rootView, id);
      if (tvIconText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // Built only when all six lookups succeeded; the cast throws ClassCastException unless the
      // layout's root is a LinearLayout.
      return new UclfantasyBottomSheetMessagePopupBinding((LinearLayout) rootView, ivIcon, tvIconText, tvTitle, tvMessage, btnPrimary, btnSecondary);
    }
    // Reached only by a break; the resource name of the missing id goes into the
    // NullPointerException message so a mismatched layout can be found by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
