/*
 * Holds the views of the featured_places_categories_fragment layout: a LinearLayout root with a
 * title text and a RecyclerView. bind looks up the title, then the list, and throws naming the
 * first id it cannot find. inflate builds the tree and hands it to bind.
 */
package com.bradara.feature.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uel.R;

/**
 * Binds featured_places_categories_fragment: the title and the list of featured places.
 */
public final class FeaturedPlacesCategoriesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView featuredPlacesTitle;

  @NonNull
  public final RecyclerView recycler;

  private FeaturedPlacesCategoriesFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView featuredPlacesTitle, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.featuredPlacesTitle = featuredPlacesTitle;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedPlacesCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedPlacesCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the optional addView below is the single place the view joins
    // parent.
    View root = inflater.inflate(R.layout.featured_places_categories_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedPlacesCategoriesFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      id = R.id.featured_places_title;
      AppCompatTextView featuredPlacesTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredPlacesTitle == null) {
        // If the title is missing, the recycler lookup is skipped and the error names
        // featured_places_title.
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed, so a wrong root type shows
      // up as ClassCastException rather than a missing-view message.
      return new FeaturedPlacesCategoriesFragmentBinding((LinearLayout) rootView, featuredPlacesTitle, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
