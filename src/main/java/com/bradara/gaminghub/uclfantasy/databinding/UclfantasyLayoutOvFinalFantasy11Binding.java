// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_final_fantasy_11.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Gives typed access to the title TextView of layout uclfantasy_layout_ov_final_fantasy_11 and to
 * its two included layouts, each wrapped in its own UclfantasyItemFinalFantasy11Binding. The
 * inflate overloads inflate the layout and hand the root to bind. bind finds each view by id in a
 * fixed order and builds the nested bindings from the included roots. It throws
 * NullPointerException naming the first id it cannot find.
 */
public final class UclfantasyLayoutOvFinalFantasy11Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final UclfantasyItemFinalFantasy11Binding inclTotPtsOverview;

  @NonNull
  public final UclfantasyItemFinalFantasy11Binding inclLeagueOverview;

  private UclfantasyLayoutOvFinalFantasy11Binding(@NonNull ConstraintLayout rootView, @NonNull TextView txtTitle, @NonNull UclfantasyItemFinalFantasy11Binding inclTotPtsOverview, @NonNull UclfantasyItemFinalFantasy11Binding inclLeagueOverview) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
    this.inclTotPtsOverview = inclTotPtsOverview;
    this.inclLeagueOverview = inclLeagueOverview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutOvFinalFantasy11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutOvFinalFantasy11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked, so the parent only supplies layout
    // parameters. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_final_fantasy_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutOvFinalFantasy11Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so a break leaves id holding the one that failed. Lookups
    // run txtTitle, inclTotPtsOverview, inclLeagueOverview, so if two are missing, the earlier one
    // is reported.
    missingId: {
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.inclTotPtsOverview;
      // An included layout is found by the include's id as a plain View and then passed to the
      // nested binding's bind.
      View inclTotPtsOverviewView = ViewBindings.findChildViewById(rootView, id);
      if (inclTotPtsOverviewView == null) {
        break missingId;
      }
      UclfantasyItemFinalFantasy11Binding inclTotPtsOverview = UclfantasyItemFinalFantasy11Binding.bind(inclTotPtsOverviewView);

      id = R.id.inclLeagueOverview;
      View inclLeagueOverviewView = ViewBindings.findChildViewById(rootView, id);
      if (inclLeagueOverviewView == null) {
        break missingId;
      }
      UclfantasyItemFinalFantasy11Binding inclLeagueOverview = UclfantasyItemFinalFantasy11Binding.bind(inclLeagueOverviewView);

      // Both nested bindings have the same item binding type, so callers tell them apart only by
      // field.
      return new UclfantasyLayoutOvFinalFantasy11Binding((ConstraintLayout) rootView, txtTitle, inclTotPtsOverview, inclLeagueOverview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
