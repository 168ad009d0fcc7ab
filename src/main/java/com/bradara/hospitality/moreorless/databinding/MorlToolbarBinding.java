/*
 * Holds typed references to the toolbar layout's views under a ConstraintLayout root: a close
 * container, a score text, the score block, a custom score label and an inner toolbar layout. bind
 * checks six ids in a fixed order, including a close icon it does not keep, and returns a binding
 * only if every one is found. Otherwise it throws, naming the first missing id.
 */
package com.bradara.hospitality.moreorless.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradara.hospitality.moreorless.ui.MorlTextView;
import com.bradara.uel.R;

public final class MorlToolbarBinding implements ViewBinding {
    public final View rootView;

    public final RelativeLayout close;

    public final TextView score;

    public final LinearLayout scoreBlock;

    public final MorlTextView scoreLabel;

    /**
     * A child RelativeLayout found by id, separate from the ConstraintLayout held in rootView.
     */
    public final RelativeLayout toolbar;

    public MorlToolbarBinding(ConstraintLayout rootView, RelativeLayout close, TextView score,
            LinearLayout scoreBlock, MorlTextView scoreLabel, RelativeLayout toolbar) {
        this.rootView = rootView;
        this.close = close;
        this.score = score;
        this.scoreBlock = scoreBlock;
        this.scoreLabel = scoreLabel;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static MorlToolbarBinding bind(ConstraintLayout view) {
        int id;
        // Any null lookup breaks here with id still set to that view's id, which skips the return;
        // only a full pass constructs the binding.
        missingId: {
            id = R.id.close;
            RelativeLayout close = ViewBindings.findChildViewById(view, id);
            if (close == null) {
                break missingId;
            }

            // The close icon is required but not kept in the binding
            id = R.id.closeIcon;
            // If this lookup fails, the exception names closeIcon even though close was already
            // found.
            ImageView closeIcon = ViewBindings.findChildViewById(view, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.score;
            TextView score = ViewBindings.findChildViewById(view, id);
            if (score == null) {
                break missingId;
            }

            id = R.id.scoreBlock;
            LinearLayout scoreBlock = ViewBindings.findChildViewById(view, id);
            if (scoreBlock == null) {
                break missingId;
            }

            id = R.id.scoreLabel;
            // The result is assigned as MorlTextView, so a view of another class under this id
            // would fail the cast at this assignment.
            MorlTextView scoreLabel = ViewBindings.findChildViewById(view, id);
            if (scoreLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            return new MorlToolbarBinding(view, close, score, scoreBlock,
                    scoreLabel, toolbar);
        }
        // For example, if score is absent, close and closeIcon pass, id holds R.id.score at the
        // break, and the message ends with that id's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
