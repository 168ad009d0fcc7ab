/*
 * Handles a successful captain change on the my-team screen. When the event yields its message and
 * captain id, it passes the id to the shared team view model, records an analytics event and shows
 * a success message anchored to the fragment's inset view.
 */
package com.bradara.gaminghub.uclfantasy.framework.ui.home.myteam

import com.bradara.gaminghub.uclfantasy.business.domain.analytics.EventName
import com.bradara.gaminghub.uclfantasy.framework.Event
import com.bradara.gaminghub.uclfantasy.framework.ui.team.MessageData
import com.bradara.gaminghub.uclfantasy.framework.ui.team.showMessage

internal class ChangeCaptainSuccessHandler(
    private val fragment: MyTeamFragment
) : (Event<Pair<String, Int>>?) -> Unit {
    override fun invoke(event: Event<Pair<String, Int>>?) {
        // A null event, or one whose getContentIfNotHandled returns null, does nothing, so no
        // tracking or message happens without content.
        event?.getContentIfNotHandled()?.let { (message, captain) ->
            fragment.shareTeamViewModel.setTeamChangeMdId(captain)
            fragment.track.event(
                "Captain - Player Card",
                EventName.Transfer,
                fragment.trackConstant
            )
            fragment.showMessage(
                data = MessageData.success(message),
                anchorView = fragment.inset,
            )
        }
    }
}
