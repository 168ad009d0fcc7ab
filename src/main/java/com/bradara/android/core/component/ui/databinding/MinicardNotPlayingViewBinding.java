/*
 * Gives typed access to the logo, name, image, text and title views plus four guidelines of the
 * minicard not-playing layout. Callers either use inflate, which puts the layout into a parent and
 * binds that parent, or call bind on a view that already holds these children. bind checks all
 * nine IDs before calling the private constructor, so a returned instance has no null field and
 * any missing child stops construction with an exception.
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

import java.util.Objects;

public final class MinicardNotPlayingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView clubLogo;

  @NonNull
  public final TextView clubName;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuideline;

  private MinicardNotPlayingViewBinding(@NonNull View rootView, @NonNull Guideline bottomGuideline,
      @NonNull ImageView clubLogo, @NonNull TextView clubName, @NonNull Guideline endGuideline,
      @NonNull ImageView image, @NonNull Guideline startGuideline, @NonNull TextView text,
      @NonNull TextView title, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.clubLogo = clubLogo;
    this.clubName = clubName;
    this.endGuideline = endGuideline;
    this.image = image;
    this.startGuideline = startGuideline;
    this.text = text;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MinicardNotPlayingViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    // On a failed lookup, control jumps past the return to the throw below; for example, a layout
    // lacking both club_name and text reports club_name, since it is checked earlier.
    missingId: {
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.club_logo;
      // The found view is cast to ImageView on assignment, so a child with this ID but another
      // class throws ClassCastException rather than being reported as missing.
      ImageView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

      id = R.id.club_name;
      TextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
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

      return new MinicardNotPlayingViewBinding(rootView, bottomGuideline, clubLogo, clubName,
          endGuideline, image, startGuideline, text, title, topGuideline);
    }
    // id still holds the failed ID here, because every break happens right after its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MinicardNotPlayingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once on a null parent, as there would be nothing to attach the views to or to
    // search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.minicard_not_playing_view, parent);
    return bind(parent);
  }
}
