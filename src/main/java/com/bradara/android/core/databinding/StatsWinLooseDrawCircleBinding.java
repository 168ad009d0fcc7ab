/*
 * Wraps an already-built ConstraintLayout as a ViewBinding. It offers no inflate or bind, so the
 * caller constructs it over the root and reads it back through getRoot.
 */
package com.bradara.android.core.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only its root ConstraintLayout, which getRoot returns.
 */
public final class StatsWinLooseDrawCircleBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public StatsWinLooseDrawCircleBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
