/*
 * Binds the morl_countdown layout, whose views are inflated straight into a parent the caller
 * supplies instead of under a root of their own. That parent becomes the binding's root, and bind
 * resolves five required views beneath it: a constraint Group, a circular progress indicator, a
 * marker frame and two text views.
 */
package com.bradara.uclmoreorless.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bradara.uclmoreorless.R;

import java.util.Objects;

public final class MorlCountdownBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Group countdown;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final FrameLayout progressMarker;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView quizText;

  private MorlCountdownBinding(@NonNull View rootView, @NonNull Group countdown,
      @NonNull CircularProgressIndicator progressBar, @NonNull FrameLayout progressMarker,
      @NonNull TextView progressValue, @NonNull TextView quizText) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.progressBar = progressBar;
    this.progressMarker = progressMarker;
    this.progressValue = progressValue;
    this.quizText = quizText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MorlCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with an NPE whose message is "parent", before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate adds the layout's children directly into parent, so there is no
    // attachToParent option here.
    inflater.inflate(R.layout.morl_countdown, parent);
    return bind(parent);
  }

  @NonNull
  public static MorlCountdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break carries the id of the first missing view. For
    // example, with countdown and progressBar present but progressMarker absent, the exception
    // names progressMarker and quizText is never checked.
    missingId: {
      id = R.id.countdown;
      Group countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressMarker;
      FrameLayout progressMarker = ViewBindings.findChildViewById(rootView, id);
      if (progressMarker == null) {
        break missingId;
      }

      id = R.id.progressValue;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.quizText;
      TextView quizText = ViewBindings.findChildViewById(rootView, id);
      if (quizText == null) {
        break missingId;
      }

      // There is no cast here, so any View is accepted as the root.
      return new MorlCountdownBinding(rootView, countdown, progressBar, progressMarker,
          progressValue, quizText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
