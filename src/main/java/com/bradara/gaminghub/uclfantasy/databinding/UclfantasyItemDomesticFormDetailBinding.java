// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_item_domestic_form_detail.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Holds seven child views of a LinearLayout root; bind returns it only when each is found, so no
 * field is null.
 */
public final class UclfantasyItemDomesticFormDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateAndLeague;

  @NonNull
  public final TextView tvHTeam;

  /**
   * tvScoreH and tvScoreA are both TextView, as are the three other text fields, so the compiler
   * cannot catch two of them swapped in the constructor call.
   */
  @NonNull
  public final TextView tvScoreH;

  @NonNull
  public final TextView tvScoreA;

  @NonNull
  public final TextView tvATeam;

  @NonNull
  public final TextView tvMatchMins;

  /**
   * Only found here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMatchEvents;

  /**
   * Parameter order matches the argument order at the return in bind: date, home team, home score,
   * away score, away team, minutes, events.
   */
  private UclfantasyItemDomesticFormDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateAndLeague, @NonNull TextView tvHTeam, @NonNull TextView tvScoreH, @NonNull TextView tvScoreA, @NonNull TextView tvATeam, @NonNull TextView tvMatchMins, @NonNull RecyclerView rvMatchEvents) {
    this.rootView = rootView;
    this.tvDateAndLeague = tvDateAndLeague;
    this.tvHTeam = tvHTeam;
    this.tvScoreH = tvScoreH;
    this.tvScoreA = tvScoreA;
    this.tvATeam = tvATeam;
    this.tvMatchMins = tvMatchMins;
    this.rvMatchEvents = rvMatchEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyItemDomesticFormDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned without being added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyItemDomesticFormDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false is passed to inflate; the root is added below only when attachToParent is set,
    // so a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.uclfantasy_item_domestic_form_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyItemDomesticFormDetailBinding bind(@NonNull View rootView) {
    // id keeps the last id tried so the throw can name it.
    int id;
    // The seven lookups run in field order and stop at the first missing view.
    missingId: {
      id = R.id.tvDateAndLeague;
      // findChildViewById searches beneath rootView and returns null when nothing there has the
      // id.
      TextView tvDateAndLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndLeague == null) {
        break missingId;
      }

      id = R.id.tvHTeam;
      TextView tvHTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHTeam == null) {
        break missingId;
      }

      id = R.id.tvScoreH;
      TextView tvScoreH = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreH == null) {
        break missingId;
      }

      id = R.id.tvScoreA;
      TextView tvScoreA = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreA == null) {
        break missingId;
      }

      id = R.id.tvATeam;
      TextView tvATeam = ViewBindings.findChildViewById(rootView, id);
      if (tvATeam == null) {
        break missingId;
      }

      id = R.id.tvMatchMins;
      TextView tvMatchMins = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchMins == null) {
        break missingId;
      }

      id = R.id.rvMatchEvents;
      // Cast to RecyclerView on assignment, so a different view class under rvMatchEvents throws a
      // ClassCastException.
      RecyclerView rvMatchEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchEvents == null) {
        break missingId;
      }

      return new UclfantasyItemDomesticFormDetailBinding((LinearLayout) rootView, tvDateAndLeague, tvHTeam, tvScoreH, tvScoreA, tvATeam, tvMatchMins, rvMatchEvents);
    }
    // For a layout missing both tvMatchMins and rvMatchEvents, the lookups stop at tvMatchMins, so
    // the message ends in ":id/tvMatchMins" and rvMatchEvents is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
