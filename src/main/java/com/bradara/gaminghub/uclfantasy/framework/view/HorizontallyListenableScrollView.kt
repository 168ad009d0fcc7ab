package com.bradara.gaminghub.uclfantasy.framework.view

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/** A HorizontalScrollView that tells its listeners each time it scrolls. */
class HorizontallyListenableScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /** Called with the view and its new horizontal and vertical scroll. */
    fun interface OnScrollListener {
        fun onScrolled(view: HorizontallyListenableScrollView, scrollX: Int, scrollY: Int)
    }

    private val scrollListeners = mutableListOf<OnScrollListener>()

    fun addOnScrollListener(listener: OnScrollListener) {
        scrollListeners.add(listener)
    }

    fun removeOnScrollListener(listener: OnScrollListener) {
        scrollListeners.remove(listener)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListeners.toList().forEach { it.onScrolled(this, l, t) }
    }
}
