/*
 * Gives typed access to a layout whose LinearLayout root holds a presentedBy TextView and an
 * SRPSponsorsView. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent only when asked, and then pass the new root to bind. bind looks up each child by ID and
 * either builds the binding or throws an exception that names the missing view.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.ui.sponsor.SRPSponsorsView;

public final class ItemSrpSponsorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView presentedBy;

  @NonNull
  public final SRPSponsorsView sponsorImages;

  private ItemSrpSponsorsBinding(@NonNull LinearLayout rootView, @NonNull TextView presentedBy,
      @NonNull SRPSponsorsView sponsorImages) {
    this.rootView = rootView;
    this.presentedBy = presentedBy;
    this.sponsorImages = sponsorImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSrpSponsorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSrpSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag false even when the caller asks to attach, so the parent only
    // supplies layout params and addView below does the attaching. A true flag with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_srp_sponsors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSrpSponsorsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.presentedBy;
      TextView presentedBy = ViewBindings.findChildViewById(rootView, id);
      if (presentedBy == null) {
        break missingId;
      }

      id = R.id.sponsor_images;
      SRPSponsorsView sponsorImages = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImages == null) {
        break missingId;
      }

      return new ItemSrpSponsorsBinding((LinearLayout) rootView, presentedBy, sponsorImages);
    }
    // Reached only through a break, so id still holds the ID whose lookup failed. Because
    // presentedBy is checked first, it is the one reported when both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
