// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_notification_card.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Wraps the view tree of R.layout.uclfantasy_layout_ov_notification_card: a ConstraintLayout root
 * holding a title TextView, a MaterialButton and an ImageView. The inflate overloads create the
 * tree and delegate to bind. bind resolves the three ids in order and either returns a complete
 * binding or throws, naming the first id it could not find.
 */
public final class UclfantasyLayoutOvNotificationCardBinding implements ViewBinding {
  /**
   * Reached through getRoot. bind requires the inflated root to be a ConstraintLayout because of
   * its cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialButton btnTurnOnNoti;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private UclfantasyLayoutOvNotificationCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull MaterialButton btnTurnOnNoti, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnTurnOnNoti = btnTurnOnNoti;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot() in a container.
   */
  @NonNull
  public static UclfantasyLayoutOvNotificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs the root's layout parameters during inflation. Attachment happens
   * afterwards through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static UclfantasyLayoutOvNotificationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_notification_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: tvTitle, btnTurnOnNoti, ivClose. The lookups only match views below rootView.
   * Because id is written before each lookup, a missing ivClose leaves id equal to R.id.ivClose
   * when the block is left.
   */
  @NonNull
  public static UclfantasyLayoutOvNotificationCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnTurnOnNoti;
      MaterialButton btnTurnOnNoti = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnNoti == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Success path; the cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new UclfantasyLayoutOvNotificationCardBinding((ConstraintLayout) rootView, tvTitle, btnTurnOnNoti, ivClose);
    }
    // Only reached by a break from one of the three checks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
