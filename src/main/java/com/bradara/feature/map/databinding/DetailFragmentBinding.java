/*
 * Holds the views of the detail_fragment layout, rooted in a NestedScrollView. bind checks eleven
 * required children in a fixed order: nine plain views, then the two included button layouts. Each
 * button layout is found as a View and handed to its own binding's bind. The first missing id ends
 * the search and is reported by resource name, and ids after it are not checked. inflate only
 * creates the view tree and defers every check to bind.
 */
package com.bradara.feature.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.uel.R;

/**
 * Binds detail_fragment: a place's detail with its header, image, info rows, custom text, more-info link and action buttons.
 */
public final class DetailFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatTextView titleHeader;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final FrameLayout imageCard;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView infoItems;

  @NonNull
  public final AppCompatTextView customText;

  @NonNull
  public final ComposeView moreInfo;

  @NonNull
  public final DirectionsButtonBinding directionsButton;

  @NonNull
  public final OpenFanpassButtonBinding openFanpassButton;

  private DetailFragmentBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView scrollview, @NonNull ImageView closeBtn, @NonNull AppCompatTextView titleHeader, @NonNull AppCompatTextView title, @NonNull AppCompatTextView category, @NonNull FrameLayout imageCard, @NonNull ImageView image, @NonNull RecyclerView infoItems, @NonNull AppCompatTextView customText, @NonNull ComposeView moreInfo, @NonNull DirectionsButtonBinding directionsButton, @NonNull OpenFanpassButtonBinding openFanpassButton) {
    this.rootView = rootView;
    this.scrollview = scrollview;
    this.closeBtn = closeBtn;
    this.titleHeader = titleHeader;
    this.title = title;
    this.category = category;
    this.imageCard = imageCard;
    this.image = image;
    this.infoItems = infoItems;
    this.customText = customText;
    this.moreInfo = moreInfo;
    this.directionsButton = directionsButton;
    this.openFanpassButton = openFanpassButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is ignored here, so the view is added by the explicit addView below only when
    // asked.
    View root = inflater.inflate(R.layout.detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView runs before any lookup, so a root that is not a NestedScrollView throws
   * ClassCastException and no id is checked.
   */
  @NonNull
  public static DetailFragmentBinding bind(@NonNull View rootView) {
    // The root is the scroll view itself, so this field and getRoot() return the same view.
    NestedScrollView scrollview = (NestedScrollView) rootView;
    // id holds the last looked-up view id so a missing one can be reported
    int id;
    missingId: {
      id = R.id.close_btn;
      // ViewBindings.findChildViewById searches only rootView's descendants, not rootView itself,
      // which is why the scroll view is taken from the root by cast rather than by id.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.title_header;
      AppCompatTextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.category;
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.image_card;
      FrameLayout imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_items;
      RecyclerView infoItems = ViewBindings.findChildViewById(rootView, id);
      if (infoItems == null) {
        break missingId;
      }

      id = R.id.custom_text;
      AppCompatTextView customText = ViewBindings.findChildViewById(rootView, id);
      if (customText == null) {
        break missingId;
      }

      id = R.id.more_info;
      ComposeView moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.directions_button;
      // The included layout is looked up as a plain View because its own binding, not this class,
      // knows its children.
      View directionsButton = ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }
      // DirectionsButtonBinding.bind needs this view to be a LinearLayout holding directions_img
      // and text_directions; if one is missing it throws with that inner id, before
      // open_fanpass_button is even looked up.
      DirectionsButtonBinding binding_directionsButton = DirectionsButtonBinding.bind(directionsButton);

      id = R.id.open_fanpass_button;
      View openFanpassButton = ViewBindings.findChildViewById(rootView, id);
      if (openFanpassButton == null) {
        break missingId;
      }
      // This nested bind runs last, after every other lookup has succeeded, so its checks apply
      // only when all outer views are present.
      OpenFanpassButtonBinding binding_openFanpassButton = OpenFanpassButtonBinding.bind(openFanpassButton);

      return new DetailFragmentBinding((NestedScrollView) rootView, scrollview, closeBtn, titleHeader, title, category, imageCard, image, infoItems, customText, moreInfo, binding_directionsButton, binding_openFanpassButton);
    }
    // Example: with title present but category absent, id holds R.id.category here, and the
    // message ends in its resource name of the form package:id/category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
