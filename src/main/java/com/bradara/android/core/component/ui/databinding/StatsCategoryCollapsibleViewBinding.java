/*
 * Exposes the views of a collapsible statistics category card: a brand card background, a header
 * container with a title and a chevron, and a LinearLayout group that holds rows. inflate places
 * the layout inside the given parent and binds against that parent, and bind can also be handed
 * any view that already contains these ids. Every lookup must succeed before the binding is built.
 * The first absent id is reported in a NullPointerException.
 */
package com.bradara.android.core.component.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bradara.uel.R;
import java.util.Objects;

/**
 * Binding of stats_category_collapsible_view.xml: the views the code uses, looked up by id.
 */
public final class StatsCategoryCollapsibleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View brandCardBackground;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * rowsGroup is typed as LinearLayout, so the view under that id must be a LinearLayout or a
   * subclass, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout rowsGroup;

  @NonNull
  public final TextView title;

  public StatsCategoryCollapsibleViewBinding(@NonNull View rootView, @NonNull View brandCardBackground, @NonNull ImageView chevron, @NonNull ConstraintLayout headerContainer, @NonNull LinearLayout rowsGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.brandCardBackground = brandCardBackground;
    this.chevron = chevron;
    this.headerContainer = headerContainer;
    this.rowsGroup = rowsGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A binding made here returns parent from getRoot, because the layout's views were added to
   * parent rather than placed under a fresh root.
   */
  @NonNull
  public static StatsCategoryCollapsibleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.stats_category_collapsible_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StatsCategoryCollapsibleViewBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id holding the id that was not found.
    missingId: {
      id = R.id.brand_card_background;
      View brandCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (brandCardBackground == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // The headerContainer and rowsGroup ids are camelCase while the other ids use underscores.
      // Each lookup must use the id exactly as the R class declares it.
      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.rowsGroup;
      LinearLayout rowsGroup = ViewBindings.findChildViewById(rootView, id);
      if (rowsGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StatsCategoryCollapsibleViewBinding(rootView, brandCardBackground, chevron, headerContainer, rowsGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
