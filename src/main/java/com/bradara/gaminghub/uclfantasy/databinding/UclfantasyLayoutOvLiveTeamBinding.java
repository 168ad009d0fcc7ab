// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_live_team.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.google.android.material.button.MaterialButton;

/**
 * Gives typed access to seven views of layout uclfantasy_layout_ov_live_team and to its root
 * ConstraintLayout: four TextViews, a RecyclerView, a MaterialButton and a LinearLayout. The two
 * inflate overloads inflate the layout and hand the root to bind. bind searches the ids one after
 * another and returns a binding only when all seven are found. Otherwise it throws
 * NullPointerException with the resource name of the first missing id. The fields are final and
 * set once in the private constructor.
 */
public final class UclfantasyLayoutOvLiveTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLivePoints;

  @NonNull
  public final RecyclerView rvLivePlayers;

  @NonNull
  public final MaterialButton btnViewLeagues;

  @NonNull
  public final LinearLayout llPointCal;

  @NonNull
  public final TextView tvPointCalLabel;

  @NonNull
  public final TextView tvPointCalStatus;

  private UclfantasyLayoutOvLiveTeamBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvLivePoints, @NonNull RecyclerView rvLivePlayers, @NonNull MaterialButton btnViewLeagues, @NonNull LinearLayout llPointCal, @NonNull TextView tvPointCalLabel, @NonNull TextView tvPointCalStatus) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvLivePoints = tvLivePoints;
    this.rvLivePlayers = rvLivePlayers;
    this.btnViewLeagues = btnViewLeagues;
    this.llPointCal = llPointCal;
    this.tvPointCalLabel = tvPointCalLabel;
    this.tvPointCalStatus = tvPointCalStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutOvLiveTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutOvLiveTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the return value as the inflated root while
    // still letting the parent build its layout parameters. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_live_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutOvLiveTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump to one shared error path instead of repeating
    // it seven times. At that point id holds the last id searched.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvLivePoints;
      TextView tvLivePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLivePoints == null) {
        break missingId;
      }

      id = R.id.rvLivePlayers;
      RecyclerView rvLivePlayers = ViewBindings.findChildViewById(rootView, id);
      if (rvLivePlayers == null) {
        break missingId;
      }

      id = R.id.btnViewLeagues;
      MaterialButton btnViewLeagues = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLeagues == null) {
        break missingId;
      }

      id = R.id.llPointCal;
      LinearLayout llPointCal = ViewBindings.findChildViewById(rootView, id);
      if (llPointCal == null) {
        break missingId;
      }

      // tvPointCalLabel and tvPointCalStatus are looked up from rootView like the rest, not from
      // llPointCal, so they are found wherever they sit under the root.
      id = R.id.tvPointCalLabel;
      TextView tvPointCalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCalLabel == null) {
        break missingId;
      }

      id = R.id.tvPointCalStatus;
      TextView tvPointCalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCalStatus == null) {
        break missingId;
      }

      return new UclfantasyLayoutOvLiveTeamBinding((ConstraintLayout) rootView, tvTitle, tvLivePoints, rvLivePlayers, btnViewLeagues, llPointCal, tvPointCalLabel, tvPointCalStatus);
    }
    // Reached only by a break. For example, if tvLivePoints is absent, id is R.id.tvLivePoints and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
