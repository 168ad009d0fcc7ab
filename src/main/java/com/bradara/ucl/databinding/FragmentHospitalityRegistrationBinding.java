/*
 * Binds the fragment_hospitality_registration layout, exposing eleven child views of its
 * RelativeLayout root: title, subtitle and pass-selection texts, two pass buttons, an access-code
 * EditText with its TextInputLayout, match and sponsor spinners, a content container and a
 * continue button. inflate creates the tree and passes its root to bind. bind searches for each
 * child by id in a fixed order. It returns a fully populated binding only if all eleven are found;
 * otherwise it throws, naming the first absent view.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.bradara.ucl.R;

public final class FragmentHospitalityRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button hospitalityContinueButton;

  @NonNull
  public final Spinner hospitalityMatchSpinner;

  /**
   * The access-code EditText and its TextInputLayout are held as separate fields, each found by
   * its own id, so code can reach either one directly.
   */
  @NonNull
  public final EditText hospitalityRegistrationAccessCode;

  @NonNull
  public final TextInputLayout hospitalityRegistrationAccessCodeInputLayout;

  @NonNull
  public final ConstraintLayout hospitalityRegistrationContentContainer;

  @NonNull
  public final Button hospitalityRegistrationPassLeft;

  @NonNull
  public final Button hospitalityRegistrationPassRight;

  @NonNull
  public final TextView hospitalityRegistrationSelectPass;

  @NonNull
  public final TextView hospitalityRegistrationSubtitle;

  @NonNull
  public final TextView hospitalityRegistrationTitle;

  @NonNull
  public final Spinner hospitalitySponsorSpinner;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * non-null. The arguments are taken in the same order as the fields are declared.
   */
  private FragmentHospitalityRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button hospitalityContinueButton, @NonNull Spinner hospitalityMatchSpinner,
      @NonNull EditText hospitalityRegistrationAccessCode,
      @NonNull TextInputLayout hospitalityRegistrationAccessCodeInputLayout,
      @NonNull ConstraintLayout hospitalityRegistrationContentContainer,
      @NonNull Button hospitalityRegistrationPassLeft,
      @NonNull Button hospitalityRegistrationPassRight,
      @NonNull TextView hospitalityRegistrationSelectPass,
      @NonNull TextView hospitalityRegistrationSubtitle,
      @NonNull TextView hospitalityRegistrationTitle, @NonNull Spinner hospitalitySponsorSpinner) {
    this.rootView = rootView;
    this.hospitalityContinueButton = hospitalityContinueButton;
    this.hospitalityMatchSpinner = hospitalityMatchSpinner;
    this.hospitalityRegistrationAccessCode = hospitalityRegistrationAccessCode;
    this.hospitalityRegistrationAccessCodeInputLayout = hospitalityRegistrationAccessCodeInputLayout;
    this.hospitalityRegistrationContentContainer = hospitalityRegistrationContentContainer;
    this.hospitalityRegistrationPassLeft = hospitalityRegistrationPassLeft;
    this.hospitalityRegistrationPassRight = hospitalityRegistrationPassRight;
    this.hospitalityRegistrationSelectPass = hospitalityRegistrationSelectPass;
    this.hospitalityRegistrationSubtitle = hospitalityRegistrationSubtitle;
    this.hospitalityRegistrationTitle = hospitalityRegistrationTitle;
    this.hospitalitySponsorSpinner = hospitalitySponsorSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHospitalityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching, so the caller must place the
    // returned root into a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHospitalityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under the attachToParent flag below. The
    // parent still lets the inflater derive layout params, and a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_hospitality_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHospitalityRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in declaration order, and each assigns id before searching. For
    // example, if only hospitality_sponsor_spinner were absent, the first ten lookups would
    // succeed and the eleventh would break with id set to R.id.hospitality_sponsor_spinner.
    missingId: {
      id = R.id.hospitality_continue_button;
      Button hospitalityContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (hospitalityContinueButton == null) {
        break missingId;
      }

      id = R.id.hospitality_match_spinner;
      Spinner hospitalityMatchSpinner = ViewBindings.findChildViewById(rootView, id);
      if (hospitalityMatchSpinner == null) {
        break missingId;
      }

      id = R.id.hospitality_registration_access_code;
      EditText hospitalityRegistrationAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (hospitalityRegistrationAccessCode == null) {
        break missingId;
      }

      // This id shares its prefix with the access-code EditText above but is a distinct resource.
      // Each view needs its own successful lookup.
      id = R.id.hospitality_registration_access_code_input_layout;
      TextInputLayout hospitalityRegistrationAccessCodeInputLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (hospitalityRegistrationAccessCodeInputLayout == null) {
        break missingId;
      }

      // Every search starts from rootView and covers its whole subtree, so views placed inside
      // this container are still found by the other lookups.
      id = R.id.hospitality_registration_content_container;
      ConstraintLayout hospitalityRegistrationContentContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (hospitalityRegistrationContentContainer == null) {
        break missingId;
      }

      id = R.id.hospitality_registration_pass_left;
      Button hospitalityRegistrationPassLeft = ViewBindings.findChildViewById(rootView, id);
      if (hospitalityRegistrationPassLeft == null) {
        break missingId;
      }

      id = R.id.hospitality_registration_pass_right;
      Button hospitalityRegistrationPassRight = ViewBindings.findChildViewById(rootView, id);
      if (hospitalityRegistrationPassRight == null) {
        break missingId;
      }

      id = R.id.hospitality_registration_select_pass;
      TextView hospitalityRegistrationSelectPass = ViewBindings.findChildViewById(rootView, id);
      if (hospitalityRegistrationSelectPass == null) {
        break missingId;
      }

      id = R.id.hospitality_registration_subtitle;
      TextView hospitalityRegistrationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (hospitalityRegistrationSubtitle == null) {
        break missingId;
      }

      id = R.id.hospitality_registration_title;
      TextView hospitalityRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (hospitalityRegistrationTitle == null) {
        break missingId;
      }

      id = R.id.hospitality_sponsor_spinner;
      Spinner hospitalitySponsorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (hospitalitySponsorSpinner == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after all eleven views are found. A root of
      // another type therefore throws a ClassCastException, not the missing-view error.
      return new FragmentHospitalityRegistrationBinding((RelativeLayout) rootView,
          hospitalityContinueButton, hospitalityMatchSpinner, hospitalityRegistrationAccessCode,
          hospitalityRegistrationAccessCodeInputLayout, hospitalityRegistrationContentContainer,
          hospitalityRegistrationPassLeft, hospitalityRegistrationPassRight,
          hospitalityRegistrationSelectPass, hospitalityRegistrationSubtitle,
          hospitalityRegistrationTitle, hospitalitySponsorSpinner);
    }
    // Reached only by a break, with id holding the first failed lookup. getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
