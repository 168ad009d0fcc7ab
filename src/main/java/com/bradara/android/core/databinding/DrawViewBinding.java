/*
 * Wraps an inflated draw_view layout whose root is a DrawCardView. It exposes eleven views as
 * final fields: a counter, date and time texts, a countdown frame, a live button and live label,
 * the title, the content layout, the participating-teams text, a background image, and the root
 * itself as drawView. inflate creates the layout and passes its root to bind. bind looks up ten
 * children in a fixed order and takes drawView from the root by casting. The binding is
 * constructed only when every lookup returns a view; otherwise bind throws a NullPointerException
 * naming the first missing id.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bradara.android.core.R;
import com.bradara.android.core.component.ui.LiveLabelView;
import com.bradara.android.core.ui.draw.card.DrawCardView;
import com.bradara.android.core.ui.view.CounterView;

import me.grantland.widget.AutofitTextView;

/**
 * A view binding class for draw_view.xml.
 */
public final class DrawViewBinding implements ViewBinding {
  @NonNull
  private final DrawCardView rootView;

  @NonNull
  public final CounterView drawCardCounter;

  @NonNull
  public final AutofitTextView drawDate;

  @NonNull
  public final FrameLayout drawDateCountdownLayout;

  @NonNull
  public final MaterialButton drawLiveButton;

  @NonNull
  public final LiveLabelView drawLiveLayout;

  @NonNull
  public final TextView drawTime;

  @NonNull
  public final TextView drawTitle;

  /**
   * Same object as rootView. It comes from casting the root rather than from a child lookup.
   */
  @NonNull
  public final DrawCardView drawView;

  @NonNull
  public final RelativeLayout drawViewContentLayout;

  @NonNull
  public final TextView drawViewParticipatingTeams;

  @NonNull
  public final ImageView imageBackground;

  private DrawViewBinding(@NonNull DrawCardView rootView, @NonNull CounterView drawCardCounter,
      @NonNull AutofitTextView drawDate, @NonNull FrameLayout drawDateCountdownLayout,
      @NonNull MaterialButton drawLiveButton, @NonNull LiveLabelView drawLiveLayout,
      @NonNull TextView drawTime, @NonNull TextView drawTitle, @NonNull DrawCardView drawView,
      @NonNull RelativeLayout drawViewContentLayout, @NonNull TextView drawViewParticipatingTeams,
      @NonNull ImageView imageBackground) {
    this.rootView = rootView;
    this.drawCardCounter = drawCardCounter;
    this.drawDate = drawDate;
    this.drawDateCountdownLayout = drawDateCountdownLayout;
    this.drawLiveButton = drawLiveButton;
    this.drawLiveLayout = drawLiveLayout;
    this.drawTime = drawTime;
    this.drawTitle = drawTitle;
    this.drawView = drawView;
    this.drawViewContentLayout = drawViewContentLayout;
    this.drawViewParticipatingTeams = drawViewParticipatingTeams;
    this.imageBackground = imageBackground;
  }

  @Override
  @NonNull
  public DrawCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the inflater returns the DrawCardView root instead of
    // the parent. It is then attached by hand, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.draw_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups follow field order: counter, date, countdown frame, live button, live label, time,
    // title, content layout, participating teams, background. A failure breaks out with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.draw_card_counter;
      CounterView drawCardCounter = ViewBindings.findChildViewById(rootView, id);
      if (drawCardCounter == null) {
        break missingId;
      }

      id = R.id.draw_date;
      AutofitTextView drawDate = ViewBindings.findChildViewById(rootView, id);
      if (drawDate == null) {
        break missingId;
      }

      id = R.id.draw_date_countdown_layout;
      FrameLayout drawDateCountdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawDateCountdownLayout == null) {
        break missingId;
      }

      id = R.id.draw_live_button;
      // MaterialButton, LiveLabelView, CounterView and AutofitTextView are resolved through the
      // same generic lookup; the assigned type fixes the cast, and a view of another type with
      // this id throws ClassCastException.
      MaterialButton drawLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (drawLiveButton == null) {
        break missingId;
      }

      id = R.id.draw_live_layout;
      LiveLabelView drawLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawLiveLayout == null) {
        break missingId;
      }

      id = R.id.draw_time;
      TextView drawTime = ViewBindings.findChildViewById(rootView, id);
      if (drawTime == null) {
        break missingId;
      }

      id = R.id.draw_title;
      TextView drawTitle = ViewBindings.findChildViewById(rootView, id);
      if (drawTitle == null) {
        break missingId;
      }

      // This step takes the root by cast and does no lookup, so it cannot lead to the missing-id
      // path. id keeps draw_title's value, but the next lookup overwrites it before any failure
      // could report it.
      DrawCardView drawView = (DrawCardView) rootView;

      id = R.id.draw_view_content_layout;
      RelativeLayout drawViewContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawViewContentLayout == null) {
        break missingId;
      }

      id = R.id.draw_view_participating_teams;
      TextView drawViewParticipatingTeams = ViewBindings.findChildViewById(rootView, id);
      if (drawViewParticipatingTeams == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      // The root is cast to DrawCardView again for the rootView field. A wrong root type fails
      // earlier, at the drawView cast.
      return new DrawViewBinding((DrawCardView) rootView, drawCardCounter, drawDate,
          drawDateCountdownLayout, drawLiveButton, drawLiveLayout, drawTime, drawTitle, drawView,
          drawViewContentLayout, drawViewParticipatingTeams, imageBackground);
    }
    // getResourceName maps the failed numeric id to its resource name, so the message points at
    // the view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
