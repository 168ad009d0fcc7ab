/*
 * Wraps a ConstraintLayout root for the club stats preview. The constructor accepts a
 * CardTitleView and a StatsWinLooseDrawCircleBinding, but only the root is stored and returned by
 * getRoot.
 */
package com.bradara.android.core.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bradara.android.core.component.ui.card.title.CardTitleView;

public final class ClubOverviewStatsPreviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ClubOverviewStatsPreviewBinding(ConstraintLayout rootView, CardTitleView keyStatsCardTitle, StatsWinLooseDrawCircleBinding statsDraws) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
