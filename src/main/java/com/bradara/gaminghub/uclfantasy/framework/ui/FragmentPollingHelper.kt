package com.bradara.gaminghub.uclfantasy.framework.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps a screen's live polling running only while the screen is in the foreground and the game
 * is live: it starts when the fragment resumes (unless hidden) and stops when it pauses. Screens
 * report other foreground changes (hidden, a sheet closed) through [updatePollingState].
 */
class FragmentPollingHelper(
    private val fragment: Fragment,
    private val isLiveCallback: () -> Boolean,
    private val startPollingCallback: () -> Unit,
    private val stopPollingCallback: () -> Unit,
) : DefaultLifecycleObserver {

    private var polling = false

    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        updatePollingState(!fragment.isHidden)
    }

    override fun onPause(owner: LifecycleOwner) {
        updatePollingState(false)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    /**
     * Starts polling when [isForeground] and the game is live, otherwise stops it; a call that
     * changes nothing does nothing.
     */
    fun updatePollingState(isForeground: Boolean) {
        if (isForeground && isLiveCallback()) {
            if (!polling) {
                polling = true
                startPollingCallback()
            }
        } else if (polling) {
            polling = false
            stopPollingCallback()
        }
    }
}
