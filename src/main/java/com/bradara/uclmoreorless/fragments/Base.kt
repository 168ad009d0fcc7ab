/*
 * Base fragment that keeps the activity-scoped MainViewModel in step with MoreOrLessGame's current
 * user and environment. While resumed it listens for game changes, and on any mismatch it copies
 * both values into the model and re-initialises the activity.
 */
package com.bradara.uclmoreorless.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.bradara.uclmoreorless.MoreOrLessActivity
import com.bradara.uclmoreorless.MoreOrLessGame
import com.bradara.uclmoreorless.viewmodel.MainViewModel

open class Base : Fragment() {

    /**
     * Scoped to the hosting activity, so every fragment built on Base shares this one model
     * instance.
     */
    val mainModel: MainViewModel by activityViewModels()

    // Re-initialises the activity when the game's user or environment no longer matches the model.
    private fun checkChange() {
        if (mainModel.user.value?.first != MoreOrLessGame.getUser()?.first
            || mainModel.env.value != MoreOrLessGame.getEnv())
        {
            mainModel.setEnv(MoreOrLessGame.getEnv())
            mainModel.setUser(MoreOrLessGame.getUser())
            (activity as MoreOrLessActivity).init()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener on pause means only the resumed fragment reacts to game changes.
        MoreOrLessGame.registerChangeListener(null)
    }

    override fun onResume() {
        super.onResume()

        MoreOrLessGame.registerChangeListener{ checkChange() }

        // Checked once right after registering, to catch changes made while the fragment was
        // paused.
        checkChange()
    }

    open fun onBackPress() : Boolean = false
}
