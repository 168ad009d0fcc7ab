/*
 * Binds the views of the spectator_base_background_card_view layout to typed fields, so callers
 * need no lookups of their own. inflate adds the layout's views directly into a given parent and
 * then hands that parent to bind, so the parent becomes the binding's root. bind looks up seven
 * children by ID. It builds the binding only when all seven are found, and otherwise throws an
 * exception naming the first absent ID. Every field is final and set once in the private
 * constructor, so a binding always holds a complete set of views.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bradara.android.core.component.ui.R;

import java.util.Objects;

import me.grantland.widget.AutofitTextView;

public final class SpectatorBaseBackgroundCardViewBinding implements ViewBinding {
  /**
   * The view passed to bind. For a binding made by inflate, this is the parent rather than a view
   * created by inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AutofitTextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  private SpectatorBaseBackgroundCardViewBinding(@NonNull View rootView,
      @NonNull Guideline bottomGuideline, @NonNull MaterialButton ctaButton,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull AutofitTextView summary, @NonNull TextView title, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.ctaButton = ctaButton;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.summary = summary;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Each lookup's result is cast to the local's declared type. A view found under the right ID but
   * of another class therefore fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public static SpectatorBaseBackgroundCardViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported.
    int id;
    // A successful pass returns from inside this block, so breaking out of it is the only way to
    // reach the error lines below.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If both ctaButton and title are absent, the error reports
      // ctaButton because it is checked earlier.
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.summary;
      AutofitTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new SpectatorBaseBackgroundCardViewBinding(rootView, bottomGuideline, ctaButton,
          endGuideline, startGuideline, summary, title, topGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpectatorBaseBackgroundCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated views to parent, which is why the next line
    // binds parent itself.
    inflater.inflate(R.layout.spectator_base_background_card_view, parent);
    return bind(parent);
  }
}
