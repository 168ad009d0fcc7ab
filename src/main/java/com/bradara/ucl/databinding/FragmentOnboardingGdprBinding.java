/*
 * Turns the fragment_onboarding_gdpr layout into one object that holds five child views plus a
 * nested LoadingSpinnerBinding for the included loading_spinner view. inflate builds the tree and
 * hands it to bind. bind checks the ids in a fixed order, breaks out at the first one it cannot
 * find and throws with that id's name. The nested binding is created only after its container view
 * is found, as the last step before the constructor runs.
 */
package com.bradara.ucl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.buttons.CTALinkView;
import com.bradara.android.core.databinding.LoadingSpinnerBinding;
import com.bradara.ucl.R;

/**
 * Holds the views of fragment_onboarding_gdpr. A binding exists only when all its children are found, so no
 * field is ever null.
 */
public final class FragmentOnboardingGdprBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView privacyBackgroundImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ComposeView textComposeContainer;

  @NonNull
  public final CTALinkView privacyReadMoreText;

  @NonNull
  public final Button privacyLetsStartButton;

  /**
   * A nested binding, not a View; the found loading_spinner view was passed to
   * LoadingSpinnerBinding.bind to make it.
   */
  @NonNull
  public final LoadingSpinnerBinding loadingSpinner;

  /**
   * Called only from bind, once all six lookups have succeeded.
   */
  private FragmentOnboardingGdprBinding(@NonNull LinearLayout rootView, @NonNull ImageView privacyBackgroundImage, @NonNull ImageView logoImage, @NonNull ComposeView textComposeContainer, @NonNull CTALinkView privacyReadMoreText, @NonNull Button privacyLetsStartButton, @NonNull LoadingSpinnerBinding loadingSpinner) {
    this.rootView = rootView;
    this.privacyBackgroundImage = privacyBackgroundImage;
    this.logoImage = logoImage;
    this.textComposeContainer = textComposeContainer;
    this.privacyReadMoreText = privacyReadMoreText;
    this.privacyLetsStartButton = privacyLetsStartButton;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingGdprBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingGdprBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; parent, if given, is used only for
    // layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_onboarding_gdpr, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingGdprBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      // privacy_background_image is checked first, so when several ids are missing the message
      // names the earliest one in this sequence.
      id = R.id.privacy_background_image;
      ImageView privacyBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (privacyBackgroundImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.text_compose_container;
      ComposeView textComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (textComposeContainer == null) {
        break missingId;
      }

      id = R.id.privacy_read_more_text;
      CTALinkView privacyReadMoreText = ViewBindings.findChildViewById(rootView, id);
      if (privacyReadMoreText == null) {
        break missingId;
      }

      id = R.id.privacy_lets_start_button;
      Button privacyLetsStartButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyLetsStartButton == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      // Found as a plain View and handed whole to LoadingSpinnerBinding.bind on the next line.
      View loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }
      // Anything thrown inside LoadingSpinnerBinding.bind propagates directly and does not pass
      // through the missingId message below.
      LoadingSpinnerBinding loadingSpinner = LoadingSpinnerBinding.bind(loadingSpinnerView);

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOnboardingGdprBinding((LinearLayout) rootView, privacyBackgroundImage, logoImage, textComposeContainer, privacyReadMoreText, privacyLetsStartButton, loadingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
