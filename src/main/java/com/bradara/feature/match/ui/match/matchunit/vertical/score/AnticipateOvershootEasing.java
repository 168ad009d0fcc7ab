/*
 * Compose easing curve that maps an animation fraction through Android's anticipate-overshoot
 * interpolator. The output first dips below 0, then passes 1, and returns 1 at fraction 1.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical.score;

import android.view.animation.AnticipateOvershootInterpolator;

import androidx.compose.animation.core.Easing;

/**
 * An {@link Easing} backed by an {@link AnticipateOvershootInterpolator}; every variant behaves the same.
 */
public final class AnticipateOvershootEasing implements Easing {

  public final int variant;

  public AnticipateOvershootEasing(int variant) {
    this.variant = variant;
  }

  @Override
  public float transform(float fraction) {
    // A fresh interpolator is built on each call. It keeps no state between calls, so the result
    // depends only on fraction.
    switch (variant) {
      case 0:
        return new AnticipateOvershootInterpolator().getInterpolation(fraction);
      default:
        return new AnticipateOvershootInterpolator().getInterpolation(fraction);
    }
  }
}
