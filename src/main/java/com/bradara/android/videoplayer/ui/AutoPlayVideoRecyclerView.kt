package com.bradara.android.videoplayer.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose video cards ([AutoPlayable]) play by themselves: when the list comes to rest, the
 * card showing the most of itself (at least [MIN_VISIBLE_FRACTION]) plays and every other card
 * stops.
 */
class AutoPlayVideoRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var playing: AutoPlayable? = null

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) playMostVisible()
            }
        })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (scrollState == SCROLL_STATE_IDLE) playMostVisible()
    }

    /** Plays the most visible card and stops the others. */
    fun playMostVisible() {
        var best: AutoPlayable? = null
        var bestFraction = MIN_VISIBLE_FRACTION
        for (i in 0 until childCount) {
            val playable = findAutoPlayable(getChildAt(i)) ?: continue
            val fraction = visibleFraction(playable as View)
            if (fraction >= bestFraction) {
                best = playable
                bestFraction = fraction
            }
        }
        if (best === playing) return
        playing?.stopVideo()
        playing = best
        best?.startVideo()
    }

    /** Stops the card that plays, e.g. when the list's screen goes to the background. */
    fun stopPlaying() {
        playing?.stopVideo()
        playing = null
    }

    private fun findAutoPlayable(view: View): AutoPlayable? {
        if (view is AutoPlayable) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findAutoPlayable(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private fun visibleFraction(view: View): Float {
        if (!view.isShown || view.height == 0) return 0f
        val visible = Rect()
        if (!view.getGlobalVisibleRect(visible)) return 0f
        return visible.height().toFloat() / view.height
    }

    private companion object {
        const val MIN_VISIBLE_FRACTION = 0.6f
    }
}
