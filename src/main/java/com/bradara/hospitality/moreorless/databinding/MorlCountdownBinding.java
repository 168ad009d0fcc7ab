/*
 * Holds typed references to the countdown layout's views under one ConstraintLayout root: a group,
 * a circular progress indicator, a marker frame and two text views. bind looks up each child id in
 * a fixed order and builds the binding only when all five are found, and the first missing id
 * aborts with an exception that names it. The ids come from com.bradara.uel.R rather than this
 * package's R.
 */
package com.bradara.hospitality.moreorless.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.bradara.uel.R;

public final class MorlCountdownBinding implements ViewBinding {
    public final View rootView;

    public final Group countdown;

    public final CircularProgressIndicator progressBar;

    public final FrameLayout progressMarker;

    public final TextView progressValue;

    public final TextView quizText;

    /**
     * Stores the views as given, with no null checks; bind is the path that makes sure every
     * argument is non-null.
     */
    public MorlCountdownBinding(ConstraintLayout rootView, Group countdown,
            CircularProgressIndicator progressBar, FrameLayout progressMarker,
            TextView progressValue, TextView quizText) {
        this.rootView = rootView;
        this.countdown = countdown;
        this.progressBar = progressBar;
        this.progressMarker = progressMarker;
        this.progressValue = progressValue;
        this.quizText = quizText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MorlCountdownBinding bind(ConstraintLayout view) {
        // Set before every lookup, so after a break it still holds the id that failed.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the error
        // below; a full successful pass never reaches it.
        missingId: {
            id = R.id.countdown;
            Group countdown = ViewBindings.findChildViewById(view, id);
            if (countdown == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressMarker;
            FrameLayout progressMarker = ViewBindings.findChildViewById(view, id);
            if (progressMarker == null) {
                break missingId;
            }

            id = R.id.progressValue;
            TextView progressValue = ViewBindings.findChildViewById(view, id);
            if (progressValue == null) {
                break missingId;
            }

            id = R.id.quizText;
            TextView quizText = ViewBindings.findChildViewById(view, id);
            if (quizText == null) {
                break missingId;
            }

            return new MorlCountdownBinding(view, countdown, progressBar,
                    progressMarker, progressValue, quizText);
        }
        // getResourceName turns the numeric id into a name of the form package:type/entry; for
        // example, a missing progressMarker gives a message ending in id/progressMarker.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
