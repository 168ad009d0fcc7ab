/*
 * Adapts Android's AnticipateOvershootInterpolator to the Compose Easing interface, so a
 * view-style anticipate-and-overshoot curve can drive Compose animations.
 */
package com.bradara.android.core.component.ui.compose.emotivegoalcelebration;

import android.view.animation.AnticipateOvershootInterpolator;

import androidx.compose.animation.core.Easing;

public final class AnticipateOvershootEasing implements Easing {
    public final int mode;

    public AnticipateOvershootEasing(int mode) {
        this.mode = mode;
    }

    @Override // androidx.compose.animation.core.Easing
    public final float transform(float fraction) {
        // All three branches build a default interpolator on each call and return the same value,
        // so mode does not change the curve.
        switch (this.mode) {
            case 0:
                return new AnticipateOvershootInterpolator().getInterpolation(fraction);
            case 1:
                return new AnticipateOvershootInterpolator().getInterpolation(fraction);
            default:
                return new AnticipateOvershootInterpolator().getInterpolation(fraction);
        }
    }
}
