/*
 * Wraps eidos_livelog_test_data_row, a layout made of a single TextView. bind does no child
 * lookup, and rootView and text refer to the same object.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.R;

/**
 * A view binding class for eidos_livelog_test_data_row.xml.
 */
public final class EidosLivelogTestDataRowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private EidosLivelogTestDataRowBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EidosLivelogTestDataRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EidosLivelogTestDataRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the inflater return the TextView root itself. It must be added by
    // hand to a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.eidos_livelog_test_data_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EidosLivelogTestDataRowBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation bind does, because there is no child lookup whose
    // failure could be reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view passed in is a TextView.
    TextView text = (TextView) rootView;

    return new EidosLivelogTestDataRowBinding((TextView) rootView, text);
  }
}
