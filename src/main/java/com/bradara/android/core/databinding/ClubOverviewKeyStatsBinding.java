/*
 * Pairs a ComposeView root with a second ComposeView. There is no bind or inflate here, so both
 * come from the constructor, and getRoot returns the root.
 */
package com.bradara.android.core.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ClubOverviewKeyStatsBinding implements ViewBinding {
    public final ComposeView rootView;
    public final ComposeView statsSecondView;

    public ClubOverviewKeyStatsBinding(ComposeView rootView, ComposeView statsSecondView) {
        this.rootView = rootView;
        this.statsSecondView = statsSecondView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
