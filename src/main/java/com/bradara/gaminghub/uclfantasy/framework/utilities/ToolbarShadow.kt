package com.bradara.gaminghub.uclfantasy.framework.utilities

import android.view.View

/**
 * Lifts this toolbar with a shadow while [scrollingView] is scrolled away from its top, and lays
 * it flat again once the list is back at the top.
 */
fun View.addToolbarShadow(scrollingView: View) {
    val shadow = resources.displayMetrics.density * 4
    scrollingView.setOnScrollChangeListener { v, _, _, _, _ ->
        elevation = if (v.canScrollVertically(-1)) shadow else 0f
    }
}
