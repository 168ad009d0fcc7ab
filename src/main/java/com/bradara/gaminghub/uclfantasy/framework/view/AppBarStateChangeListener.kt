package com.bradara.gaminghub.uclfantasy.framework.view

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** Reports an app bar's state each time it changes between expanded, collapsed and in between. */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State { EXPANDED, COLLAPSED, IDLE }

    private var currentState = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}

/** Calls [action] each time this app bar becomes expanded, collapsed or neither. */
fun AppBarLayout.doOnStateChanged(action: (AppBarLayout, AppBarStateChangeListener.State) -> Unit) {
    addOnOffsetChangedListener(object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
            action(appBarLayout, state)
        }
    })
}
