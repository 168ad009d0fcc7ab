/*
 * Wraps the matches-played layout, a ConstraintLayout holding a progress bar, a title and a
 * subtitle text view. inflate creates the layout, optionally attaches it, and passes it to bind.
 * bind resolves the three children in that order and stores them in final fields.
 */
package com.bradara.android.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.android.core.R;

public final class ViewMatchesPlayedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar macthesPlayedProgressbar;

  @NonNull
  public final TextView macthesPlayedTitle;

  @NonNull
  public final TextView matchesPlayedProgressSubtitleText;

  private ViewMatchesPlayedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar macthesPlayedProgressbar, @NonNull TextView macthesPlayedTitle,
      @NonNull TextView matchesPlayedProgressSubtitleText) {
    this.rootView = rootView;
    this.macthesPlayedProgressbar = macthesPlayedProgressbar;
    this.macthesPlayedTitle = macthesPlayedTitle;
    this.matchesPlayedProgressSubtitleText = matchesPlayedProgressSubtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchesPlayedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to calling the three-argument form with no parent, so the root is returned detached
    // and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchesPlayedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_matches_played, parent, false);
    // When attachToParent is true, parent must be non-null. The add is done here rather than by
    // the inflater, which was told false above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchesPlayedBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.macthes_played_progressbar;
      ProgressBar macthesPlayedProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (macthesPlayedProgressbar == null) {
        break missingId;
      }

      id = R.id.macthes_played_title;
      TextView macthesPlayedTitle = ViewBindings.findChildViewById(rootView, id);
      if (macthesPlayedTitle == null) {
        break missingId;
      }

      id = R.id.matches_played_progress_subtitle_text;
      TextView matchesPlayedProgressSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (matchesPlayedProgressSubtitleText == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a missing child is reported
      // before a root that is not a ConstraintLayout would raise ClassCastException.
      return new ViewMatchesPlayedBinding((ConstraintLayout) rootView, macthesPlayedProgressbar,
          macthesPlayedTitle, matchesPlayedProgressSubtitleText);
    }
    // With, say, the progress bar found and the title missing, id holds macthes_played_title here
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
