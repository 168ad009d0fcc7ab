/*
 * Handles a warning about a captain change. When the event yields a message, it gives the captain
 * held in ogCaptainPlayer back to teamManager.changeCaptain, then shows the message as a warning
 * anchored to the inset view.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import com.bradara.gaminghub.uclfantasy.framework.Event
import com.bradara.gaminghub.uclfantasy.framework.ui.team.MessageData
import com.bradara.gaminghub.uclfantasy.framework.ui.team.showMessage

internal class ChangeCaptainWarningHandler(
    private val fragment: MyTeamFragment
) : (Event<String>?) -> Unit {
    override fun invoke(event: Event<String>?) {
        event?.getContentIfNotHandled()?.let { message ->
            fragment.myTeamViewModel.teamManager.ogCaptainPlayer?.apply {
                fragment.myTeamViewModel.teamManager.changeCaptain(this)
            }
            fragment.showMessage(
                MessageData.warning(message),
                anchorView = fragment.inset,
            )
        }
    }
}
