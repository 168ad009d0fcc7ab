package com.bradara.android.core.component.ui.statistics.stuff.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Plays the progress animations of the stats rows of a card: every row view gives its animators
 * and they run together in one set, which the holders stop when the card collapses or is recycled.
 */
class StatsCardAnimationHandler {

    var animatorSet = AnimatorSet()
        private set

    /**
     * Animates the rows of the card that was just expanded.
     */
    fun animateActiveCard(layout: ViewGroup) = startAnimation(layout)

    /**
     * Stops the running set, then plays the animators of every row in [group] together. Views that
     * are no stats row, and rows without a value to animate, add nothing.
     */
    fun startAnimation(group: ViewGroup) {
        stopAnimations()
        val animators = group.children.flatMap { rowAnimators(it) }.toList()
        animatorSet = AnimatorSet().apply {
            playTogether(animators)
            start()
        }
    }

    fun stopAnimations() {
        animatorSet.removeAllListeners()
        animatorSet.cancel()
    }

    private fun rowAnimators(view: View): Sequence<Animator> = when (view) {
        is StatsHorizontalRowView -> sequenceOf(view.homeAnimator, view.awayAnimator)
        is StatsSidesCircleRowView -> sequenceOf(view.homeAnimator, view.awayAnimator)
        is StatsCenterCircularRowView -> sequenceOf(view.animator)
        else -> emptySequence()
    }.filterNotNull()
}
