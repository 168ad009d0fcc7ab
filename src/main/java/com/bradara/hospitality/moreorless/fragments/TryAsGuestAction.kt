/*
 * Refreshes the lobby's play state, then fades in its guest button; the lobby's view binding must
 * still exist.
 */
package com.bradara.hospitality.moreorless.fragments

import com.bradara.hospitality.moreorless.util.Util

/** see [Lobby] */
@Suppress("ImplicitUnit")
internal class TryAsGuestAction(private val lobby: Lobby) : () -> Unit {
    override fun invoke() {
        lobby.updatePlayState()
        Util.fadeIn(lobby.binding!!.tryAsGuest).start()
    }
}
