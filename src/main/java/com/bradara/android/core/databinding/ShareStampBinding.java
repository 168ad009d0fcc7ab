/*
 * Binds the eleven required views of the share_stamp layout, among them header, footer, logo,
 * sponsor and timestamp views. inflate adds the layout's views straight into a caller-supplied
 * parent and then binds that parent, so the binding's root is the parent, not a view taken from
 * the layout. bind looks the views up by ID in a fixed order and throws with the resource name of
 * the first one absent, so a returned binding has no null fields.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

import java.util.Objects;

/**
 * A view binding class for the layout file {@code share_stamp.xml}.
 */
public final class ShareStampBinding implements ViewBinding {
  /**
   * The view bind was given; after inflate it is the caller's parent, and getRoot returns it.
   */
  @NonNull private final View rootView;

  @NonNull public final LinearLayout sponsorLayout;

  @NonNull public final TextView stampAvailableOn;

  @NonNull public final ImageView stampContainer;

  /** This is a container for the stamp's UI footer elements */
  @NonNull public final LinearLayout stampFooter;

  @NonNull public final TextView stampHashtag;

  @NonNull public final FrameLayout stampHeader;

  @NonNull public final ImageView stampLogo;

  @NonNull public final ImageView stampPresentedByLogo;

  @NonNull public final TextView stampPresentedByText;

  /** Divider line next to the timestamp */
  @NonNull public final View timestampDivider;

  @NonNull public final TextView timestampText;

  /**
   * Private: bind is the only caller and passes only views it has already checked for null.
   */
  private ShareStampBinding(@NonNull View rootView, @NonNull LinearLayout sponsorLayout,
      @NonNull TextView stampAvailableOn, @NonNull ImageView stampContainer,
      @NonNull LinearLayout stampFooter, @NonNull TextView stampHashtag,
      @NonNull FrameLayout stampHeader, @NonNull ImageView stampLogo,
      @NonNull ImageView stampPresentedByLogo, @NonNull TextView stampPresentedByText,
      @NonNull View timestampDivider, @NonNull TextView timestampText) {
    this.rootView = rootView;
    this.sponsorLayout = sponsorLayout;
    this.stampAvailableOn = stampAvailableOn;
    this.stampContainer = stampContainer;
    this.stampFooter = stampFooter;
    this.stampHashtag = stampHashtag;
    this.stampHeader = stampHeader;
    this.stampLogo = stampLogo;
    this.stampPresentedByLogo = stampPresentedByLogo;
    this.stampPresentedByText = stampPresentedByText;
    this.timestampDivider = timestampDivider;
    this.timestampText = timestampText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareStampBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory here because the layout's views are attached to it, and it is what bind
    // searches and keeps as the root.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches the inflated views to parent because parent is non-null; its return
    // value is ignored because bind works from parent.
    inflater.inflate(R.layout.share_stamp, parent);
    return bind(parent);
  }

  @NonNull
  public static ShareStampBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so the code after the labeled block can name whichever view
    // was missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if both stamp_logo and
      // timestamp_text were absent, only stamp_logo would be reported, since its lookup comes
      // first.
      id = R.id.sponsor_layout;
      LinearLayout sponsorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sponsorLayout == null) {
        break missingId;
      }

      id = R.id.stamp_available_on;
      TextView stampAvailableOn = ViewBindings.findChildViewById(rootView, id);
      if (stampAvailableOn == null) {
        break missingId;
      }

      id = R.id.stamp_container;
      ImageView stampContainer = ViewBindings.findChildViewById(rootView, id);
      if (stampContainer == null) {
        break missingId;
      }

      id = R.id.stamp_footer;
      LinearLayout stampFooter = ViewBindings.findChildViewById(rootView, id);
      if (stampFooter == null) {
        break missingId;
      }

      id = R.id.stamp_hashtag;
      TextView stampHashtag = ViewBindings.findChildViewById(rootView, id);
      if (stampHashtag == null) {
        break missingId;
      }

      id = R.id.stamp_header;
      FrameLayout stampHeader = ViewBindings.findChildViewById(rootView, id);
      if (stampHeader == null) {
        break missingId;
      }

      id = R.id.stamp_logo;
      ImageView stampLogo = ViewBindings.findChildViewById(rootView, id);
      if (stampLogo == null) {
        break missingId;
      }

      id = R.id.stamp_presented_by_logo;
      ImageView stampPresentedByLogo = ViewBindings.findChildViewById(rootView, id);
      if (stampPresentedByLogo == null) {
        break missingId;
      }

      id = R.id.stamp_presented_by_text;
      TextView stampPresentedByText = ViewBindings.findChildViewById(rootView, id);
      if (stampPresentedByText == null) {
        break missingId;
      }

      id = R.id.timestamp_divider;
      View timestampDivider = ViewBindings.findChildViewById(rootView, id);
      if (timestampDivider == null) {
        break missingId;
      }

      id = R.id.timestamp_text;
      TextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new ShareStampBinding(rootView, sponsorLayout, stampAvailableOn, stampContainer,
          stampFooter, stampHashtag, stampHeader, stampLogo, stampPresentedByLogo,
          stampPresentedByText, timestampDivider, timestampText);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message; the
    // failure surfaces as a NullPointerException, so a caller that wants to handle it must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
