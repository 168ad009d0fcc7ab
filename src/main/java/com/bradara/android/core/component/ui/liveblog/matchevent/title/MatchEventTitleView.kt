/*
 * Hosts a match event's title content in a ConstraintLayout and lets callers move its children at
 * run time. The instance method sets horizontal start and end anchors. The static companion method
 * sets top, bottom and right anchors with start and end margins. Each rewrites the child's
 * ConstraintLayout.LayoutParams and then requests a new layout.
 */
package com.bradara.android.core.component.ui.liveblog.matchevent.title

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradara.android.core.component.ui.databinding.MatchEventTitleViewBinding
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.uel.R

internal class MatchEventTitleView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding: MatchEventTitleViewBinding
    var imageLoader: ImageLoader? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.match_event_title_view, this)

        binding = MatchEventTitleViewBinding.bind(this)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Places one of this title's views horizontally: its start at [startId]'s start or at
     * [startToEndId]'s end, its end at [endId]'s start. A null id clears that constraint.
     */
    fun setConstraints(
        view: View,
        startId: Int? = null,
        endId: Int? = null,
        startToEndId: Int? = null,
        startMargin: Int = 0,
        endMargin: Int = 0
    ) {
        // The child must already carry ConstraintLayout.LayoutParams, or this cast throws
        // ClassCastException.
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.startToStart = startId ?: ConstraintLayout.LayoutParams.UNSET
        // Both start anchors can be set at once if a caller passes both ids. Passing one and
        // leaving the other null clears the other.
        layoutParams.startToEnd = startToEndId ?: ConstraintLayout.LayoutParams.UNSET
        layoutParams.endToStart = endId ?: ConstraintLayout.LayoutParams.UNSET
        layoutParams.marginStart = startMargin
        layoutParams.marginEnd = endMargin
        // Changes to the params only take effect after a new layout pass.
        view.requestLayout()
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach this method as MatchEventTitleView.setConstraints.
         */
        @JvmStatic
        fun setConstraints(
            view: MatchEventTitleView,
            content: View,
            bottomConstraints: Int? = null,
            topConstraints: Int? = null,
            rightConstraint: Int? = null,
            marginLeft: Int = 0,
            marginRight: Int = 0
        ) {
            val layoutParams = content.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToBottom = bottomConstraints ?: ConstraintLayout.LayoutParams.UNSET
            layoutParams.topToTop = topConstraints ?: ConstraintLayout.LayoutParams.UNSET
            layoutParams.rightToRight = rightConstraint ?: ConstraintLayout.LayoutParams.UNSET
            // topToBottom is always cleared, so a child earlier placed below a sibling does not
            // keep that anchor alongside the new topToTop.
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            // The left and right margins are stored as start and end margins, so they swap sides
            // in right-to-left layouts.
            layoutParams.setMarginStart(marginLeft)
            layoutParams.setMarginEnd(marginRight)
            content.requestLayout()
        }
    }
}
