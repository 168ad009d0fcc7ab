/*
 * Binds the fragment_hospitality_disabled layout, exposing an info TextView and a Button from its
 * RelativeLayout root. Both inflate overloads end in bind, which also accepts an already inflated
 * root. bind finds the two children by id and throws a NullPointerException naming the first one
 * missing. A binding that is returned always has both fields filled.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.ucl.R;

public final class FragmentHospitalityDisabledBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hospitalityDisabledInfoText;

  @NonNull
  public final Button hospitalityGoHomeButton;

  private FragmentHospitalityDisabledBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hospitalityDisabledInfoText, @NonNull Button hospitalityGoHomeButton) {
    this.rootView = rootView;
    this.hospitalityDisabledInfoText = hospitalityDisabledInfoText;
    this.hospitalityGoHomeButton = hospitalityGoHomeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHospitalityDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHospitalityDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but is told not to attach. The root is
    // added only if attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_hospitality_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHospitalityDisabledBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a lookup returns null and breaks here, the failing
    // id is still available to name in the exception.
    missingId: {
      // The info text is looked up before the button. If both are missing, only
      // hospitality_disabled_info_text appears in the message.
      id = R.id.hospitality_disabled_info_text;
      TextView hospitalityDisabledInfoText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalityDisabledInfoText == null) {
        break missingId;
      }

      id = R.id.hospitality_go_home_button;
      Button hospitalityGoHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (hospitalityGoHomeButton == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a wrong root type shows up as a
      // ClassCastException only when both children are present.
      return new FragmentHospitalityDisabledBinding((RelativeLayout) rootView,
          hospitalityDisabledInfoText, hospitalityGoHomeButton);
    }
    // The id is converted to its resource name so that the exception reports a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
