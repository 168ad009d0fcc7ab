// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_final_fantasy_11.xml: the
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

/**
 * Holds typed references to a row with three TextViews and a trend ImageView under a
 * ConstraintLayout root. The inflate overloads create the row and hand it to bind, which resolves
 * the four ids in order from txtFirst to ivTrend. The holder is constructed only if all four are
 * found. A missing view stops the search and surfaces as a NullPointerException carrying that
 * view's resource name.
 */
public final class UclfantasyItemFinalFantasy11Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtSecond;

  @NonNull
  public final TextView txtThird;

  @NonNull
  public final ImageView ivTrend;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private UclfantasyItemFinalFantasy11Binding(@NonNull ConstraintLayout rootView, @NonNull TextView txtFirst, @NonNull TextView txtSecond, @NonNull TextView txtThird, @NonNull ImageView ivTrend) {
    this.rootView = rootView;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
    this.txtThird = txtThird;
    this.ivTrend = ivTrend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemFinalFantasy11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemFinalFantasy11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the row itself rather than the
    // parent; attachToParent true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uclfantasy_item_final_fantasy_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemFinalFantasy11Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before every lookup so that, after a break, it still holds the id that failed;
    // a layout lacking txtThird reports txtThird even though txtFirst and txtSecond were found,
    // and ivTrend is skipped.
    missingId: {
      id = R.id.txtFirst;
      TextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
        break missingId;
      }

      id = R.id.txtSecond;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      id = R.id.txtThird;
      TextView txtThird = ViewBindings.findChildViewById(rootView, id);
      if (txtThird == null) {
        break missingId;
      }

      id = R.id.ivTrend;
      ImageView ivTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivTrend == null) {
        break missingId;
      }

      return new UclfantasyItemFinalFantasy11Binding((ConstraintLayout) rootView, txtFirst, txtSecond, txtThird, ivTrend);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
