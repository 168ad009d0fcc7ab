package com.bradara.android.core.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the away team's coach info under the tactical lineup (layout
 * tactical_lineup_away_coach_info). Its children are looked up by CardLineupBinding, which builds
 * this binding over the include's root.
 */
public final class TacticalLineupAwayCoachInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public TacticalLineupAwayCoachInfoBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
