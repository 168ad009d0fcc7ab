/*
 * Gives each game fragment one view model scoped to the hosting activity, so state set on one
 * screen is seen by the next. It also adds helpers to start a session, go back and return to the
 * lobby. On resume it re-initialises the session when the stored submission and the signed-in user
 * disagree.
 */
package com.bradara.hospitality.moreorless.fragments

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.hospitality.moreorless.MoreOrLessActivity
import com.bradara.hospitality.moreorless.viewmodel.MainViewModel

open class Base : Fragment() {
    /**
     * Owned by the activity rather than this fragment, so sibling fragments share the same
     * instance.
     */
    val viewModel by activityViewModels<MainViewModel>()

    fun initSession() = viewModel.initSession(
        (activity as MoreOrLessActivity).getBackendInterface(),
        requireContext().getSharedPreferences("sp_morl", Context.MODE_PRIVATE)
    )

    fun goBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    fun returnToLobby() {
        viewModel.reset()

        val activity = activity as MoreOrLessActivity
        activity.popToTag("morl_lobby")
        activity.reloadLobby()
        activity.setPendingAction(null)
    }

    override fun onResume() {
        super.onResume()

        // Re-initialise when the submission belongs to another user than the one signed in now.
        with(viewModel) {
            // If both ids are null, with no submission and nobody signed in, they match and
            // nothing is redone.
            if (getSubmit().value?.userUuid != GamingHubAuthManager.getUser().value?.refId) {
                if (GamingHubAuthManager.isLoggedIn()) {
                    addVote(null)
                } else {
                    reset()
                }
                initSession()
            }
        }
    }

}
