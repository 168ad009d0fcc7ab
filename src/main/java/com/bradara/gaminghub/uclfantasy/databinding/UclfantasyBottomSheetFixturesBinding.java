// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_bottom_sheet_fixtures.xml: the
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
import androidx.viewpager2.widget.ViewPager2;
import com.bradara.gaminghub.uclfantasy.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Wraps the fixtures sheet's LinearLayout root with its close button, title, match day tabs and
 * fixtures pager; instances come only from bind, after every view has been found.
 */
public final class UclfantasyBottomSheetFixturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TabLayout tabMatchDays;

  @NonNull
  public final ViewPager2 vpFixtures;

  /**
   * Private, so a binding never exists with a missing view; bind passes the views in the same
   * order as the fields.
   */
  private UclfantasyBottomSheetFixturesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TabLayout tabMatchDays, @NonNull ViewPager2 vpFixtures) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tabMatchDays = tabMatchDays;
    this.vpFixtures = vpFixtures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyBottomSheetFixturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root view gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyBottomSheetFixturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the sheet's root and not parent,
    // which is the view bind must search.
    View root = inflater.inflate(R.layout.uclfantasy_bottom_sheet_fixtures, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyBottomSheetFixturesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first view not found, with id still holding that
    // view's id. For example, if vpFixtures is absent, the first three lookups succeed and id is
    // left as R.id.vpFixtures for the message below.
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

      id = R.id.tabMatchDays;
      TabLayout tabMatchDays = ViewBindings.findChildViewById(rootView, id);
      if (tabMatchDays == null) {
        break missingId;
      }

      id = R.id.vpFixtures;
      ViewPager2 vpFixtures = ViewBindings.findChildViewById(rootView, id);
      if (vpFixtures == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new UclfantasyBottomSheetFixturesBinding((LinearLayout) rootView, ivClose, tvTitle, tabMatchDays, vpFixtures);
    }
    // Runs only after a break and turns the stored id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
