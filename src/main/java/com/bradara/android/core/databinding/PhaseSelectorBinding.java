/*
 * Binds a layout with a LinearLayout root holding a Spinner and a no-data TextView, giving typed
 * access to both. inflate creates the root detached, adds it to a parent when asked, and hands it
 * to bind. bind looks up no_data and then stats_phase_spinner, and throws with the first one that
 * is absent.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class PhaseSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final Spinner statsPhaseSpinner;

  private PhaseSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView noData,
      @NonNull Spinner statsPhaseSpinner) {
    this.rootView = rootView;
    this.noData = noData;
    this.statsPhaseSpinner = statsPhaseSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhaseSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhaseSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phase_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhaseSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // Reached only after no_data was found, so a missing spinner is reported on its own even
      // though the TextView is present.
      id = R.id.stats_phase_spinner;
      Spinner statsPhaseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statsPhaseSpinner == null) {
        break missingId;
      }

      return new PhaseSelectorBinding((LinearLayout) rootView, noData, statsPhaseSpinner);
    }
    // The resource name replaces the bare integer ID in the message, so the absent view can be
    // identified in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
