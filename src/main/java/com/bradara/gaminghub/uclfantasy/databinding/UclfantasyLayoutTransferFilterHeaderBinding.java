// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_layout_transfer_filter_header.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;
import com.bradara.gaminghub.uclfantasy.framework.view.HorizontallyListenableScrollView;

/**
 * Wraps the stats header of the transfer filter: a custom scroll view root that holds the player
 * name label, the left and right arrows and a header list.
 */
public final class UclfantasyLayoutTransferFilterHeaderBinding implements ViewBinding {
  @NonNull
  private final HorizontallyListenableScrollView rootView;

  /**
   * This is the same view as rootView.
   */
  @NonNull
  public final HorizontallyListenableScrollView hsvStatsHeader;

  @NonNull
  public final TextView tvLabelPlayerName;

  @NonNull
  public final AppCompatImageView ivArrowLeft;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final RecyclerView rvHeader;

  /**
   * Every argument is non-null, because bind checks each lookup before calling here.
   */
  private UclfantasyLayoutTransferFilterHeaderBinding(@NonNull HorizontallyListenableScrollView rootView, @NonNull HorizontallyListenableScrollView hsvStatsHeader, @NonNull TextView tvLabelPlayerName, @NonNull AppCompatImageView ivArrowLeft, @NonNull AppCompatImageView ivArrowRight, @NonNull RecyclerView rvHeader) {
    this.rootView = rootView;
    this.hsvStatsHeader = hsvStatsHeader;
    this.tvLabelPlayerName = tvLabelPlayerName;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.rvHeader = rvHeader;
  }

  @Override
  @NonNull
  public HorizontallyListenableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UclfantasyLayoutTransferFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyLayoutTransferFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false, so the returned view is the new root that bind expects;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.uclfantasy_layout_transfer_filter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyLayoutTransferFilterHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before any child is searched.
      HorizontallyListenableScrollView hsvStatsHeader = (HorizontallyListenableScrollView) rootView;

      // The four lookups run in this fixed order. The first one that comes back null ends the
      // block, so only that id is reported even if later ones are missing too.
      id = R.id.tvLabelPlayerName;
      // findChildViewById searches below the root and returns null, rather than throwing, when no
      // view has the id.
      TextView tvLabelPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPlayerName == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft;
      AppCompatImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      // rootView and hsvStatsHeader are the same object, passed twice.
      return new UclfantasyLayoutTransferFilterHeaderBinding((HorizontallyListenableScrollView) rootView, hsvStatsHeader, tvLabelPlayerName, ivArrowLeft, ivArrowRight, rvHeader);
    }
    // For example, if ivArrowRight is absent, id is R.id.ivArrowRight here, and the exception
    // names it by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
