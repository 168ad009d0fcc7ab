/*
 * Binds the eight views of the spectator_simple_card_view layout to final fields: a background
 * image, three guidelines, a CTALinkView and three text views. inflate attaches the layout's views
 * to a supplied parent and then calls bind on that parent, making it the root. bind resolves each
 * child by ID and constructs the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first ID that was absent. Fields are set once and never
 * reassigned.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.component.ui.R;
import com.bradara.android.core.component.ui.buttons.CTALinkView;

import java.util.Objects;

public final class SpectatorSimpleCardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The ImageView type is enforced by the cast in bind, so a view of another class under this ID
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final CTALinkView ctaLinkView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private SpectatorSimpleCardViewBinding(@NonNull View rootView, @NonNull ImageView background,
      @NonNull Guideline bottomGuideline, @NonNull CTALinkView ctaLinkView,
      @NonNull TextView description, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.bottomGuideline = bottomGuideline;
    this.ctaLinkView = ctaLinkView;
    this.description = description;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Works on any view, not only one made by inflate, as long as all eight child IDs are present
   * under it; rootView is stored as given.
   */
  @NonNull
  public static SpectatorSimpleCardViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups follow field-name order, starting with background. A layout lacking both
      // background and title therefore reports background.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.ctaLinkView;
      CTALinkView ctaLinkView = ViewBindings.findChildViewById(rootView, id);
      if (ctaLinkView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight children were found at this point, so every field of the result is non-null.
      return new SpectatorSimpleCardViewBinding(rootView, background, bottomGuideline, ctaLinkView,
          description, endGuideline, startGuideline, summary, title);
    }
    // id holds whichever ID made the block break. For example, it is R.id.description if the three
    // earlier lookups succeeded and this one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpectatorSimpleCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.spectator_simple_card_view, parent);
    return bind(parent);
  }
}
