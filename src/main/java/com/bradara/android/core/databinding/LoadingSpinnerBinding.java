/*
 * Wraps a single ProgressBar that serves as both the root and the spinner field, building the
 * wrapper from a view that has already been inflated.
 */
package com.bradara.android.core.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class LoadingSpinnerBinding implements ViewBinding {
    public final ProgressBar rootView;
    public final ProgressBar spinner;

    public LoadingSpinnerBinding(ProgressBar progressBar, ProgressBar progressBar2) {
        this.rootView = progressBar;
        this.spinner = progressBar2;
    }

    /**
     * Any non-null view that is not a ProgressBar makes the cast below throw ClassCastException
     * instead of reaching the constructor.
     */
    public static LoadingSpinnerBinding bind(View view) {
        if (view != null) {
            // The root view is the spinner itself.
            ProgressBar progressBar = (ProgressBar) view;
            return new LoadingSpinnerBinding(progressBar, progressBar);
        }
        // A null view fails at once, naming the missing root, so no binding is ever built with
        // null fields.
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
