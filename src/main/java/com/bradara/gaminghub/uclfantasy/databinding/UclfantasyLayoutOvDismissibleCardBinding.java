// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_dismissible_card.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds a dismissible card under a ConstraintLayout root. It holds a title, a description, four
 * MaterialButtons, a nested ConstraintLayout and a close ImageButton.
 */
public final class UclfantasyLayoutOvDismissibleCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final MaterialButton btnFullCta;

  @NonNull
  public final MaterialButton btnSmallPrimary;

  @NonNull
  public final MaterialButton btnSmallSecondary;

  @NonNull
  public final MaterialButton btnSmallTertiary;

  /**
   * A ConstraintLayout found by id among the descendants. It is distinct from the root even though
   * it has the same class.
   */
  @NonNull
  public final ConstraintLayout clButtonViews;

  @NonNull
  public final ImageButton iBtnClose;

  /**
   * Four parameters are MaterialButton and two are TextView, so arguments swapped within a type
   * would still compile. bind must pass them in this exact order.
   */
  private UclfantasyLayoutOvDismissibleCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc1, @NonNull MaterialButton btnFullCta, @NonNull MaterialButton btnSmallPrimary, @NonNull MaterialButton btnSmallSecondary, @NonNull MaterialButton btnSmallTertiary, @NonNull ConstraintLayout clButtonViews, @NonNull ImageButton iBtnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc1 = tvDesc1;
    this.btnFullCta = btnFullCta;
    this.btnSmallPrimary = btnSmallPrimary;
    this.btnSmallSecondary = btnSmallSecondary;
    this.btnSmallTertiary = btnSmallTertiary;
    this.clButtonViews = clButtonViews;
    this.iBtnClose = iBtnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutOvDismissibleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutOvDismissibleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent. Attaching happens through addView after
    // inflation.
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_dismissible_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutOvDismissibleCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each of the eight lookups. A break leaves it holding the first id, in
    // field order, that was not found.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      // Every lookup starts from the root and searches all levels below it. Whether a button sits
      // inside clButtonViews does not affect whether it is found.
      id = R.id.btnFullCta;
      MaterialButton btnFullCta = ViewBindings.findChildViewById(rootView, id);
      if (btnFullCta == null) {
        break missingId;
      }

      id = R.id.btnSmallPrimary;
      MaterialButton btnSmallPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnSmallPrimary == null) {
        break missingId;
      }

      id = R.id.btnSmallSecondary;
      MaterialButton btnSmallSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSmallSecondary == null) {
        break missingId;
      }

      id = R.id.btnSmallTertiary;
      MaterialButton btnSmallTertiary = ViewBindings.findChildViewById(rootView, id);
      if (btnSmallTertiary == null) {
        break missingId;
      }

      // A missing clButtonViews is reported only after the four buttons were found. The lookup
      // order sets which id a broken layout reports.
      id = R.id.clButtonViews;
      ConstraintLayout clButtonViews = ViewBindings.findChildViewById(rootView, id);
      if (clButtonViews == null) {
        break missingId;
      }

      id = R.id.iBtnClose;
      // The close control must be an ImageButton; another class under this id makes the assignment
      // throw.
      ImageButton iBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (iBtnClose == null) {
        break missingId;
      }

      // Reached only when all eight views exist. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new UclfantasyLayoutOvDismissibleCardBinding((ConstraintLayout) rootView, tvTitle, tvDesc1, btnFullCta, btnSmallPrimary, btnSmallSecondary, btnSmallTertiary, clButtonViews, iBtnClose);
    }
    // Example: if every view but iBtnClose is found, id is R.id.iBtnClose here. getResourceName
    // gives its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
