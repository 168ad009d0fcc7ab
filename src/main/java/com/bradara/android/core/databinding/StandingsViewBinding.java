/*
 * Binds the standings view layout into a parent supplied by the caller: inflate adds the views to
 * parent and then binds parent itself, so getRoot returns that parent. bind fetches six views by
 * id into public fields, among them a Compose host, a constraint guideline and a link view. The
 * lookups run in a fixed order, and the first absent id ends bind with a NullPointerException
 * carrying its resource name.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.buttons.CTALinkView;

import java.util.Objects;

public final class StandingsViewBinding implements ViewBinding {
  /**
   * This is the view passed to bind, which through inflate is the caller's parent rather than a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A Guideline affects positioning only inside a ConstraintLayout.
   */
  @NonNull
  public final Guideline bottomGuideline;

  /**
   * Hosts Compose content, which code supplies through setContent. The layout only reserves its
   * place.
   */
  @NonNull
  public final ComposeView competitionLabel;

  @NonNull
  public final LinearLayout contentLinearLayout;

  @NonNull
  public final CTALinkView ctaLinkView;

  @NonNull
  public final TextView legend;

  @NonNull
  public final TextView title;

  private StandingsViewBinding(@NonNull View rootView, @NonNull Guideline bottomGuideline,
      @NonNull ComposeView competitionLabel, @NonNull LinearLayout contentLinearLayout,
      @NonNull CTALinkView ctaLinkView, @NonNull TextView legend, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.competitionLabel = competitionLabel;
    this.contentLinearLayout = contentLinearLayout;
    this.ctaLinkView = ctaLinkView;
    this.legend = legend;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.standings_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StandingsViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Checked first. If both bottom_guideline and title are absent, only bottom_guideline is
      // reported.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.competition_label;
      // Assigning to a ComposeView variable inserts a cast, so a different view class at
      // competition_label fails with ClassCastException.
      ComposeView competitionLabel = ViewBindings.findChildViewById(rootView, id);
      if (competitionLabel == null) {
        break missingId;
      }

      id = R.id.content_linear_layout;
      LinearLayout contentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLinearLayout == null) {
        break missingId;
      }

      id = R.id.cta_link_view;
      CTALinkView ctaLinkView = ViewBindings.findChildViewById(rootView, id);
      if (ctaLinkView == null) {
        break missingId;
      }

      id = R.id.legend;
      TextView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so no argument is null.
      return new StandingsViewBinding(rootView, bottomGuideline, competitionLabel,
          contentLinearLayout, ctaLinkView, legend, title);
    }
    // Reached only through a break, with id set to the resource of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
