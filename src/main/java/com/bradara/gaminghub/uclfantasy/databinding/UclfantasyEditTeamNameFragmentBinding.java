// Stands in for the binding class the view-binding generator makes from layout/uclfantasy_edit_team_name_fragment.xml: the
// layout's root and the views with an id that the code uses.
package com.bradara.gaminghub.uclfantasy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.gaminghub.uclfantasy.R;

/**
 * Gives the team-name layout typed access to its toolbar, text field and save button, each found
 * once under a LinearLayout root.
 */
public final class UclfantasyEditTeamNameFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final Button btnSave;

  /**
   * Private, so bind is the only way in, and every argument here has already passed bind's null
   * check.
   */
  private UclfantasyEditTeamNameFragmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull EditText etTeamName, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etTeamName = etTeamName;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; it is the view handed to whatever hosts this
    // layout.
    return rootView;
  }

  @NonNull
  public static UclfantasyEditTeamNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UclfantasyEditTeamNameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.uclfantasy_edit_team_name_fragment, parent, false);
    // attachToParent true requires a non-null parent, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UclfantasyEditTeamNameFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps straight to the error path below, with id still naming the view that
    // was not found. Lookups run toolbar, etTeamName, btnSave, so if both the toolbar and the
    // button are missing, only toolbar is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.etTeamName;
      EditText etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new UclfantasyEditTeamNameFragmentBinding((LinearLayout) rootView, toolbar, etTeamName, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here at bind time as a NullPointerException carrying its resource
    // name, instead of surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
