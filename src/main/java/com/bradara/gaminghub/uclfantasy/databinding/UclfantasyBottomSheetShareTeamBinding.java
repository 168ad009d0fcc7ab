// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_bottom_sheet_share_team.xml: the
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
 * Wraps the share sheet's LinearLayout root with its close button, title, team image and share and
 * save buttons; with a private constructor, bind is the only source of an instance, so no field is
 * ever null.
 */
public final class UclfantasyBottomSheetShareTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivTeamImage;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnSave;

  /**
   * Receives the views in field order once bind has found every one of them.
   */
  private UclfantasyBottomSheetShareTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull ImageView ivTeamImage, @NonNull Button btnShare, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.ivTeamImage = ivTeamImage;
    this.btnShare = btnShare;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyBottomSheetShareTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyBottomSheetShareTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false keeps the returned view as the sheet's root; with true the call would return
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.uclfantasy_bottom_sheet_share_team, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyBottomSheetShareTeamBinding bind(@NonNull View rootView) {
    int id;
    // Looks up ivClose, tvTitle, ivTeamImage, btnShare and btnSave in that order, saving each id
    // first so a break leaves the id of the first view missing. For example, a layout without
    // ivTeamImage breaks after tvTitle is found, with id equal to R.id.ivTeamImage.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivTeamImage;
      ImageView ivTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamImage == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new UclfantasyBottomSheetShareTeamBinding((LinearLayout) rootView, ivClose, tvTitle, ivTeamImage, btnShare, btnSave);
    }
    // Only reached by a break; the stored id becomes a resource name so the NullPointerException
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
