// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_activity_player_view_card_container.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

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
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Keeps the inflated layout's LinearLayout root together with its five child views; the
 * constructor is private, so bind is the only way to get an instance, and every field it sets has
 * already been checked for null.
 */
public final class UclfantasyActivityPlayerViewCardContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivJersey;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayerValue;

  @NonNull
  public final TextView tvPlayerPoints;

  /**
   * Only bind calls this, and only once all five lookups have found a view, which is what lets
   * every field carry NonNull.
   */
  private UclfantasyActivityPlayerViewCardContainerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivJersey, @NonNull TextView tvPlayerName, @NonNull TextView tvPlayerValue, @NonNull TextView tvPlayerPoints) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivJersey = ivJersey;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayerValue = tvPlayerValue;
    this.tvPlayerPoints = tvPlayerPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyActivityPlayerViewCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyActivityPlayerViewCardContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false on purpose so the call returns the layout's own root view; with true it would
    // return parent, and bind would then search under parent instead of the new layout. Attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.uclfantasy_activity_player_view_card_container, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyActivityPlayerViewCardContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found. For example, a layout without tvPlayerName gets past ivClose and ivJersey, breaks
    // with id equal to R.id.tvPlayerName, and never looks up the last two views.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivJersey;
      ImageView ivJersey = ViewBindings.findChildViewById(rootView, id);
      if (ivJersey == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayerValue;
      TextView tvPlayerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerValue == null) {
        break missingId;
      }

      id = R.id.tvPlayerPoints;
      TextView tvPlayerPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPoints == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new UclfantasyActivityPlayerViewCardContainerBinding((LinearLayout) rootView, ivClose, ivJersey, tvPlayerName, tvPlayerValue, tvPlayerPoints);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the exception message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
