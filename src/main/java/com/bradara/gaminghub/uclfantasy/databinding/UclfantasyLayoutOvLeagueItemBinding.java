// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_ov_league_item.xml: the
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
 * Gives typed access to the root ConstraintLayout of layout uclfantasy_layout_ov_league_item and
 * to its ivTrend image and its txtLeague and txtPosition texts. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks the three views up by id and returns them
 * together, or throws NullPointerException naming the first one that is absent.
 */
public final class UclfantasyLayoutOvLeagueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTrend;

  @NonNull
  public final TextView txtLeague;

  @NonNull
  public final TextView txtPosition;

  private UclfantasyLayoutOvLeagueItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTrend, @NonNull TextView txtLeague, @NonNull TextView txtPosition) {
    this.rootView = rootView;
    this.ivTrend = ivTrend;
    this.txtLeague = txtLeague;
    this.txtPosition = txtPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutOvLeagueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutOvLeagueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the root is added
    // as the parent's last child, which requires a non-null parent.
    View root = inflater.inflate(R.layout.uclfantasy_layout_ov_league_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutOvLeagueItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this block with id still set to the id searched last. For
    // example, if ivTrend is found but txtLeague is not, id is R.id.txtLeague and that name goes
    // into the message.
    missingId: {
      id = R.id.ivTrend;
      ImageView ivTrend = ViewBindings.findChildViewById(rootView, id);
      if (ivTrend == null) {
        break missingId;
      }

      id = R.id.txtLeague;
      TextView txtLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtLeague == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      return new UclfantasyLayoutOvLeagueItemBinding((ConstraintLayout) rootView, ivTrend, txtLeague, txtPosition);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
